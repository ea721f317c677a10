package com.miravia.aiasst;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.miravia.aiasst.data.AppData;
import com.miravia.aiasst.data.api.response.LoginResponse;
import com.miravia.aiasst.data.entity.LoginTokenInfo;
import com.miravia.aiasst.data.entity.LoginUserInfo;
import com.miravia.aiasst.main.MainFragment;
import com.miravia.aiasst.webview.WebViewFragment;

import org.junit.After;
import org.junit.Test;

import app.databinding.StatusBinding;
import app.databinding.YesNoDialogBinding;
import app.dialog2.AgreeTermsDialog;
import ui.main.MyFragment;
import web.client.ParamWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 9: the web view of the legal pages and creation pages, with the common parameters appended to the URL. */
public class WebViewTest extends AppTest {

    @After
    public void logOut() {
        // Tests here log in directly through AppData; clearing the login after each test keeps it
        // from reaching the next one.
        AppData.INSTANCE.setCurrentLogin(null);
    }

    private WebViewFragment webPage() {
        // Also waits for the web view itself, since getWebView can still be null once the fragment
        // is current.
        waitFor(() -> current() instanceof WebViewFragment && ((WebViewFragment) current()).getWebView() != null);
        return (WebViewFragment) current();
    }

    private static String title(WebViewFragment page) {
        return ((TextView) page.requireView().findViewById(R.id.tv_title)).getText().toString();
    }

    private static String loadedUrl(WebViewFragment page) {
        // The URL the view was asked to load, with its full query.
        return shadowOf(page.getWebView()).getLastLoadedUrl();
    }

    private static String common() {
        // Parameters every page gets. The device id is read at call time, so it matches this run's
        // id.
        return "app_id=101&platform=android&device_id=" + AppData.INSTANCE.getDeviceId();
    }

    @Test
    public void privacyLinkOfTheTermsDialogOpensThePrivacyPolicy() {
        AppData.INSTANCE.setCurrentLogin(null);
        launch(false);
        waitFor(() -> {
            // The terms dialog lives in the current fragment's child manager, not in the
            // activity's.
            for (Fragment f : current().getChildFragmentManager().getFragments()) if (f instanceof AgreeTermsDialog) return true;
            return false;
        });
        AgreeTermsDialog dialog = null;
        // Keeps the last match; the wait above ensures there is at least one.
        for (Fragment f : current().getChildFragmentManager().getFragments()) if (f instanceof AgreeTermsDialog) dialog = (AgreeTermsDialog) f;
        TextView content = ((YesNoDialogBinding) dialog.getBinding()).contentView;
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The terms text has exactly two links, and the first opens the privacy policy.
        assertEquals(2, links.length);
        links[0].onClick(content);

        WebViewFragment page = webPage();
        assertEquals("Privacy Policy", title(page));
        // The common parameters come first and cn=1&cn2=101 come last; a logged-out user gets no
        // open_id or token.
        assertEquals("https://www.assistant.example/privacy.html?" + common() + "&cn=1&cn2=101", loadedUrl(page));
    }

    @Test
    public void loggedInUserPageCarriesOpenIdAndTokenAndBackReturns() {
        String token = backend.session("13800000009");
        String openId = backend.user("13800000009").openId;
        // Logs in with a session the backend issued, so the token in the URL is one it knows.
        AppData.INSTANCE.setCurrentLogin(new LoginResponse(new LoginUserInfo(openId, "u"), new LoginTokenInfo(token, "0")));
        launchToMain();
        MyFragment my = openTab(R.id.tv_tab_my, MyFragment.class);
        my.getBinding().tvServiceTerms.performClick();

        WebViewFragment page = webPage();
        assertEquals("Terms of Service", title(page));
        // When logged in, open_id and token go between the common parameters and cn.
        assertEquals("https://www.assistant.example/service.html?" + common() + "&open_id=" + openId + "&token=" + token
                + "&cn=1&cn2=101", loadedUrl(page));

        page.getBinding().backButton.performClick();
        waitFor(() -> current() instanceof MainFragment);
        // Back returns to the main screen with the My tab still shown.
        assertTrue(tabPage() instanceof MyFragment);
    }

    @Test
    public void myTabPrivacyLinkAndAUrlWithAQuery() {
        launchToMain();
        openTab(R.id.tv_tab_my, MyFragment.class).getBinding().tvPrivacyPolicy.performClick();
        WebViewFragment page = webPage();
        assertEquals("Privacy Policy", title(page));
        assertTrue(loadedUrl(page).startsWith("https://www.assistant.example/privacy.html?app_id=101&"));

        // a page address that already has a query gets the parameters after '&'
        ParamWebView web = new ParamWebView(page.requireActivity(), "https://www.assistant.example/c.html?x=1",
                null, null, null);
        assertEquals("https://www.assistant.example/c.html?x=1&" + common() + "&cn=1&cn2=101", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void failedPageShowsRetryThatReloads() {
        launchToMain();
        openTab(R.id.tv_tab_my, MyFragment.class).getBinding().tvPrivacyPolicy.performClick();
        WebViewFragment page = webPage();
        ParamWebView web = page.getWebView();
        StatusBinding binding = page.getBinding();
        WebViewClient client = web.getWebViewClient();

        // The client's callbacks are called by hand, in the order a failing load produces them:
        // started, error, finished.
        client.onPageStarted(web, loadedUrl(page), null);
        client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "no host", loadedUrl(page));
        client.onPageFinished(web, loadedUrl(page));
        idle(50);
        assertEquals(View.VISIBLE, binding.loadStateView.getBinding().tvRetry.getVisibility());

        binding.loadStateView.getBinding().tvRetry.performClick();
        // Retry reloads the same view exactly once rather than loading a new URL.
        assertEquals(1, shadowOf(web).getReloadInvocations());
        client.onPageStarted(web, loadedUrl(page), null);
        client.onPageFinished(web, loadedUrl(page));
        idle(50);
        // A load without an error hides the whole load-state view, not just the retry button.
        assertEquals(View.GONE, binding.loadStateView.getBinding().getRoot().getVisibility());
    }
}
