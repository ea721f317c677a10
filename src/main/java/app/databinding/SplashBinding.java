package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.c_2;

import com.miravia.aiasst.R;

import app.ui.util.ViewAdapters;

/**
 * Binding for the splash layout. Bit 1 marks the first bind, which runs the root setup once.
 */
public final class SplashBinding extends LogoBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot 1 (space_top) is looked up but not stored.
        sparseIntArray.put(R.id.space_top, 1);
        sparseIntArray.put(R.id.iv_logo, 2);
    }

    public SplashBinding(View view, c_2 bindingComponent) {
        // 3 slots: the root, space_top and iv_logo.
        this(bindingComponent, view, ViewDataBinding.M(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private SplashBinding(c_2 bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (ImageView) objArr[2]);
        // -1 keeps the binding dirty until K sets the flags to 1.
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        K();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void E() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Read and clear under the lock, so the root setup runs only on the pass that consumed
            // bit 1.
            this.mDirtyFlags = 0;
        }
        if ((dirtyFlags & 1) != 0) {
            // This runs only while bit 1 is set. K sets it, and nothing else in this class does.
            ViewAdapters.configureRootView(this.mboundView0, true, false);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean I() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void K() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        P();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean N(int localFieldId, int fieldId, Object ref) {
        // No fields are observed, so this never marks the binding dirty.
        return false;
    }
}
