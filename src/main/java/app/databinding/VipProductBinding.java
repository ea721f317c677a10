/*
 * Gives the layout item_vip_product a typed binding with five text fields, a background view and a
 * bound VipProduct. The inflate factories and bind use the default component and return the mapped
 * subclass cast to this type. Subclasses implement setProduct and setViewModel; no view model
 * field is declared here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;
import com.miravia.aiasst.R;

import com.mivavik.fast.view.FastTextView;
import com.miravia.aiasst.data.entity.VipProduct;
import com.miravia.aiasst.vip.VipViewModel;

public abstract class VipProductBinding extends ViewDataBinding {
    public VipProduct mProduct;
    public final TextView discountDescText;
    public final TextView originFeeText;
    public final TextView bottomText;
    /**
     * currentFeeText is the only FastTextView among the text fields; the other four are plain
     * TextViews.
     */
    public final FastTextView currentFeeText;
    public final TextView titleText;
    /**
     * In the implementation, bgView is found through a plain view id rather than a binding tag.
     */
    public final View bgView;

    public VipProductBinding(Object _bindingComponent, View _root
        , TextView discountDescText
        , TextView originFeeText
        , TextView bottomText
        , FastTextView currentFeeText
        , TextView titleText
        , View bgView
    ) {
        // A local field count of 0 means nothing inside the product is observed, so its values
        // reach the views only through setProduct or a full rebind.
        super(_bindingComponent, _root, 0);
        this.discountDescText = discountDescText;
        this.originFeeText = originFeeText;
        this.bottomText = bottomText;
        this.currentFeeText = currentFeeText;
        this.titleText = titleText;
        this.bgView = bgView;
    }

    public abstract void setProduct(VipProduct product);

    public abstract void setViewModel(VipViewModel viewModel);

    @NonNull
    public static VipProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_vip_product, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VipProductBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, the layout parameters on the XML root take effect only once a
        // caller adds the view to a container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_vip_product, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static VipProductBinding bind(@NonNull View view) {
        // The layout id tells ViewDataBinding which binding class to build for the given view.
        return (VipProductBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_vip_product);
    }
}
