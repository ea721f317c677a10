package com.miravia.aiasst;

import android.view.View;

import com.miravia.aiasst.data.AppData;
import com.miravia.aiasst.main.MainFragment;
import com.miravia.aiasst.userinfo.UserInfoFragment;

import org.junit.Test;

import app.databinding.AlertDialogBinding;
import app.databinding.ProfileBinding;
import app.dialog2.AlertDialogFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 13: the account page, sign out and delete the account, each after a confirm dialog. */
public class AccountTest extends UserTest {

    /** Logged in as {@code phone}, opens the account page from the My-tab header. */
    private ProfileBinding accountPage(String phone) {
        loginAs(phone);
        launchToMain();
        app.databinding.UserCenterBinding my = my(myTab());
        // Waits for the backend nickname on the My tab, so the login has loaded before the page
        // opens.
        waitFor(() -> my.tvNickname.getText().toString().equals(backend.user(phone).nickname));
        my.vLogin.performClick();
        waitFor(() -> current() instanceof UserInfoFragment);
        ProfileBinding account = ((UserInfoFragment) current()).getBinding();
        // The page is returned only once it shows the user's nickname.
        waitFor(() -> backend.user(phone).nickname.equals(account.nicknameView.getText().toString()));
        return account;
    }

    /** The confirm dialog the account page shows, with its text. */
    private AlertDialogBinding confirm(int message) {
        // The confirm dialog is a child of the account page.
        waitFor(() -> dialog(current().getChildFragmentManager(), AlertDialogFragment.class) != null);
        AlertDialogFragment d = dialog(current().getChildFragmentManager(), AlertDialogFragment.class);
        AlertDialogBinding binding = (AlertDialogBinding) d.getBinding();
        // The message tells sign-out apart from delete.
        assertEquals(str(message), binding.contentView.getText().toString());
        return binding;
    }

    @Test
    public void signOutAfterConfirmReturnsToALoggedOutMyTab() {
        // Each test uses its own phone number, so the backend users don't collide.
        ProfileBinding account = accountPage("13800000030");
        account.signOutView.performClick();
        // The right button confirms and the left one cancels.
        confirm(R.string.sign_out_tips).rightButton.performClick();
        waitFor(() -> current() instanceof MainFragment);
        assertNull(AppData.INSTANCE.getCurrentLogin());
        waitFor(() -> my(myTab()).tvLogin.getVisibility() == View.VISIBLE);
    }

    @Test
    public void cancelKeepsTheSession() {
        ProfileBinding account = accountPage("13800000031");
        account.signOutView.performClick();
        confirm(R.string.sign_out_tips).leftButton.performClick();
        // Gives any navigation time to happen before asserting that nothing changed.
        idle(300);
        assertTrue(current() instanceof UserInfoFragment);
        assertNull(dialog(current().getChildFragmentManager(), AlertDialogFragment.class));
        assertNotNull(AppData.INSTANCE.getCurrentLogin());
    }

    @Test
    public void deleteAccountAfterConfirmRemovesTheUserAndLogsOut() {
        String phone = "13800000032";
        ProfileBinding account = accountPage(phone);
        account.deleteAccountView.performClick();
        confirm(R.string.delete_account_tips).rightButton.performClick();
        waitFor(() -> current() instanceof MainFragment);
        assertNull(backend.user(phone));
        assertNull(AppData.INSTANCE.getCurrentLogin());
    }

    @Test
    public void failedDeleteShowsTheErrorAndKeepsTheSession() {
        String phone = "13800000033";
        ProfileBinding account = accountPage(phone);
        account.deleteAccountView.performClick();
        // Queued after the page has loaded, so the error hits the delete request and not the
        // page's own loads.
        backend.retNext(4001001, "try again later");
        confirm(R.string.delete_account_tips).rightButton.performClick();
        waitFor(() -> "try again later".equals(latestToast()));
        assertTrue(current() instanceof UserInfoFragment);
        assertNotNull(backend.user(phone));
        assertNotNull(AppData.INSTANCE.getCurrentLogin());
    }
}
