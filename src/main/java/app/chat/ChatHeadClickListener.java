/*
 * Click listener for two header actions of MainHomeFragment, picked by type. Both report an
 * icon-click event with their own icon_class. Type 0 then opens the chat-type menu; any other type
 * asks for confirmation before the chat is cleared.
 */
package app.chat;

import android.text.TextUtils;
import android.view.View;

import com.cmcm.support.KSupportClientWrap;
import com.miravia.aiasst.R;
import com.miravia.aiasst.CoreContainer;

import app.report.Analytics;
import app.dialog2.AlertDialogFragment;
import util.ResourceTextHelper;
import app.config.ConfigStore;

public final class ChatHeadClickListener implements View.OnClickListener {

    public final int type;
    public final MainHomeFragment fragment;

    public ChatHeadClickListener(MainHomeFragment fragment, int type) {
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
                // icon_class 6 marks the chat-type icon; the clear action below reports 4.
                params = ConfigStore.buildParam("icon_class", String.valueOf(6));
                if (!TextUtils.isEmpty("aiasstadr_icon_click") && !TextUtils.isEmpty(params)) {
                    KSupportClientWrap client = Analytics.client;
                    // A null analytics client skips only the report; the action below still runs.
                    if (client != null) {
                        client.report(params, "aiasstadr_icon_click");
                    }
                }

                // true is passed here, whereas ChatHeadRunnable opens the same menu with false
                // when a request was left pending.
                fragment.showChatTypeMenu(true);
                break;
            }
            default: {
                // The clear path reports icon_class 4, and the chat is cleared only by
                // ClearChatLambda once the dialog is confirmed.
                params = ConfigStore.buildParam("icon_class", String.valueOf(4));
                if (!TextUtils.isEmpty("aiasstadr_icon_click") && !TextUtils.isEmpty(params)) {
                    KSupportClientWrap client = Analytics.client;
                    if (client != null) {
                        client.report(params, "aiasstadr_icon_click");
                    }
                }

                // Ask for confirmation before clearing the chat
                CoreContainer.showDialogFragment(fragment,
                        new AlertDialogFragment(ResourceTextHelper.getString(R.string.chat_clear_alert), 3, new ClearChatLambda(fragment)));
            }
        }

    }
}
