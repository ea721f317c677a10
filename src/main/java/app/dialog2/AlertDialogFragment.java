package app.dialog2;

import util.ResourceTextHelper;

import config.ConfigStore;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Size;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.activity.n_2;
import androidx.viewbinding.ViewBinding;

import app.dialog.ClickListener;
import app.dialog.DialogConfig;

import app.ui.util.NavigationUtilsKt;

import com.cmcm.support.KSupportClientWrap;

import databinding.DialogAlertBinding;

import analytics.Analytics;

import kotlin.Unit;

import listener.ViewClickListener;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import ext.CollectionUtilsKt;

import base.BaseDialogFragment;

/**
 * Two-button alert with a fixed default title, a cancel button on the left that runs no callback,
 * and a confirm button on the right that runs the given callback.
 */
public final class AlertDialogFragment extends BaseDialogFragment {

    public final String message;

    public final String title;

    public final String leftText;
    public final Function0<Unit> onLeftClick;
    public final String rightText;
    public final Function0<Unit> onRightClick;

    public final int reportType;

    /**
     * The reportType value is passed to the popup report when the view is created; 0 turns that
     * report off.
     */
    public AlertDialogFragment(String str, int i, Function0 function0) {
        String string = ResourceTextHelper.getString(com.miravia.aiasst.R.string.def_alert_title);
        String string2 = ResourceTextHelper.getString(com.miravia.aiasst.R.string.cancel);
        String string3 = ResourceTextHelper.getString(com.miravia.aiasst.R.string.confirm);
        this.message = str;
        this.reportType = i;
        this.title = string;
        this.leftText = string2;
        this.onLeftClick = null;
        this.rightText = string3;
        this.onRightClick = function0;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        int reportType = this.reportType;
        // A type of 0 means the popup is not reported
        if (reportType != 0) {
            // The type is mapped through n_2.c before it is reported, so the number sent can
            // differ from reportType.
            String adReportLog = ConfigStore.buildQuery("type", String.valueOf(n_2.c(reportType)));
            if (!TextUtils.isEmpty("aiasstadr_popup") && !TextUtils.isEmpty(adReportLog)) {
                KSupportClientWrap client = Analytics.client;
                // When no analytics client is set, the report is dropped with no error.
                if (client != null) {
                    client.report(adReportLog, "aiasstadr_popup");
                }
            }
        }
        ((DialogAlertBinding) getBinding()).tvTitle.setText(this.title);
        ((DialogAlertBinding) getBinding()).tvMessage.setText(this.message);
        TextView leftView = ((DialogAlertBinding) getBinding()).tvBtnLeft;
        Intrinsics.checkNotNullExpressionValue(leftView, "binding.tvBtnLeft");
        // A null or empty label hides the button, and the divider checks below depend on that
        // visibility.
        NavigationUtilsKt.setTextOrHide(leftView, this.leftText);
        ((DialogAlertBinding) getBinding()).tvBtnLeft.setOnClickListener(new ClickListener(7, this));
        TextView rightView = ((DialogAlertBinding) getBinding()).tvBtnRight;
        Intrinsics.checkNotNullExpressionValue(rightView, "binding.tvBtnRight");
        NavigationUtilsKt.setTextOrHide(rightView, this.rightText);
        ((DialogAlertBinding) getBinding()).tvBtnRight.setOnClickListener(new ViewClickListener(4, this));
        // The divider between the buttons is shown only when both buttons are visible
        View btnDividing = ((DialogAlertBinding) getBinding()).vBtnDividing;
        Intrinsics.checkNotNullExpressionValue(btnDividing, "binding.vBtnDividing");
        // This must run after both setTextOrHide calls, because it reads the visibility those
        // calls set.
        boolean bothVisible = ((DialogAlertBinding) getBinding()).tvBtnLeft.getVisibility() == View.VISIBLE
                && ((DialogAlertBinding) getBinding()).tvBtnRight.getVisibility() == View.VISIBLE;
        btnDividing.setVisibility(bothVisible ? View.VISIBLE : View.GONE);
        // The divider above the buttons is hidden when both buttons are gone
        View dividing = ((DialogAlertBinding) getBinding()).vDividing;
        Intrinsics.checkNotNullExpressionValue(dividing, "binding.vDividing");
        boolean bothGone = ((DialogAlertBinding) getBinding()).tvBtnLeft.getVisibility() == View.GONE
                && ((DialogAlertBinding) getBinding()).tvBtnRight.getVisibility() == View.GONE;
        dividing.setVisibility(bothGone ? View.GONE : View.VISIBLE);
    }

    @Override
    public final DialogConfig createDialogConfig() {
        DialogConfig dialogConfig = new DialogConfig(0);
        // A height of -2 is read as wrap-content; the width is measured below.
        dialogConfig.height = -2;
        DisplayMetrics displayMetrics = b0().getResources().getDisplayMetrics();
        // The width is the screen width minus 55dp converted to pixels, e.g. a 1080px screen at
        // density 3 gives 1080 - 165 = 915px.
        dialogConfig.width = new Size(displayMetrics.widthPixels, displayMetrics.heightPixels).getWidth() - CollectionUtilsKt.getInt(TypedValue.applyDimension(1, 55, Resources.getSystem().getDisplayMetrics()));
        dialogConfig.backgroundColor = ResourceTextHelper.getColor(com.miravia.aiasst.R.color.black_transparent_80);
        return dialogConfig;
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return DialogAlertBinding.inflate(inflater);
    }
}
