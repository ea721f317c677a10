package listener;

import android.text.TextUtils;
import android.view.View;

import app.config.ConfigStore;
import app.dialog2.AgreeTermsDialog;
import app.dialog2.AlertDialogFragment;
import app.dialog2.PopupType;
import app.report.Analytics;

import com.cmcm.support.KSupportClientWrap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Second button listener of the dialogs; action selects the branch and the target must be the
 * dialog that branch casts to: 3 agree-terms "no", 4 alert confirm, 5 buy-VIP close, 6 update close.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ViewClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 3: {
                AgreeTermsDialog dialog = (AgreeTermsDialog) this.target;
                // Dismissed first, like the "yes" button, then the answer is handed back.
                dialog.dismissInternal(false, false);
                dialog.onResult.invoke(Boolean.FALSE);
                return;
            }
            case 4: {
                AlertDialogFragment dialog = (AlertDialogFragment) this.target;
                // A reportType of 0 means the dialog sends no click event.
                if (dialog.reportType != 0) {
                    report("aiasstadr_popup_click", PopupType.codeOf(dialog.reportType));
                }
                // Unlike the agree-terms case, the callback runs before the dismiss.
                Function0<Unit> onRightClick = dialog.onRightClick;
                if (onRightClick != null) {
                    onRightClick.invoke();
                }
                dialog.dismissInternal(false, false);
                return;
            }
            case 5: {
                report("aiasstadr_popup_close", PopupType.BuyVip.value);
                ((base.BaseDialogFragment) this.target).dismissInternal(false, false);
                return;
            }
            // Any action other than 3, 4 and 5, not only 6, closes as the update dialog and
            // reports AppUpdate.
            default: {
                report("aiasstadr_popup_close", PopupType.AppUpdate.value);
                ((base.BaseDialogFragment) this.target).dismissInternal(false, false);
                return;
            }
        }
    }

    /**
     * Sends a popup event of the given type; dropped when there is no analytics client.
     */
    private static void report(String event, int type) {
        String labels = ConfigStore.buildParam("type", String.valueOf(type));
        // An empty event, an empty label string or a null client drops the report without error.
        if (!TextUtils.isEmpty(event) && !TextUtils.isEmpty(labels)) {
            KSupportClientWrap client = Analytics.client;
            if (client != null) {
                client.report(labels, event);
            }
        }
    }
}
