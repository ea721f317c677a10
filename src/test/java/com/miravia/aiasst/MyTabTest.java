package com.miravia.aiasst;

import android.view.View;

import com.miravia.aiasst.aboutus.AboutUsFragment;
import com.miravia.aiasst.data.AppData;
import com.miravia.aiasst.login.LoginFragment;
import com.miravia.aiasst.main.MainFragment;
import com.miravia.aiasst.stubs.BackendStub;
import com.miravia.aiasst.vip.VipFragment;
import com.miravia.aiasst.webview.WebViewFragment;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.databinding.UserCenterBinding;
import app.di.LegalLink;
import ui.main.MyFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Job 11 (go to login when needed) and job 12 (the My tab). */
public class MyTabTest extends UserTest {

    @Test
    public void headerWhileLoggedOutOpensLogin() {
        launchToMain();
        UserCenterBinding my = my(myTab());
        // Logged out: the header shows the login prompt and hides the nickname.
        assertEquals(View.VISIBLE, my.tvLogin.getVisibility());
        assertEquals(View.GONE, my.tvNickname.getVisibility());
        my.vLogin.performClick();
        waitFor(() -> current() instanceof LoginFragment);
    }

    @Test
    public void invalidTokenOpensLoginAndEndsTheSession() {
        String phone = "13800000020";
        loginAs(phone);
        launchToMain();
        UserCenterBinding my = my(myTab());
        waitFor(() -> backend.user(phone).nickname.equals(my.tvNickname.getText().toString()));
        // Tokens become invalid on the backend; the next profile fetch must open login and clear
        // the session.
        backend.expireTokens();
        controller.pause().resume();                    // back to the tab: the profile is fetched again
        waitFor(() -> current() instanceof LoginFragment);
        assertNull(AppData.INSTANCE.getCurrentLogin());
    }

    @Test
    public void showsNicknameAndVipStatusFromTheBackend() {
        String phone = "13800000021";
        loginAs(phone);
        BackendStub.User user = backend.user(phone);
        launchToMain();
        UserCenterBinding my = my(myTab());
        waitFor(() -> user.nickname.equals(my.tvNickname.getText().toString()));
        assertEquals(View.GONE, my.tvLogin.getVisibility());
        assertEquals(str(R.string.my_none_vip_tips), my.tvVipType.getText().toString());

        // The expiry is in seconds, 40 days ahead; it is shown as yyyy/MM/dd after multiplying by
        // 1000 for milliseconds.
        long expiry = System.currentTimeMillis() / 1000 + 40 * 86400;
        // vipType "1" shows the expiry date; "2" below shows the diamond text with no date.
        user.vipType = "1";
        user.vipExpiry = expiry;
        controller.pause().resume();                    // back to the tab: the profile is fetched again
        String until = str(R.string.my_normal_vip_tips).replace("%s",
                new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(new Date(expiry * 1000)));
        waitFor(() -> until.equals(my.tvVipType.getText().toString()));

        user.vipType = "2";
        controller.pause().resume();
        waitFor(() -> str(R.string.my_diamond_vip_tips).equals(my.tvVipType.getText().toString()));
    }

    @Test
    public void linksOpenVipAboutUsAndTheLegalPages() {
        launchToMain();
        my(myTab()).ivBuyVip.performClick();
        waitFor(() -> current() instanceof VipFragment);
        back();
        my(myTab()).tvAboutUs.performClick();
        waitFor(() -> current() instanceof AboutUsFragment);
        back();
        my(myTab()).tvPrivacyPolicy.performClick();
        waitFor(() -> current() instanceof WebViewFragment);
        assertEquals(LegalLink.PrivacyPolicy.url, current().requireArguments().getString("url"));
        back();
        my(myTab()).tvServiceTerms.performClick();
        waitFor(() -> current() instanceof WebViewFragment);
        assertEquals(LegalLink.ServiceTerms.url, current().requireArguments().getString("url"));
    }

    /**
     * Each link page must return to the main screen, since the next tap reads the My tab from it.
     */
    private void back() {
        controller.get().getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> current() instanceof MainFragment);
    }
}
