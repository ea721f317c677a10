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
import kotlin.Lazy;
import kotlin.Unit;
import refresh.RefreshTarget;
import kotlin.jvm.functions.Function0;

/**
 * One listener class serves many buttons. action selects the branch, and target must be of the
 * type that branch casts to, or a ClassCastException follows.
 */
public final class ClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;

    public ClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                DialogAlertBinding this$0 = (DialogAlertBinding) this.target;
                // The two false arguments dismiss without stateLoss and not from
                // onSaveInstanceState.
                this$0.dialogFragment.dismiss();
                return;
            }
            case 1: {
                DialogFragment dialogFragment = (DialogFragment) this.target;
                dialogFragment.dismiss();
                return;
            }
            case 2: {
                DialogUpdateAppBinding this$0 = (DialogUpdateAppBinding) this.target;
                this$0.dialog.dismiss();
                return;
            }
            case 3: {
                OaidProvider this$0 = (OaidProvider) this.target;
                int type = this$0.type;
                if ((type == 3 || type == 1) && type != 2) {
                    this$0.type = 2;
                    throw null;
                }
                return;
            }
            case 4: {
                ((RefreshTarget) this.target).refresh();
                return;
            }
            case 5: {
                BaseBindingFragment this$0 = (BaseBindingFragment) this.target;
                // This value is read but not used.
                int defaultId = BaseBindingFragment.DEFAULT_ID;
                if (this$0.shouldFinishAffinityOnBack()) {
                    this$0.requireActivity().finishAffinity();
                } else {
                    NavigationUtilsKt.navigateUp(this$0);
                }
                return;
            }
            case 6: {
                AgreeTermsDialog this$0 = (AgreeTermsDialog) this.target;
                int defaultInt = AgreeTermsDialog.DEFAULT_INT;
                this$0.dismissInternal(false, false);
                // The dialog is dismissed before the callback, so the callback sees it already
                // closing.
                this$0.onResult.invoke(Boolean.TRUE);
                return;
            }
            case 7: {
                AlertDialogFragment this$0 = (AlertDialogFragment) this.target;
                int defaultInt = AlertDialogFragment.DEFAULT_INT;
                // A close event is reported only for a nonzero type, and only when an analytics
                // client exists.
                if (this$0.reportType != 0) {
                    String labels = ConfigStore.buildParam("type", String.valueOf(PopupType.codeOf(this$0.reportType)));
                    if (!(TextUtils.isEmpty("aiasstadr_popup_close") || TextUtils.isEmpty(labels))) {
                        KSupportClientWrap aux = Analytics.client;
                        if (aux != null) {
                            aux.report(labels, "aiasstadr_popup_close");
                        }
                    }
                }
                // onLeftClick is optional. The dialog is dismissed whether or not it is set.
                Function0<Unit> onCancel = this$0.onLeftClick;
                if (onCancel != null) {
                    onCancel.invoke();
                }
                this$0.dismissInternal(false, false);
                return;
            }

            case 8: {
                BuyVipDialog this$0 = (BuyVipDialog) this.target;
                int defaultInt = BuyVipDialog.DEFAULT_INT;
                // Type 2 tags a click on the buy-VIP popup. The update popup below uses type 1.
                String labels = ConfigStore.buildParam("type", String.valueOf(2));
                if (!(TextUtils.isEmpty("aiasstadr_popup_click") || TextUtils.isEmpty(labels))) {
                    KSupportClientWrap aux = Analytics.client;
                    if (aux != null) {
                        aux.report(labels, "aiasstadr_popup_click");
                    }
                }
                this$0.dismissInternal(false, false);
                NavigationUtilsKt.navigate(this$0, new ActionOnlyNavDirections(R.id.action_global_vipFragment));
                return;
            }
            case 9: {
                UpdateAppDialog this$0 = (UpdateAppDialog) this.target;
                int defaultInt = UpdateAppDialog.DEFAULT_INT;
                String labels = ConfigStore.buildParam("type", String.valueOf(1));
                if (!(TextUtils.isEmpty("aiasstadr_popup_click") || TextUtils.isEmpty(labels))) {
                    KSupportClientWrap aux = Analytics.client;
                    if (aux != null) {
                        aux.report(labels, "aiasstadr_popup_click");
                    }
                }
                this$0.dismissInternal(false, false);
                // A detached fragment or a missing URL ends the click silently after the dismiss.
                Context context = this$0.getContext();
                if (context == null) {
                    return;
                }
                String download_package_url = this$0.appUpdate.getDownload_package_url();
                if (download_package_url == null) {
                    return;
                }

                Lazy fastGson = NavigationUtilsKt.fastGson$delegate;
                try {
                    boolean isWebUrl = true;
                    // Only http or https URLs, checked case-insensitively, are opened. Anything
                    // else is ignored.
                    if (!(StringsKt.startsWith(download_package_url, "http://", true) || StringsKt.startsWith(download_package_url, "https://", true))) {
                        isWebUrl = false;
                    }

                    if (isWebUrl) {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(download_package_url));
                        // 268435456 is FLAG_ACTIVITY_NEW_TASK, which lets the intent start from a
                        // non-activity context.
                        intent.addFlags(268435456);
                        context.startActivity(intent);
                    }
                } catch (Exception exception) {
                    // Failures such as having no browser are only printed, never shown to the
                    // user.
                    exception.printStackTrace();
                }
                return;
            }
            case 10: {
                UserInfoFragment this$0 = (UserInfoFragment) this.target;
                int defaultCode = UserInfoFragment.DEFAULT_CODE;
                String labels = ConfigStore.buildParam("icon_class", String.valueOf(13));
                if (!(TextUtils.isEmpty("aiasstadr_icon_click") || TextUtils.isEmpty(labels))) {
                    KSupportClientWrap aux = Analytics.client;
                    if (aux != null) {
                        aux.report(labels, "aiasstadr_icon_click");
                    }
                }
                // Sign-out asks for confirmation first. ResetUserStateAction runs only when the
                // user confirms.
                CoreContainer.CoreContainerHelper.showDialogFragment(this$0, new AlertDialogFragment(ResourceTextHelper.getString(R.string.sign_out_tips), 4, new ResetUserStateAction(this$0)));
                return;
            }

            // Any action not handled above lands here and casts the target to VipFragment.
            default: {
                VipFragment this$0 = (VipFragment) this.target;
                int defaultTab = VipFragment.DEFAULT_TAB;
                String labels = ConfigStore.buildParam("icon_class", String.valueOf(19));
                if (!(TextUtils.isEmpty("aiasstadr_icon_click") || TextUtils.isEmpty(labels))) {
                    KSupportClientWrap aux = Analytics.client;
                    if (aux != null) {
                        aux.report(labels, "aiasstadr_icon_click");
                    }
                }
                NavigationUtilsKt.navigate(this$0, new ActionOnlyNavDirections(R.id.action_global_aboutUsFragment));
               return;
            }

        }
    }
}
