/*
 * Binds the dialog_alert layout, which has no variables or expressions. The constructor finds each
 * view by id, hands the views to the base class, tags the root with this binding and schedules one
 * rebind. Because nothing is bound, executeBindings only clears the dirty bits, so
 * hasPendingBindings turns false after the first pass.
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

public final class AlertDialogBindingImpl extends AlertDialogBinding {

  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    // Values are slot indexes in the array that mapBindings fills; slot 0 is the root, and the
    // constructor casts each slot to the view type the base class expects.
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.tv_content, 2);
    sViewsWithIds.put(R.id.v_dividing, 3);
    sViewsWithIds.put(R.id.tv_btn_left, 4);
    sViewsWithIds.put(R.id.tv_btn_right, 5);
    sViewsWithIds.put(R.id.v_btn_dividing, 6);
  }

  public AlertDialogBindingImpl(View root, DataBindingComponent bindingComponent) {
    // 7 is the slot count: the root plus the six ids listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private AlertDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[2]
        , (FastTextView) bindings[1]
        , (View) bindings[6]
        , (View) bindings[3]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only flag this class sets; any nonzero value keeps hasPendingBindings true
        // until executeBindings runs.
        mDirtyFlags = 0x2L;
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
