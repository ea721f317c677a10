/*
 * Shows a full-width VIP benefits popup and reports it to analytics as popup type 2 each time its
 * view is created. The first benefit line is built from three string resources, with the middle
 * part styled by BenefitStyle and the start and end left plain. The content area and the close
 * button get listeners built from this fragment. Taps outside do not cancel it, and the background
 * is not dimmed.
 */
package app.dialog2;

import util.ResourceTextHelper;

import app.config.ConfigStore;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import app.dialog.ClickListener;
import app.dialog.DialogConfig;

import com.cmcm.support.KSupportClientWrap;

import app.databinding.VipBenefitsBinding;

import text.TextStyle;

import app.report.Analytics;

import kotlin.Unit;

import listener.ViewClickListener;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import text.TextStyleKt;

import base.BaseDialogFragment;

public final class BuyVipDialog extends BaseDialogFragment {
    /**
     * Stateless styling function, shared as one INSTANCE; super(1) gives its arity of one
     * argument.
     */
    public static final class BenefitStyle extends Lambda<Unit> implements Function1<TextStyle, Unit> {
        public static final BenefitStyle INSTANCE = new BenefitStyle();

        public BenefitStyle() {
            super(1);
        }

        @Override
        public final Unit invoke(TextStyle style) {
            Intrinsics.checkNotNullParameter(style, "$this$appendFastTextStyle");
            // Sets the appended span to the fixed color value -5848 and leaves the other TextStyle
            // fields unchanged.
            style.color = -5848;
            return Unit.INSTANCE;
        }
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return VipBenefitsBinding.inflate(layoutInflater);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The report runs on every view creation, so a recreated view sends the type 2 event
        // again.
        String labels = ConfigStore.buildParam("type", String.valueOf(2));
        if (!TextUtils.isEmpty("aiasstadr_popup") && !TextUtils.isEmpty(labels)) {
            KSupportClientWrap client = Analytics.client;
            if (client != null) {
                client.report(labels, "aiasstadr_popup");
            }
        }
        VipBenefitsBinding binding = (VipBenefitsBinding) getBinding();
        // The segments are appended start, styled center, end; appendFastTextStyle's return value
        // is unused, so the styled part reaches the view only through this builder.
        SpannableStringBuilder builder = new SpannableStringBuilder().append(ResourceTextHelper.getString(com.miravia.aiasst.R.string.buy_vip_dialog_benefits_1_start));
        // The middle part of the benefit text is highlighted
        TextStyleKt.appendFastTextStyle(builder, ResourceTextHelper.getString(com.miravia.aiasst.R.string.buy_vip_dialog_benefits_1_center), BenefitStyle.INSTANCE);
        binding.firstBenefitText.setText(builder.append(ResourceTextHelper.getString(com.miravia.aiasst.R.string.buy_vip_dialog_benefits_1_end)));
        ((VipBenefitsBinding) getBinding()).contentView.setOnClickListener(new ClickListener(8, this));
        ((VipBenefitsBinding) getBinding()).closeButton.setOnClickListener(new ViewClickListener(5, this));
    }

    @Override
    public final DialogConfig createDialogConfig() {
        // It spans the full width and wraps its height over a dark translucent backdrop, and taps
        // outside do not cancel it.
        DialogConfig dialogConfig = new DialogConfig(0);
        dialogConfig.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogConfig.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogConfig.backgroundColor = ResourceTextHelper.getColor(com.miravia.aiasst.R.color.black_transparent_80);
        dialogConfig.canceledOnTouchOutside = false;
        dialogConfig.dimBackground = false;
        return dialogConfig;
    }

}
