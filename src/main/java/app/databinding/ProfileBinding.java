package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.mivavik.fast.view.FastTextView;

import app.di.AppViewModel;

/**
 * Base for the profile layout binding; the concrete subclass wires the views and decides when each
 * one is rebound.
 */
public abstract class ProfileBinding extends ViewDataBinding {
  public static final int ZERO = 0;

  public final ImageView backButton;

  public final TextView deleteAccountView;

  public final FastTextView signOutView;

  public final TextView nicknameView;

  public AppViewModel mState;

  public ProfileBinding(Object _bindingComponent, View _root,
      ImageView backButton, TextView deleteAccountView, FastTextView signOutView,
      TextView nicknameView) {
    // The 1 is the count of observable fields this binding watches, matching the single flow the
    // subclass registers.
    super(_bindingComponent, 1, _root);
    this.backButton = backButton;
    this.deleteAccountView = deleteAccountView;
    this.signOutView = signOutView;
    this.nicknameView = nicknameView;
  }

  public abstract void setState(AppViewModel state);
}
