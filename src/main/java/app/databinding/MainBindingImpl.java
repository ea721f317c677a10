/*
 * Wires the activity_container layout to its binding. The constructor maps the root and the
 * fragmentNavHost container, tags the root with this binding and invalidates it. The first
 * executeBindings sees bit 0x1 and runs ViewAdapters.configureRootView on the root. Later passes
 * do nothing unless invalidateAll is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.Nullable;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import com.miravia.aiasst.R;

import app.ui.util.ViewAdapters;

/**
 * Holds no variables; the only work is the one-time insets setup on the root.
 */
public final class MainBindingImpl extends MainBinding {

  public static final SparseIntArray sViewsWithIds;

  public final ConstraintLayout mboundView0;

  /**
   * All bits start set, so the first executeBindings always applies the insets setup.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    // The container sits in slot 1; slot 0 is the root ConstraintLayout.
    sViewsWithIds.put(R.id.fragmentNavHost, 1);
  }

  public MainBindingImpl(View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private MainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (FragmentContainerView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the tag the root carried for lookup, since its slot is now resolved.
    this.mboundView0.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
        // The flags are passed as false and true here, while the profile, status and vip bindings
        // pass true and false.
        ViewAdapters.configureRootView(this.mboundView0, false, true);
    }
  }
}
