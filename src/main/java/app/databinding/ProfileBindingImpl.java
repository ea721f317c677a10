/*
 * Binds the fragment_user_info layout to an AppViewModel so the nickname view follows
 * state.currentUserInfo. setState or setVariable stores the model and marks bit 0x2, a new value
 * from the registered flow marks 0x1, and invalidateAll marks 0x4. executeBindings snapshots and
 * clears these bits under the lock, re-registers the flow, reads the current UserInfo and writes
 * its nickname. It runs the root insets setup only when 0x4 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;

import com.mivavik.fast.view.FastTextView;
import com.mivavik.fast.view.rounded.RoundedImageView;
import com.miravia.aiasst.BR;
import com.miravia.aiasst.R;
import com.miravia.aiasst.data.entity.UserInfo;

import app.ui.util.ViewAdapters;
import app.di.AppViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ProfileBindingImpl extends ProfileBinding {

  public static final SparseIntArray sViewsWithIds;

  public final ConstraintLayout mboundView0;

  /**
   * -1 sets every bit until the constructor's invalidateAll narrows it to 0x4.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.iv_back, 3);
    sViewsWithIds.put(R.id.iv_avatar, 4);
    sViewsWithIds.put(R.id.tv_sign_out, 5);
    sViewsWithIds.put(R.id.tv_delete_account, 6);
  }

  public ProfileBindingImpl(View root, DataBindingComponent bindingComponent) {
    // 7 slots: the root, the nickname view found by its tag in slot 1, and the five ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private ProfileBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (ImageView) bindings[3]
        , (TextView) bindings[6]
        , (FastTextView) bindings[5]
        , (TextView) bindings[1]
        );
    // views without a field of their own are still type-checked
    RoundedImageView avatarView = (RoundedImageView) bindings[4];
    FastTextView titleView = (FastTextView) bindings[2];
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The nickname view is bound by an expression, so its lookup tag is cleared here, like the
    // root's.
    this.nicknameView.setTag(null);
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
  public final void setState(AppViewModel state) {
    this.mState = state;
    synchronized(this) {
      // Under the 0x7 masks this reruns the flow registration and the nickname write, but not the
      // insets setup.
      mDirtyFlags |= 0x2L;
    }
    // BR.state must agree with the id the layout uses for the state variable.
    notifyPropertyChanged(BR.state);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any other id is refused with false, so callers can tell the layout has no such variable.
    if (BR.state == variableId) {
      setState((AppViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Local field 0 is the currentUserInfo flow registered in executeBindings.
      case 0 :
        return onChangeStateCurrentUserInfo((kotlinx.coroutines.flow.MutableStateFlow) object, fieldId);
    }
    return false;
  }
  private boolean onChangeStateCurrentUserInfo(
      kotlinx.coroutines.flow.MutableStateFlow stateCurrentUserInfo,
      int fieldId) {
    // field id 0 stands for all properties
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      // true tells the base class that a rebind is needed.
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AppViewModel state = mState;
    kotlinx.coroutines.flow.MutableStateFlow stateCurrentUserInfo = null;
    java.lang.String stateCurrentUserInfoNickname = null;
    UserInfo stateCurrentUserInfoGetValue = null;

    // Example: after setState alone, dirtyFlags is 0x2, and 0x2 & 0x7 is nonzero, so this block
    // runs while the 0x4 block below is skipped.
    if ((dirtyFlags & 0x7L) != 0) {
        if (state != null) {
            stateCurrentUserInfo = state.currentUserInfo;
        }
        // Registering a null flow drops any earlier registration, so clearing the state stops
        // updates from the old flow.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, stateCurrentUserInfo);

        if (stateCurrentUserInfo != null) {
            stateCurrentUserInfoGetValue = (UserInfo) stateCurrentUserInfo.getValue();
        }

        if (stateCurrentUserInfoGetValue != null) {
            stateCurrentUserInfoNickname = stateCurrentUserInfoGetValue.getNickname();
        }
    }
    if ((dirtyFlags & 0x4L) != 0) {
        // Runs only on a full rebind, so the insets setup is done once and not redone on data
        // changes.
        ViewAdapters.configureRootView(this.mboundView0, true, false);
    }
    if ((dirtyFlags & 0x7L) != 0) {
        TextViewBindingAdapter.setText(this.nicknameView, stateCurrentUserInfoNickname);
    }
  }
}
