/*
 * Gives typed access to the fragment_user_info layout's back button, delete-account and sign-out
 * views and nickname text, plus the AppViewModel held in mState. The implementation reads
 * mState.currentUserInfo on each rebind, so setState is how callers supply the nickname. Instances
 * come from the inflate overloads or from bind through the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;

import com.mivavik.fast.view.FastTextView;

import app.di.AppViewModel;
import com.miravia.aiasst.R;

public abstract class ProfileBinding extends ViewDataBinding {
  public static final int defaultBindingId = 0;

  public final ImageView backButton;

  public final TextView deleteAccountView;

  public final FastTextView signOutView;

  public final TextView nicknameView;

  /**
   * Set through setState and may be null; in that case the nickname view is bound to null.
   */
  public AppViewModel mState;

  public ProfileBinding(Object _bindingComponent, View _root,
      ImageView backButton, TextView deleteAccountView, FastTextView signOutView,
      TextView nicknameView) {
    // One observed local field: the currentUserInfo flow read from mState.
    super(_bindingComponent, _root, 1);
    this.backButton = backButton;
    this.deleteAccountView = deleteAccountView;
    this.signOutView = signOutView;
    this.nicknameView = nicknameView;
  }

  public abstract void setState(AppViewModel state);

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_info, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ProfileBinding bind(@NonNull View view) {
    return (ProfileBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_user_info);
  }
}
