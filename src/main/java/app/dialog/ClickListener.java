/*
 * One click listener class serves many buttons. The action code given at construction picks a
 * branch in onClick, and target must be the type that branch casts to, or the cast throws
 * ClassCastException. The branches dismiss dialogs, refresh, go back, confirm terms, send
 * analytics events and navigate. Every analytics branch follows one pattern: it builds a labels
 * string with ConfigStore.buildParam, then reports it through Analytics.client only when that
 * client is set.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.navigation.ActionOnlyNavDirections;

import com.cmcm.support.KSupportClientWrap;
import com.miravia.aiasst.CoreContainer;
import com.miravia.aiasst.R;
import com.miravia.aiasst.userinfo.ResetUserStateAction;
import com.miravia.aiasst.userinfo.UserInfoFragment;
import com.miravia.aiasst.vip.VipFragment;

import app.config.ConfigStore;
import util.ResourceTextHelper;
import kotlin.text.StringsKt;
import app.dialog2.AgreeTermsDialog;
import app.dialog2.AlertDialogFragment;
import app.dialog2.PopupType;
import app.dialog2.BuyVipDialog;
import app.dialog2.UpdateAppDialog;
import app.di.BaseBindingFragment;
import app.identifier2.OaidProvider;
import app.ui.util.NavigationUtilsKt;
import app.report.Analytics;
import kotlin.Unit;
import refresh.RefreshTarget;
import kotlin.jvm.functions.Function0;

public final class ClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;

    public ClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 to 10 are matched. Any other code falls to default, which treats target as a
        // VipFragment.
        switch (this.action) {
            case 0: {
                DialogAlertBinding alert = (DialogAlertBinding) this.target;
                // Actions 0, 1 and 2 only dismiss: through the alert binding's fragment, through
                // the fragment itself, and through the update binding's dialog.
                alert.dialogFragment.dismiss();
                return;
            }
            case 1: {
                DialogFragment dialogFragment = (DialogFragment) this.target;
                dialogFragment.dismiss();
                return;
            }
            case 2: {
                DialogUpdateAppBinding holder = (DialogUpdateAppBinding) this.target;
                holder.dialog.dismiss();
                return;
            }
            case 3: {
                OaidProvider provider = (OaidProvider) this.target;
                int type = provider.type;
                if ((type == 3 || type == 1) && type != 2) {
                    provider.type = 2;
                    throw null;
                }
                return;
            }
            case 4: {
                ((RefreshTarget) this.target).refresh();
                return;
            }
            case 5: {
                BaseBindingFragment fragment = (BaseBindingFragment) this.target;
                // Back: when the fragment asks for it, the activity and those below it in the task
                // finish; otherwise navigation goes up one destination.
                if (fragment.shouldFinishAffinityOnBack()) {
                    fragment.requireActivity().finishAffinity();
                } else {
                    NavigationUtilsKt.navigateUp(fragment);
                }
                return;
            }
            case 6: {
                AgreeTermsDialog dialog = (AgreeTermsDialog) this.target;
                dialog.dismissInternal(false, false);
                // The dialog is dismissed before the result callback runs, and in this branch the
                // callback always receives TRUE.
                dialog.onResult.invoke(Boolean.TRUE);
                return;
            }
            case 7: {
                AlertDialogFragment dialog = (AlertDialogFragment) this.target;
                // A reportType of 0 sends no close event. Any other value is mapped by
                // PopupType.codeOf into the type label.
                if (dialog.reportType != 0) {
                    String labels = ConfigStore.buildParam("type", String.valueOf(PopupType.codeOf(dialog.reportType)));
                    // The event name is a non-empty literal, so only an empty labels string or a
                    // null client skips the report.
                    if (!(TextUtils.isEmpty("aiasstadr_popup_close") || TextUtils.isEmpty(labels))) {
                        KSupportClientWrap client = Analytics.client;
                        if (client != null) {
                            client.report(labels, "aiasstadr_popup_close");
                        }
                    }
                }
                // onLeftClick is optional. The dialog is dismissed whether or not it is set.
                Function0<Unit> onLeftClick = dialog.onLeftClick;
                if (onLeftClick != null) {
                    onLeftClick.invoke();
                }
                dialog.dismissInternal(false, false);
                return;
            }

            case 8: {
                BuyVipDialog dialog = (BuyVipDialog) this.target;
                // Popup type 2 tags this click. The dialog is dismissed, then the VIP destination
                // is opened from it.
                String labels = ConfigStore.buildParam("type", String.valueOf(2));
                if (!(TextUtils.isEmpty("aiasstadr_popup_click") || TextUtils.isEmpty(labels))) {
                    KSupportClientWrap client = Analytics.client;
                    if (client != null) {
                        client.report(labels, "aiasstadr_popup_click");
                    }
                }
                dialog.dismissInternal(false, false);
                NavigationUtilsKt.navigate(dialog, new ActionOnlyNavDirections(R.id.action_global_vipFragment));
                return;
            }
            case 9: {
                UpdateAppDialog dialog = (UpdateAppDialog) this.target;
                String labels = ConfigStore.buildParam("type", String.valueOf(1));
                if (!(TextUtils.isEmpty("aiasstadr_popup_click") || TextUtils.isEmpty(labels))) {
                    KSupportClientWrap client = Analytics.client;
                    if (client != null) {
                        client.report(labels, "aiasstadr_popup_click");
                    }
                }
                dialog.dismissInternal(false, false);
                Context context = dialog.getContext();
                // With no context or no download URL, the click ends after the dismissal and
                // nothing is opened.
                if (context == null) {
                    return;
                }
                String downloadUrl = dialog.appUpdate.getDownload_package_url();
                if (downloadUrl == null) {
                    return;
                }

                try {
                    boolean isWebUrl = true;
                    if (!(StringsKt.startsWith(downloadUrl, "http://", true) || StringsKt.startsWith(downloadUrl, "https://", true))) {
                        isWebUrl = false;
                    }

                    if (isWebUrl) {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(downloadUrl));
                        // A new task lets the intent start from a non-activity context.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            }
            case 10: {
                UserInfoFragment fragment = (UserInfoFragment) this.target;
                String labels = ConfigStore.buildParam("icon_class", String.valueOf(13));
                if (!(TextUtils.isEmpty("aiasstadr_icon_click") || TextUtils.isEmpty(labels))) {
                    KSupportClientWrap client = Analytics.client;
                    if (client != null) {
                        client.report(labels, "aiasstadr_icon_click");
                    }
                }
                // Icon class 13 is reported first. Then an alert with the sign-out text is shown,
                // built with code 4 and a ResetUserStateAction that wraps this fragment.
                CoreContainer.CoreContainerHelper.showDialogFragment(fragment, new AlertDialogFragment(ResourceTextHelper.getString(R.string.sign_out_tips), 4, new ResetUserStateAction(fragment)));
                return;
            }

            default: {
                VipFragment fragment = (VipFragment) this.target;
                // Icon class 19 is reported before navigating to the about-us destination.
                String labels = ConfigStore.buildParam("icon_class", String.valueOf(19));
                if (!(TextUtils.isEmpty("aiasstadr_icon_click") || TextUtils.isEmpty(labels))) {
                    KSupportClientWrap client = Analytics.client;
                    if (client != null) {
                        client.report(labels, "aiasstadr_icon_click");
                    }
                }
                NavigationUtilsKt.navigate(fragment, new ActionOnlyNavDirections(R.id.action_global_aboutUsFragment));
               return;
            }

        }
    }
}
