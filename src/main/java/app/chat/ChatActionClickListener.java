/*
 * One click listener serves two MainHomeFragment actions, picked by the type given at
 * construction. Type 0 reports an icon-click event and opens the VIP screen through the global
 * navigation action. Every other type asks the fragment's MainViewModel to send the user's
 * message.
 */
package app.chat;

import android.text.TextUtils;
import android.view.View;

import com.cmcm.support.KSupportClientWrap;
import com.miravia.aiasst.R;
import com.miravia.aiasst.main.MainViewModel;

import app.report.Analytics;
import app.ui.util.NavigationUtilsKt;
import androidx.navigation.ActionOnlyNavDirections;
import app.config.ConfigStore;

public final class ChatActionClickListener implements View.OnClickListener {

    public final int type;

    public final MainHomeFragment fragment;

    public ChatActionClickListener(MainHomeFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        MainHomeFragment fragment = this.fragment;
        String params;
        switch(type) {
            case 0: {
                // The report carries icon_class 5, which tells this icon apart from the others
                // that send the same event name.
                params = ConfigStore.buildParam("icon_class", String.valueOf(5));
                if (!TextUtils.isEmpty("aiasstadr_icon_click") && !TextUtils.isEmpty(params)) {
                    KSupportClientWrap client = Analytics.client;
                    // While the analytics client is null only the report is skipped; navigation
                    // happens either way.
                    if (client != null) {
                        client.report(params, "aiasstadr_icon_click");
                    }
                }

                NavigationUtilsKt.navigate(fragment, new ActionOnlyNavDirections(R.id.action_global_vipFragment));
                break;
            }
            default: {
                MainViewModel.sendUserMessage(fragment.getViewModel());
            }
        }

    }
}
