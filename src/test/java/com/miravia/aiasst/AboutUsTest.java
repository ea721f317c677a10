package com.miravia.aiasst;

import android.view.View;

import com.miravia.aiasst.aboutus.AboutUsFragment;
import com.miravia.aiasst.data.AppData;
import com.miravia.aiasst.main.MainFragment;
import com.miravia.aiasst.vip.VipFragment;

import org.junit.Test;

import app.databinding.AboutUsBaseBinding;
import app.databinding.LoadStateBinding;

import static org.junit.Assert.assertEquals;

/** Job 16: about us from the My tab and from the VIP page; the backend's company profile and contact; error and retry; back. */
public class AboutUsTest extends AppTest {

    private AboutUsBaseBinding aboutUsPage() {
        waitFor(() -> current() instanceof AboutUsFragment && current().isResumed());
        return ((AboutUsFragment) current()).getBinding();
    }

    private static void waitForCompany(AboutUsBaseBinding page) {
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
        waitFor(() -> backend.calls().stream().anyMatch(c -> c.path.equals("/static/cs_qrcode.png")));
        waitFor(() -> page.qrView.getDrawable() != null);
        assertEquals(View.VISIBLE, page.qrView.getVisibility());

        page.avatarView.performClick();
        waitFor(() -> current() instanceof MainFragment);
    }

    @Test
    public void fromTheVipPagesCustomerServiceLink() {
        AppData.INSTANCE.setCurrentLogin(null);
        launchToMain();
        VipTest.openVipPage(this).getBinding().csView.performClick();
        waitForCompany(aboutUsPage());
        controller.get().getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> current() instanceof VipFragment);
    }

    @Test
    public void backendFailureShowsTheErrorAndRetryLoads() throws Exception {
        AppData.INSTANCE.setCurrentLogin(null);
        launchToMain();
        View aboutUs = openMyTab().getBinding().tvAboutUs;
        backend.setOffline(true);
        AboutUsBaseBinding page;
        LoadStateBinding state;
        try {
            aboutUs.performClick();
            page = aboutUsPage();
            state = page.loadState.getBinding();
            waitFor(() -> state.tvRetry.getVisibility() == View.VISIBLE && state.getRoot().getVisibility() == View.VISIBLE);
            assertEquals(controller.get().getString(R.string.state_network_error), state.tvFail.getText().toString());
            assertEquals("", page.companyView.getText().toString());
        } finally {
            backend.setOffline(false);
        }

        state.tvRetry.performClick();
        waitForCompany(page);
        assertEquals(View.GONE, state.getRoot().getVisibility());
        assertEquals("aiasst_service", page.nameView.getText().toString());
    }
}
