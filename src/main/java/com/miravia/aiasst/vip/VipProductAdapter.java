/*
 * Binds each VipProduct to an item layout and tracks which item is shown as selected. convert
 * fills the binding with the product and view model. When the item's product id equals the view
 * model's selectedProductId, it moves the selected state from the previous selectedBinding's
 * background to this one. Each background also gets a PlanClickListener built from the adapter,
 * binding, fragment and product.
 */
package com.miravia.aiasst.vip;

import android.graphics.Paint;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.miravia.aiasst.R;
import com.miravia.aiasst.data.entity.VipProduct;

import app.databinding.VipProductBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.vip.ui.PlanClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class VipProductAdapter extends BaseQuickAdapter<VipProduct, BaseDataBindingHolder<VipProductBinding>> {
    public final VipFragment fragment;
    /**
     * Binding whose bgView was last marked selected; it stays null until an item matching
     * selectedProductId is bound.
     */
    public VipProductBinding selectedBinding;

    public VipProductAdapter(VipFragment fragment) {
        super(R.layout.item_vip_product, null);
        this.fragment = fragment;
    }

    @Override
    public final void convert(BaseDataBindingHolder<VipProductBinding> baseViewHolder, VipProduct item) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        var binding = baseViewHolder.getDataBinding();
        if (binding != null) {
            binding.setProduct(item);
            binding.setViewModel(fragment.getViewModel());
            // Strike through the original price.
            binding.originFeeText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            if (Intrinsics.areEqual(fragment.getViewModel().selectedProductId.getValue(), item.getProduct_id())) {
                // When the matching binding is already the tracked one nothing changes; otherwise
                // the old background is deselected first, so at most one tracked background is
                // selected.
                if (!Intrinsics.areEqual(this.selectedBinding, binding)) {
                    View selectedBgView;
                    var selectedBinding = this.selectedBinding;
                    if(selectedBinding != null) {
                        selectedBgView = selectedBinding.bgView;
                    }else{
                        selectedBgView = null;
                    }
                    if(selectedBgView != null) {
                        selectedBgView.setSelected(false);
                    }
                    this.selectedBinding = binding;
                    View bgView = binding.bgView;
                    if(bgView != null) {
                        bgView.setSelected(true);
                    }
                }
            }

            View bgView = binding.bgView;
            // Set again on every bind, so the listener always holds the item this holder currently
            // shows.
            bgView.setOnClickListener(new PlanClickListener(this,binding,fragment,item));
        }
    }
}
