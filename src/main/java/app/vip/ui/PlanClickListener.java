/*
 * Handles a click on one VIP product item. It moves the selection highlight from the adapter's
 * previous item to the clicked one and publishes the product's id as the view model's selected
 * product. The adapter's selectedBinding is the state that all items' listeners share.
 */
package app.vip.ui;

import android.view.View;

import com.miravia.aiasst.data.entity.VipProduct;
import com.miravia.aiasst.vip.VipFragment;
import com.miravia.aiasst.vip.VipProductAdapter;
import com.miravia.aiasst.vip.VipViewModel;

import app.databinding.VipProductBinding;

import kotlin.jvm.internal.Intrinsics;

public final class PlanClickListener implements View.OnClickListener {
    public final VipProductAdapter adapter;
    public final VipProductBinding binding;
    public final VipFragment fragment;
    public final VipProduct product;

    public PlanClickListener(VipProductAdapter adapter, VipProductBinding binding, VipFragment fragment, VipProduct product) {
        this.adapter = adapter;
        this.binding = binding;
        this.fragment = fragment;
        this.product = product;
    }

    @Override
    public final void onClick(View view) {
        PlanClickListener.selectProduct(this.adapter, this.binding, this.fragment, this.product, view);
    }

    private static void selectProduct(VipProductAdapter adapter, VipProductBinding binding, VipFragment fragment, VipProduct item, View view) {
        // Each argument must be non-null; a null one throws before any state changes.
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        Intrinsics.checkNotNullParameter(fragment, "this$1");
        Intrinsics.checkNotNullParameter(item, "$item");

        // A click on the item that is already selected does nothing, so the id is not set again.
        if (!Intrinsics.areEqual(adapter.selectedBinding, binding)) {
            View background;
            VipProductBinding selectedBinding = adapter.selectedBinding;
            if (selectedBinding != null) {
                background = selectedBinding.bgView;
            } else {
                background = null;
            }

            // The old highlight is cleared before selectedBinding is replaced; on the first click
            // there is no previous binding and nothing is cleared.
            if (background != null) {
                background.setSelected(false);
            }

            adapter.selectedBinding = binding;
            background = binding.bgView;
            if (background != null) {
                background.setSelected(true);
            }

            int sourceId = VipFragment.INITIAL_POSITION;
            VipViewModel viewModel = fragment.getViewModel();
            viewModel.getClass();
            String productId = item.getProduct_id();
            // This is the same selectedProductId that VipProductsCoroutine sets when the products
            // load.
            viewModel.selectedProductId.setValue(productId);
        }
    }
}
