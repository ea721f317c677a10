/*
 * Click handler for three more entries of MyFragment, chosen by an action code. Code 0 opens the
 * user info screen when a user is loaded, and otherwise reports the click and asks for login by
 * posting an event. Code 1 opens the privacy policy in a web view, and any other code opens the
 * about page.
 */
package ui.main;

import android.text.TextUtils;
import android.view.View;

import app.report.Analytics;

import app.di.LegalLink;
import app.di.WebViewFragmentArgs;

import com.cmcm.support.KSupportClientWrap;
import com.miravia.aiasst.R;
import com.miravia.aiasst.data.FastEventKt;
import com.miravia.aiasst.data.GoLoginEvent;

import app.config.ConfigStore;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.ActionOnlyNavDirections;

import app.ui.util.NavigationUtilsKt;

public final class MyPageClickListener implements View.OnClickListener {
    // Selects which entry of the page this listener handles.
    public final int action;
    public final MyFragment fragment;

    public MyPageClickListener(MyFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // MyFragment passes 0 for vLogin, 1 for tvPrivacyPolicy and 2 for tvAboutUs; any value
        // other than 0 or 1 opens the about page.
        switch (this.action) {
            case 0: {
                MyFragment myFragment = this.fragment;
                Intrinsics.checkNotNullParameter(myFragment, "this$0");
                // A null currentUserInfo is treated as not signed in; the click then reports and
                // asks for login, and returns without navigating.
                if (myFragment.getSharedViewModel().currentUserInfo.getValue() == null) {
                    // icon_class 9 marks the login entry, next to 10 and 11 used by
                    // MyPageActionClickListener.
                    String reportData = ConfigStore.buildParam("icon_class", String.valueOf(9));
                    if (!TextUtils.isEmpty("aiasstadr_icon_click") && !TextUtils.isEmpty(reportData)) {
                        KSupportClientWrap client = Analytics.client;
                        if (client != null) {
                            client.report(reportData, "aiasstadr_icon_click");
                        }
                    }
                    // Login is requested by posting GoLoginEvent rather than by navigating from
                    // here.
                    FastEventKt.post(new GoLoginEvent(false));
                    return;
                }
                NavigationUtilsKt.navigate(myFragment, new ActionOnlyNavDirections(R.id.action_mainFragment_to_userInfoFragment));
                return;
            }
            case 1: {
                MyFragment myFragment = this.fragment;
                Intrinsics.checkNotNullParameter(myFragment, "this$0");
                LegalLink link = LegalLink.PrivacyPolicy;
                String text = link.text;
                String url = link.url;
                Intrinsics.checkNotNullParameter(url, "url");
                // Same web view arguments as the service terms entry, built from the PrivacyPolicy
                // link instead.
                NavigationUtilsKt.navigate(myFragment, new WebViewFragmentArgs(text, 0, url));
                return;
            }
            default: {
                MyFragment myFragment = this.fragment;
                Intrinsics.checkNotNullParameter(myFragment, "this$0");
                NavigationUtilsKt.navigate(myFragment, new ActionOnlyNavDirections(R.id.action_global_aboutUsFragment));
                return;
            }
        }
    }
}
