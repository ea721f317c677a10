/*
 * Concrete binding for the load-state layout. It finds the progress bar, failure flow and texts by
 * id, hands them to LoadStateBinding and registers itself on the root view. The layout binds no
 * variables or observables. The dirty flag therefore only records that a pass is pending, and
 * executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.Nullable;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.mivavik.fast.view.FastTextView;
import com.miravia.aiasst.R;

public final class LoadingFailBinding extends LoadStateBinding {
    /**
     * Maps view ids to slots in the array that mapBindings returns. The constructor reads slot 0
     * as the root, so the ids take slots 1 to 4.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pb_loading, 1);
        sViewsWithIds.put(R.id.flow_fail, 2);
        sViewsWithIds.put(R.id.tv_fail, 3);
        sViewsWithIds.put(R.id.tv_retry, 4);
    }

    public LoadingFailBinding(View root, DataBindingComponent bindingComponent) {
        // 5 is the array size: the root plus the four ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private LoadingFailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Flow) bindings[2], (ProgressBar) bindings[1], (FastTextView) bindings[3], (TextView) bindings[4]);
        // -1 keeps the flags nonzero until invalidateAll sets them to 1.
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root, so a later bind on the same view finds it rather than
        // creating another.
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and schedules a pass, so hasPendingBindings returns true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout has no variables, so every id is refused.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
