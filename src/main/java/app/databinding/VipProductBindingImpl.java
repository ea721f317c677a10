/*
 * Shows a VIP product's page details. setProduct stores the product, sets bit 0x1 and requests a
 * rebind. executeBindings then reads the product's page detail once and passes each of its five
 * strings to setPriceText for the matching view. The origin fee and the current fee are passed a
 * TRUE style flag; the other three get null. The product is a plain object, so changes inside it
 * appear only after another setProduct or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.Nullable;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivavik.fast.view.FastTextView;
import com.miravia.aiasst.BR;
import com.miravia.aiasst.R;
import com.miravia.aiasst.data.entity.VipProduct;
import com.miravia.aiasst.data.entity.VipProductDetail;
import com.miravia.aiasst.vip.VipViewModel;

import app.ui.util.BindingUtilsKt;

public final class VipProductBindingImpl extends VipProductBinding {

    /**
     * Maps v_bg to slot 6 so that mapBindings can find the background by its plain id.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty flag
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.v_bg, 6);
    }

    public VipProductBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Seven slots: slots 0 to 5 are found by binding tags, and slot 6 through sViewsWithIds.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private VipProductBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots go in the base constructor's order: 2 is discount, 4 origin fee, 5 bottom, 3
        // current fee, 1 title and 6 background.
        super(bindingComponent, root
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (FastTextView) bindings[3]
            , (TextView) bindings[1]
            , (View) bindings[6]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.discountDescText.setTag(null);
        this.originFeeText.setTag(null);
        this.bottomText.setTag(null);
        this.currentFeeText.setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VipProduct product = mProduct;
        // Mask 0x5 covers the product bit 0x1 and the full-rebind bit 0x4. For example, flags of
        // 0x1 or 0x4 rewrite all five texts, while flags of 0 write nothing.
        boolean needsRebind = (dirtyFlags & 0x5L) != 0;
        String productPageDetailCurrentFee = null;
        String productPageDetailBottom = null;
        String productPageDetailDiscountDesc = null;
        String productPageDetailOriginFee = null;
        String productPageDetailTitle = null;
        if (needsRebind) {
            // A null product or a null page detail leaves all five strings null, and they are
            // still passed to setPriceText.
            VipProductDetail productPageDetail = product != null ? product.getPage_detail() : null;
            if (productPageDetail != null) {
                productPageDetailCurrentFee = productPageDetail.getCurrent_fee();
                productPageDetailBottom = productPageDetail.getBottom();
                productPageDetailDiscountDesc = productPageDetail.getDiscount_desc();
                productPageDetailOriginFee = productPageDetail.getOrigin_fee();
                productPageDetailTitle = productPageDetail.getTitle();
            }
        }
        if (needsRebind) {
            BindingUtilsKt.setPriceText(this.discountDescText, productPageDetailDiscountDesc, null);
            // One TRUE value is shared by the two fee views; the descriptive fields pass null
            // instead.
            Boolean priceStyle = Boolean.TRUE;
            BindingUtilsKt.setPriceText(this.originFeeText, productPageDetailOriginFee, priceStyle);
            BindingUtilsKt.setPriceText(this.bottomText, productPageDetailBottom, null);
            BindingUtilsKt.setPriceText(this.currentFeeText, productPageDetailCurrentFee, priceStyle);
            BindingUtilsKt.setPriceText(this.titleText, productPageDetailTitle, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-rebind bit and lies inside the 0x5 mask, so the first pass writes
            // every text.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The product id is checked first. A recognised id returns true, which tells the caller
        // the variable was handled.
        if (BR.product == variableId) {
            setProduct((VipProduct) variable);
            return true;
        }
        if (BR.viewModel == variableId) {
            setViewModel((VipViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered (the field count is 0), so there is never a field change to
        // handle.
        return false;
    }

    @Override
    public final void setProduct(VipProduct product) {
        this.mProduct = product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners on this binding are told about the new product before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.product);
        requestRebind();
    }

    @Override
    public final void setViewModel(VipViewModel viewModel) {
    }
}
