package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivavik.fast.view.FastTextView;
import com.miravia.aiasst.R;

/**
 * Base for the buy-VIP dialog: the close icon, the first benefit line and the content area that
 * leads to the VIP page. It has no bound variables.
 */
public abstract class VipBenefitsBinding extends ViewDataBinding {
    public static final int defaultBindingId = 0;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final FastTextView firstBenefitText;
    @NonNull
    public final View contentView;

    public VipBenefitsBinding(@Nullable Object bindingComponent, @NonNull View root, ImageView closeButton, FastTextView firstBenefitText, View contentView) {
        // No observable fields are tracked, since the layout binds no variables.
        super(bindingComponent, root, 0);
        this.closeButton = closeButton;
        this.firstBenefitText = firstBenefitText;
        this.contentView = contentView;
    }

    @NonNull
    public static VipBenefitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Always uses dialog_buy_vip with the default binding component. With attachToRoot true,
        // the root is added to the given parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_buy_vip, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VipBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_buy_vip, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static VipBenefitsBinding bind(@NonNull View view) {
        // The view must be the root of an inflated dialog_buy_vip layout.
        return (VipBenefitsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_buy_vip);
    }
}
