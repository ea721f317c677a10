package com.miravia.aiasst;

import androidx.fragment.app.Fragment;

import com.miravia.aiasst.data.AppData;
import com.miravia.aiasst.main.MainFragment;
import com.miravia.aiasst.startpage.StartPageFragment;

import org.junit.Test;

import app.dialog2.AgreeTermsDialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 1-2: start to the start page; agree to the terms on first start, or decline. */
public class StartTest extends AppTest {

    /**
     * The terms dialog is a child of the current fragment; null until it has been added.
     */
    private AgreeTermsDialog termsDialog() {
        for (Fragment f : current().getChildFragmentManager().getFragments()) {
            if (f instanceof AgreeTermsDialog) return (AgreeTermsDialog) f;
        }
        return null;
    }

    @Test
    public void firstStartAsksForTermsAndAgreeGoesToMain() {
        // false: the terms are not agreed yet, so the dialog must appear.
        launch(false);
        assertTrue(current() instanceof StartPageFragment);
        waitFor(() -> termsDialog() != null);
        termsDialog().requireView().findViewById(R.id.tv_yes).performClick();
        waitFor(() -> current() instanceof MainFragment);
        assertTrue(AppData.INSTANCE.isAgreeTerms());
    }

    @Test
    public void declineClosesTheApp() {
        launch(false);
        waitFor(() -> termsDialog() != null);
        termsDialog().requireView().findViewById(R.id.tv_no).performClick();
        idle(100);
        // Declining finishes the activity and leaves the terms unagreed.
        assertTrue(controller.get().isFinishing());
        assertFalse(AppData.INSTANCE.isAgreeTerms());
    }

    @Test
    public void agreedStartSkipsTheDialog() {
        launch(true);
        assertTrue(current() instanceof StartPageFragment);
        // Already agreed: no dialog, and the start page moves on to the main screen by itself.
        assertTrue(termsDialog() == null);
        waitFor(() -> current() instanceof MainFragment);
    }
}
