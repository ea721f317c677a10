package com.miravia.aiasst;

import android.view.inputmethod.EditorInfo;

import com.miravia.aiasst.data.AppData;
import com.miravia.aiasst.login.LoginFragment;
import com.miravia.aiasst.main.MainFragment;

import org.junit.Test;

import app.databinding.LoginBaseBinding;
import ui.main.MyFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 10: log in with phone number + SMS code. */
public class LoginTest extends UserTest {

    /** Opens the login page from the logged-out My-tab header. */
    private LoginBaseBinding loginPage() {
        launchToMain();
        my(myTab()).vLogin.performClick();
        waitFor(() -> current() instanceof LoginFragment);
        idle(100);
        return ((LoginFragment) current()).getBinding();
    }

    @Test
    public void sendCodeCountsDownAndLoginShowsTheNickname() {
        String phone = "13800000010";
        LoginBaseBinding login = loginPage();
        login.agreeText.performClick();          // agree to the terms
        login.phoneInput.setText(phone);           // the phone field
        login.sendCodeButton.performClick();              // send code
        // The code exists only once the backend has received the send request.
        waitFor(() -> backend.smsCode(phone) != null);
        waitFor(() -> !login.sendCodeButton.isEnabled());
        // The countdown starts at 60 and ticks once a second: 2 s later the label reads 58.
        assertEquals(str(R.string.login_send_code_countdown).replace("%1$d", "60"), login.sendCodeButton.getText().toString());
        idle(2_000);
        assertEquals(str(R.string.login_send_code_countdown).replace("%1$d", "58"), login.sendCodeButton.getText().toString());

        login.codeInput.setText(backend.smsCode(phone));   // the code field
        login.loginButton.performClick();
        waitFor(() -> current() instanceof MainFragment);
        assertNotNull(AppData.INSTANCE.getCurrentLogin());
        String nickname = backend.user(phone).nickname;
        MyFragment my = myTab();
        waitFor(() -> nickname.equals(my(my).tvNickname.getText().toString()));
        assertEquals(nickname, AppData.INSTANCE.getCurrentUserInfo().getNickname());
    }

    @Test
    public void countdownEndsWithResend() {
        String phone = "13800000011";
        LoginBaseBinding login = loginPage();
        login.agreeText.performClick();
        login.phoneInput.setText(phone);
        login.sendCodeButton.performClick();
        waitFor(() -> !login.sendCodeButton.isEnabled());
        // 61 s runs one tick past the 60-second countdown, so the button is enabled again.
        idle(61_000);
        assertTrue(login.sendCodeButton.isEnabled());
        assertEquals(str(R.string.login_resend_code), login.sendCodeButton.getText().toString());
    }

    @Test
    public void sendCodeChecksTermsPhoneAndLength() {
        LoginBaseBinding login = loginPage();
        // Counted first so the end can show that no rejected attempt reached the backend.
        long sent = calls("sms/send_code");
        login.phoneInput.setText("13800000012");
        login.sendCodeButton.performClick();
        // The terms are checked first, even with a valid 11-digit number.
        waitFor(() -> str(R.string.login_agree_terms_tips).equals(latestToast()));

        login.agreeFlow.performClick();                // the agreement row also agrees
        login.phoneInput.setText("");
        login.sendCodeButton.performClick();
        waitFor(() -> str(R.string.login_phone_hint).equals(latestToast()));

        login.phoneInput.setText("1380000001");    // 10 digits
        login.sendCodeButton.performClick();
        // A number one digit short of 11 is rejected without a call.
        waitFor(() -> str(R.string.login_phone_correct_tips).equals(latestToast()));
        idle(200);
        assertEquals(sent, calls("sms/send_code"));
    }

    @Test
    public void loginChecksTermsLengthAndCode() {
        LoginBaseBinding login = loginPage();
        // Counted first so the end can show that no rejected login reached the backend.
        long logins = calls("account/login/phone");
        login.phoneInput.setText("13800000013");
        login.codeInput.setText("123456");
        login.loginButton.performClick();
        waitFor(() -> str(R.string.login_agree_terms_tips).equals(latestToast()));

        login.agreeText.performClick();
        login.phoneInput.setText("1380000001");
        login.loginButton.performClick();
        waitFor(() -> str(R.string.login_phone_correct_tips).equals(latestToast()));

        login.phoneInput.setText("13800000013");
        login.codeInput.setText("");
        login.loginButton.performClick();
        waitFor(() -> str(R.string.login_code_hint).equals(latestToast()));
        // Lets any stray request go out before the call count is compared.
        idle(200);
        assertEquals(logins, calls("account/login/phone"));
        assertNull(AppData.INSTANCE.getCurrentLogin());
    }

    @Test
    public void wrongCodeByImeDoneShowsTheServerMessageAndStaysLoggedOut() {
        String phone = "13800000014";
        LoginBaseBinding login = loginPage();
        login.agreeText.performClick();
        login.phoneInput.setText(phone);
        login.sendCodeButton.performClick();
        waitFor(() -> backend.smsCode(phone) != null);
        // Picks a code that always differs from the one sent.
        String wrong = backend.smsCode(phone).equals("000000") ? "111111" : "000000";
        login.codeInput.setText(wrong);
        // IME Done on the code field submits the login like the button does.
        login.codeInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The toast carries the server's own error message.
        waitFor(() -> "wrong verification code".equals(latestToast()));
        assertTrue(current() instanceof LoginFragment);
        assertNull(AppData.INSTANCE.getCurrentLogin());
    }
}
