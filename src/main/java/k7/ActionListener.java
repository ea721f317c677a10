package k7;

import android.text.TextUtils;
import android.view.View;

import com.cmcm.support.KSupportClientWrap;
import com.miravia.aiasst.CoreContainer;
import com.miravia.aiasst.R;
import com.miravia.aiasst.userinfo.DeleteAccountAction;
import com.miravia.aiasst.userinfo.UserInfoFragment;

import app.config.ConfigStore;
import app.dialog2.AlertDialogFragment;
import app.report.Analytics;
import util.ResourceTextHelper;

/**
 * Click listener merged by code: 8 is the delete-account entry of the account page.
 */
public final class ActionListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ActionListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Only a default branch exists, so every type value runs the delete-account path.
        switch (this.type) {
            default: {
                // target must be a UserInfoFragment, or this cast throws ClassCastException.
                UserInfoFragment fragment = (UserInfoFragment) this.target;
                String labels = ConfigStore.buildParam("icon_class", String.valueOf(14));
                // The event name is a non-empty literal, so only an empty labels string skips the
                // report.
                if (!(TextUtils.isEmpty("aiasstadr_icon_click") || TextUtils.isEmpty(labels))) {
                    KSupportClientWrap client = Analytics.client;
                    // With no analytics client, the report is skipped but the dialog still opens.
                    if (client != null) {
                        client.report(labels, "aiasstadr_icon_click");
                    }
                }
                // Deleting asks for confirmation first; DeleteAccountAction runs only when the user
                // confirms.
                CoreContainer.CoreContainerHelper.showDialogFragment(fragment, new AlertDialogFragment(ResourceTextHelper.getString(R.string.delete_account_tips), 5, new DeleteAccountAction(fragment)));
                return;
            }
        }
    }
}
