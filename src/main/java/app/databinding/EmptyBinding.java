/*
 * Concrete binding for item_chat_date that maps only the root view, clears its tag and tracks one
 * pending bit; with no variables to apply, each rebind just clears that bit.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miravia.aiasst.R;

public final class EmptyBinding extends app.databinding.EmptyBaseBinding {
    public long mDirtyFlags = -1L;

    public EmptyBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // One slot, the root, with no included layouts and no id table.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private EmptyBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root);

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root so a later bind on it returns this instance.
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing to refresh; clearing the bits ends the pending state.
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
        // No variables exist, so every id is rejected.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Marks a pending rebind, which executeBindings settles by clearing.
            mDirtyFlags = 2L;
        }

        requestRebind();
    }
}
