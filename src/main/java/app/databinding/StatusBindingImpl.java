/*
 * Binds the fragment_web_view layout to one string variable shown in contentView. The constructor
 * maps five slots, clears the lookup tags of the two expression-bound views and invalidates.
 * setText or setVariable then stores the text and marks bit 0x1. executeBindings takes and clears
 * the bits under the lock, runs the root insets setup on 0x4 and writes the text whenever 0x1 or
 * 0x4 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.Nullable;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.mivavik.fast.view.FastTextView;
import com.miravia.aiasst.BR;
import com.miravia.aiasst.R;
import com.miravia.aiasst.view.LoadStateView;

import app.ui.util.ViewAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class StatusBindingImpl extends StatusBinding {

  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_back, 2);
    sViewsWithIds.put(R.id.pb, 3);
    sViewsWithIds.put(R.id.sv, 4);
  }

  public StatusBindingImpl(View root, DataBindingComponent bindingComponent) {
    // 5 slots: the root, contentView found by its tag in slot 1, and the three ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private StatusBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[2]
        , (LoadStateView) bindings[4]
        , (FastTextView) bindings[1]
        );
    // the progress bar has no field of its own but is still type-checked
    ProgressBar progressBar = (ProgressBar) bindings[3];
    this.rootLayout.setTag(null);
    this.contentView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
  public final void setText(java.lang.String text) {
    this.mText = text;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // BR.text is the layout's variable id for the text.
    notifyPropertyChanged(BR.text);
    super.requestRebind();
  }

  @Override
  public final void onRetry() {
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any other variable id returns false without touching the binding.
    if (BR.text == variableId) {
      setText((String) variable);
      return true;
    }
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
    java.lang.String text = mText;

    // 0x4 is set only by invalidateAll, so a text change alone never redoes the insets setup.
    if ((dirtyFlags & 0x4L) != 0) {
        ViewAdapters.configureRootView(this.rootLayout, true, false);
    }
    // 0x5 covers both cases: setText after the first pass leaves dirtyFlags at 0x1, and 0x1 & 0x5
    // is nonzero, so the new text is written.
    if ((dirtyFlags & 0x5L) != 0) {
        TextViewBindingAdapter.setText(this.contentView, text);
    }
  }
}
