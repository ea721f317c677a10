/*
 * Shows a titled alert with a message and up to two buttons, and reports its display to analytics
 * unless the report type is 0. The constructor fills the title and the cancel and confirm labels
 * from string resources, leaves the left action null and stores onConfirm as the right action.
 * onViewCreated reports first, then binds the texts and passes each button through setTextOrHide.
 * The two dividers are set from the buttons' resulting visibility, so that step must run after
 * both buttons are handled. The dialog width is the screen width minus a 55dp margin.
 */
package app.dialog2;

import util.ResourceTextHelper;

import app.config.ConfigStore;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Size;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.dialog.ClickListener;
import app.dialog.DialogConfig;

import app.ui.util.NavigationUtilsKt;

import com.cmcm.support.KSupportClientWrap;

import app.databinding.AlertDialogBinding;

import app.report.Analytics;

import kotlin.Unit;

import listener.ViewClickListener;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.math.MathKt;

import base.BaseDialogFragment;

public final class AlertDialogFragment extends BaseDialogFragment {
    public final String message;

    public final String title;

    public final String leftText;
    public final Function0<Unit> onLeftClick;
    public final String rightText;
    public final Function0<Unit> onRightClick;

    /**
     * Zero disables reporting; any other value is passed through PopupType.codeOf before it is
     * sent.
     */
    public final int reportType;

    /**
     * The left action is always null with this constructor, and only the right (confirm) button
     * carries a caller-supplied action.
     */
    public AlertDialogFragment(String message, int reportType, Function0 onConfirm) {
        this.message = message;
        this.reportType = reportType;
        this.title = ResourceTextHelper.getString(com.miravia.aiasst.R.string.def_alert_title);
        this.leftText = ResourceTextHelper.getString(com.miravia.aiasst.R.string.cancel);
        this.onLeftClick = null;
        this.rightText = ResourceTextHelper.getString(com.miravia.aiasst.R.string.confirm);
        this.onRightClick = onConfirm;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        int reportType = this.reportType;
        // A type of 0 means the popup is not reported
        if (reportType != 0) {
            // The type is mapped through PopupType.codeOf before it is reported, so the number sent can
            // differ from reportType.
            String labels = ConfigStore.buildParam("type", String.valueOf(PopupType.codeOf(reportType)));
            // A report is sent only when the built labels are non-empty and Analytics.client is
            // set; with a null client, the event is silently dropped.
            if (!TextUtils.isEmpty("aiasstadr_popup") && !TextUtils.isEmpty(labels)) {
                KSupportClientWrap client = Analytics.client;
                if (client != null) {
                    client.report(labels, "aiasstadr_popup");
                }
            }
        }
        ((AlertDialogBinding) getBinding()).titleView.setText(this.title);
        ((AlertDialogBinding) getBinding()).contentView.setText(this.message);
        TextView leftView = ((AlertDialogBinding) getBinding()).leftButton;
        Intrinsics.checkNotNullExpressionValue(leftView, "binding.tvBtnLeft");
        // setTextOrHide settles the left button's visibility here, and the divider checks below
        // read that result.
        NavigationUtilsKt.setTextOrHide(leftView, this.leftText);
        ((AlertDialogBinding) getBinding()).leftButton.setOnClickListener(new ClickListener(7, this));
        TextView rightView = ((AlertDialogBinding) getBinding()).rightButton;
        Intrinsics.checkNotNullExpressionValue(rightView, "binding.tvBtnRight");
        NavigationUtilsKt.setTextOrHide(rightView, this.rightText);
        ((AlertDialogBinding) getBinding()).rightButton.setOnClickListener(new ViewClickListener(4, this));
        // The divider between the buttons is shown only when both buttons are visible
        View btnDividing = ((AlertDialogBinding) getBinding()).btnDividerView;
        Intrinsics.checkNotNullExpressionValue(btnDividing, "binding.vBtnDividing");
        // For example, a visible right button with a gone left button hides this divider but
        // leaves the upper one visible.
        boolean bothVisible = ((AlertDialogBinding) getBinding()).leftButton.getVisibility() == View.VISIBLE
                && ((AlertDialogBinding) getBinding()).rightButton.getVisibility() == View.VISIBLE;
        btnDividing.setVisibility(bothVisible ? View.VISIBLE : View.GONE);
        // The divider above the buttons is hidden when both buttons are gone
        View dividing = ((AlertDialogBinding) getBinding()).dividerView;
        Intrinsics.checkNotNullExpressionValue(dividing, "binding.vDividing");
        boolean bothGone = ((AlertDialogBinding) getBinding()).leftButton.getVisibility() == View.GONE
                && ((AlertDialogBinding) getBinding()).rightButton.getVisibility() == View.GONE;
        // Only when both buttons are GONE does the upper divider disappear; a button that is
        // merely INVISIBLE keeps it shown.
        dividing.setVisibility(bothGone ? View.GONE : View.VISIBLE);
    }

    @Override
    public final DialogConfig createDialogConfig() {
        DialogConfig dialogConfig = new DialogConfig(0);
        // The height wraps the content; the width is measured below.
        dialogConfig.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        DisplayMetrics displayMetrics = requireActivity().getResources().getDisplayMetrics();
        // The width in pixels comes from the activity's display metrics, minus 55dp converted with
        // the system metrics and rounded. At 1080px wide and density 3.0, 55dp is 165px, giving
        // 915px. Only the Size's width is read.
        dialogConfig.width = new Size(displayMetrics.widthPixels, displayMetrics.heightPixels).getWidth() - MathKt.roundToInt(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 55, Resources.getSystem().getDisplayMetrics()));
        // The backdrop is a translucent black color resource.
        dialogConfig.backgroundColor = ResourceTextHelper.getColor(com.miravia.aiasst.R.color.black_transparent_80);
        return dialogConfig;
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return AlertDialogBinding.inflate(inflater);
    }
}
