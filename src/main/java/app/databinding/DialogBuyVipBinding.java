/*
 * Binding for a buy-VIP dialog layout with no variables. It maps eleven views, hands the close
 * image, the first benefits text and the content view to VipBenefitsBinding, and binds nothing
 * else. executeBindings only clears the dirty bits, so the views keep what the layout or outside
 * code gives them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivavik.fast.view.FastTextView;
import com.miravia.aiasst.R;

public final class DialogBuyVipBinding extends VipBenefitsBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    public DialogBuyVipBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private DialogBuyVipBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 10 is the close image, 5 the first benefits text and 2 the content view.
        super(bindingComponent, root, (ImageView) bindings[10], (FastTextView) bindings[5], (View) bindings[2]);
        // Each cast fails with ClassCastException if the layout's view at that slot has another
        // type.
        ConstraintLayout contentLayout = (ConstraintLayout) bindings[1];
        Flow benefitsFlow = (Flow) bindings[8];
        Space topSpace = (Space) bindings[3];
        FastTextView benefits2View = (FastTextView) bindings[6];
        FastTextView benefits3View = (FastTextView) bindings[7];
        FastTextView buyView = (FastTextView) bindings[9];
        FastTextView titleTextView = (FastTextView) bindings[4];

        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // With no variables there is nothing to refresh; zeroing the bits just ends the
            // pending state.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Marks a pending full rebind, which executeBindings settles by clearing.
            mDirtyFlags = 2L;
        }

        requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_content, 1);
        sViewsWithIds.put(R.id.v_content, 2);
        sViewsWithIds.put(R.id.space_top, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_benefits_1, 5);
        sViewsWithIds.put(R.id.tv_benefits_2, 6);
        sViewsWithIds.put(R.id.tv_benefits_3, 7);
        sViewsWithIds.put(R.id.flow_benefits, 8);
        sViewsWithIds.put(R.id.tv_buy, 9);
        sViewsWithIds.put(R.id.iv_close, 10);
    }
}
