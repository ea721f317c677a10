/*
 * Click handler for three entries of MyFragment, chosen by an action code fixed at construction.
 * Code 0 reports an icon click and opens the VIP screen. Code 1 opens the service terms in a web
 * view. Any other code reports a click, starts the app update check on the shared view model and
 * sends a second report.
 */
package ui.main;

import android.text.TextUtils;
import android.view.View;


import app.report.Analytics;

import app.di.AppViewModel;
import app.di.LegalLink;
import app.di.WebViewFragmentArgs;

import kotlin.collections.MapsKt;

import com.cmcm.support.KSupportClientWrap;
import com.miravia.aiasst.AppUpdateCoroutine;
import com.miravia.aiasst.R;
import com.miravia.aiasst.data.DataSource;

import app.config.ConfigStore;

import kotlin.Pair;


import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.ActionOnlyNavDirections;

import app.ui.util.NavigationUtilsKt;

public final class MyPageActionClickListener implements View.OnClickListener {
    // Selects which entry of the page this listener handles.
    public final int action;
    public final MyFragment fragment;

    public MyPageActionClickListener(MyFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // MyFragment passes 0 for ivBuyVip, 1 for tvServiceTerms and 2 for tvCheckUpdates; 2, and
        // any other unlisted value, lands in default.
        switch (this.action) {
            case 0: {
                MyFragment myFragment = this.fragment;
                Intrinsics.checkNotNullParameter(myFragment, "this$0");
                // Builds the report parameter with icon_class 10 for the VIP icon.
                String reportData = ConfigStore.buildParam("icon_class", String.valueOf(10));
                // The event name is a non-empty literal, so only an empty reportData or a null
                // Analytics.client stops the report; navigation happens either way.
                if (!TextUtils.isEmpty("aiasstadr_icon_click") && !TextUtils.isEmpty(reportData)) {
                    KSupportClientWrap client = Analytics.client;
                    if (client != null) {
                        client.report(reportData, "aiasstadr_icon_click");
                    }
                }
                NavigationUtilsKt.navigate(myFragment, new ActionOnlyNavDirections(R.id.action_global_vipFragment));
                return;
            }
            case 1: {
                MyFragment myFragment = this.fragment;
                Intrinsics.checkNotNullParameter(myFragment, "this$0");
                LegalLink link = LegalLink.ServiceTerms;
                String text = link.text;
                String url = link.url;
                Intrinsics.checkNotNullParameter(url, "url");
                // Title and address come from the ServiceTerms link; the same pattern with
                // PrivacyPolicy is used by MyPageClickListener.
                NavigationUtilsKt.navigate(myFragment, new WebViewFragmentArgs(text, 0, url));
                return;
            }
            default: {
                MyFragment myFragment = this.fragment;
                Intrinsics.checkNotNullParameter(myFragment, "this$0");
                Intrinsics.checkNotNull(11, "type");
                // icon_class 11 marks the check-updates entry in the click report.
                String iconClass = String.valueOf(11);
                Analytics.sendReport("aiasstadr_icon_click", MapsKt.mapOf(new Pair<>("icon_class", iconClass)));
                AppViewModel sharedViewModel = myFragment.getSharedViewModel();
                // The update flow from the data source is collected through observeWithJob on the
                // shared view model, with AppUpdateCoroutine handling its results.
                sharedViewModel.observeWithJob(((DataSource) sharedViewModel.dataSource.getValue()).appUpdate(), new AppUpdateCoroutine(true, sharedViewModel));
                Analytics.sendReport("aiasstadr_test", MapsKt.mapOf(new Pair<>("test_1", "99"), new Pair<>("test_2", "test_2")));
                return;
            }
        }
    }
}
