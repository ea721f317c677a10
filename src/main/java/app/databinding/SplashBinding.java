/*
 * Concrete binding for the start-page layout. It maps the logo and a top space by id and keeps the
 * root ConstraintLayout. On each full pass it hands that root to ViewAdapters.configureRootView.
 * No variables or observables are bound, so once that pass has run, executeBindings does nothing
 * until invalidateAll is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.Nullable;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.miravia.aiasst.R;

import app.ui.util.ViewAdapters;

public final class SplashBinding extends LogoBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        // space_top gets a slot so that mapBindings fills it, but no field keeps it.
        sViewsWithIds.put(R.id.space_top, 1);
        sViewsWithIds.put(R.id.iv_logo, 2);
    }

    public SplashBinding(View root, DataBindingComponent bindingComponent) {
        // 3 slots: the root at 0, space_top at 1 and iv_logo at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private SplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[2]);
        // -1 keeps the binding dirty until invalidateAll sets the flags to 1.
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag the layout put on the root; the root is reached through mboundView0 from
        // here on.
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are read and cleared inside the lock. A flag set while the views update
            // therefore starts a new pass and is not lost.
            this.mDirtyFlags = 0;
        }
        if ((dirtyFlags & 1) != 0) {
            // This runs only while bit 1 is set. invalidateAll sets it, and nothing else in this class
            // does.
            ViewAdapters.configureRootView(this.mboundView0, true, false);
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
