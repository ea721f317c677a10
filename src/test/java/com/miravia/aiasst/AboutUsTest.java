package com.miravia.aiasst;

import android.content.ContentResolver;
import android.provider.MediaStore;
import android.view.View;

import com.miravia.aiasst.aboutus.AboutUsFragment;
import com.miravia.aiasst.data.AppData;
import com.miravia.aiasst.main.MainFragment;
import com.miravia.aiasst.vip.VipFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowContentResolver;

import java.util.List;

import app.databinding.AboutUsBaseBinding;
import app.databinding.LoadStateBinding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 16: about us from the My tab and from the VIP page; the backend's company profile and contact; error and retry; back; a long press saves the QR code. */
public class AboutUsTest extends AppTest {

    private AboutUsBaseBinding aboutUsPage() {
        // Waits until the page is resumed, so its binding exists.
        waitFor(() -> current() instanceof AboutUsFragment && current().isResumed());
        return ((AboutUsFragment) current()).getBinding();
    }

    private static void waitForCompany(AboutUsBaseBinding page) {
        // The company name comes from the backend; its arrival marks the profile as loaded.
        waitFor(() -> "Miravia Assistant Ltd.".equals(page.companyView.getText().toString()));
    }

    @Test
    public void fromTheMyTabShowsTheCompanyAndTheContactAndBackReturns() {
        AppData.INSTANCE.setCurrentLogin(null);
        launchToMain();
        openMyTab().getBinding().tvAboutUs.performClick();
        AboutUsBaseBinding page = aboutUsPage();
        waitForCompany(page);
        assertEquals("An AI chat assistant for everyday questions, writing and learning.", page.profileView.getText().toString());
        assertEquals("aiasst_service", page.nameView.getText().toString());
        assertEquals(View.GONE, page.loadState.getBinding().getRoot().getVisibility());
        // The QR image is fetched from the backend before it can be drawn.
        waitFor(() -> backend.calls().stream().anyMatch(c -> c.path.equals("/static/cs_qrcode.png")));
        waitFor(() -> page.qrView.getDrawable() != null);
        assertEquals(View.VISIBLE, page.qrView.getVisibility());

        page.backButton.performClick();
        waitFor(() -> current() instanceof MainFragment);
    }

    @Test
    public void longPressOnTheQrCodeSavesItToTheGallery() {
        AppData.INSTANCE.setCurrentLogin(null);
        launchToMain();
        openMyTab().getBinding().tvAboutUs.performClick();
        AboutUsBaseBinding page = aboutUsPage();
        waitFor(() -> page.qrView.getDrawable() != null);
        ContentResolver resolver = controller.get().getContentResolver();
        // Inserts are counted before the long press, so only the insert it causes is checked.
        int rows = shadowOf(resolver).getInsertStatements().size();

        page.qrView.performLongClick();
        String saved = controller.get().getString(R.string.save_qrcode_success);
        waitFor(() -> saved.equals(latestToast()));
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(resolver).getInsertStatements();
        assertEquals(rows + 1, inserts.size());
        // The image goes to the primary external volume of MediaStore.
        assertEquals(MediaStore.Images.Media.getContentUri("external_primary"), inserts.get(rows).getUri());
    }

    @Test
    public void fromTheVipPagesCustomerServiceLink() {
        AppData.INSTANCE.setCurrentLogin(null);
        launchToMain();
        VipTest.openVipPage(this).getBinding().csView.performClick();
        waitForCompany(aboutUsPage());
        // Uses system back rather than a page button.
        controller.get().getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> current() instanceof VipFragment);
    }

    @Test
    public void backendFailureShowsTheErrorAndRetryLoads() throws Exception {
        AppData.INSTANCE.setCurrentLogin(null);
        launchToMain();
        View aboutUs = openMyTab().getBinding().tvAboutUs;
        // Offline only during the first load; the finally block restores the backend even when an
        // assertion fails, so the retry and later tests reach it.
        backend.setOffline(true);
        AboutUsBaseBinding page;
        LoadStateBinding state;
        try {
            aboutUs.performClick();
            page = aboutUsPage();
            state = page.loadState.getBinding();
            waitFor(() -> state.tvRetry.getVisibility() == View.VISIBLE && state.getRoot().getVisibility() == View.VISIBLE);
            assertEquals(controller.get().getString(R.string.state_network_error), state.tvFail.getText().toString());
            // A failed load leaves the company empty.
            assertEquals("", page.companyView.getText().toString());
        } finally {
            backend.setOffline(false);
        }

        // Retry runs with the backend online again and must hide the error state.
        state.tvRetry.performClick();
        waitForCompany(page);
        assertEquals(View.GONE, state.getRoot().getVisibility());
        assertEquals("aiasst_service", page.nameView.getText().toString());
    }
}
