/*
 * Binds the dialog_agree_terms layout, which carries no variables or expressions. The constructor
 * maps six slots by id, passes the content, no and yes views to the base class, tags the root with
 * this binding and invalidates it. executeBindings then only clears the dirty bits, and
 * setVariable and onFieldChange refuse everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.Nullable;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.mivavik.fast.view.FastTextView;
import com.miravia.aiasst.R;

public final class YesNoDialogBindingImpl extends YesNoDialogBinding {

  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot indexes for mapBindings; slot 0 is the root, and the five ids fill slots 1 to 5.
    sViewsWithIds.put(R.id.cl_dialog, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.tv_content, 3);
    sViewsWithIds.put(R.id.tv_no, 4);
    sViewsWithIds.put(R.id.tv_yes, 5);
  }

  public YesNoDialogBindingImpl(View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private YesNoDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (TextView) bindings[3]
        , (FastTextView) bindings[4]
        , (FastTextView) bindings[5]
        );
    // views without a field of their own are still type-checked
    ConstraintLayout dialogLayout = (ConstraintLayout) bindings[1];
    FastTextView titleView = (FastTextView) bindings[2];
    ((ConstraintLayout) bindings[0]).setTag(null);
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
    // Returning false for every id tells callers that any variable they try to set is not part of
    // this layout.
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // There is nothing to apply, so clearing the bits is all it takes for hasPendingBindings to
      // report false.
      mDirtyFlags = 0;
    }
  }
}
