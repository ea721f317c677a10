package com.miravia.aiasst;

import androidx.fragment.app.Fragment;

import com.miravia.aiasst.data.AppData;
import com.miravia.aiasst.main.MainFragment;
import com.miravia.aiasst.vip.VipFragment;

import org.junit.Test;

import app.chat.MainHomeFragment;
import app.dialog2.BuyVipDialog;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 15: the backend answers that VIP is required (ret 3910001) and the buy-VIP popup leads to the VIP page. */
public class BuyVipPopupTest extends AppTest {

    private BuyVipDialog popup() {
        // The popup is added to the activity's fragment manager. Requiring a view skips one that
        // is being removed.
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof BuyVipDialog && f.getView() != null) return (BuyVipDialog) f;
        }
        return null;
    }

    /** The home chat page once its roles are loaded. */
    private MainHomeFragment chatPage() {
        MainFragment main = (MainFragment) current();
        // A one-slot array, because the lambda cannot assign a local.
        MainHomeFragment[] home = new MainHomeFragment[1];
        waitFor(() -> {
            for (Fragment f : main.getChildFragmentManager().getFragments()) {
                if (f instanceof MainHomeFragment && f.isResumed()) home[0] = (MainHomeFragment) f;
            }
            // A send before the roles are loaded would have no selected role.
            return home[0] != null && home[0].getViewModel().selectedRole.getValue() != null;
        });
        return home[0];
    }

    private static void send(MainHomeFragment chat, String text) {
        chat.getBinding().inputText.setText(text);
        chat.getBinding().sendIcon.performClick();
    }

    /** A chat message the backend turns down with ret 3910001 (no free chats left for a non-VIP). */
    private void chatWithoutFreeChats() {
        // A guest, so the free-chat limit applies.
        AppData.INSTANCE.setCurrentLogin(null);
        backend.setFreeChats(0);
        try {
            launchToMain();
            send(chatPage(), "Plan my week");
            waitFor(() -> popup() != null);
        } finally {
            // Restored in finally, because the backend is shared by the later tests of the class.
            backend.setFreeChats(20);
        }
    }

    @Test
    public void vipRequiredShowsThePopupThatOpensTheVipPage() {
        chatWithoutFreeChats();
        // The VIP answer shows only the popup, with no error toast.
        assertNull(latestToast());
        popup().requireView().findViewById(R.id.v_content).performClick();
        waitFor(() -> current() instanceof VipFragment);
        // The popup is gone once the VIP page is shown.
        assertNull(popup());
    }

    @Test
    public void closingThePopupStaysInTheChat() {
        chatWithoutFreeChats();
        popup().requireView().findViewById(R.id.iv_close).performClick();
        waitFor(() -> popup() == null);
        idle(300);
        assertTrue(current() instanceof MainFragment);
    }
}
