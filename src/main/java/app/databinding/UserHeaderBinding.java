package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.mivavik.fast.view.rounded.RoundedImageView;
import com.miravia.aiasst.main.MainViewModel;

import app.chat.ChatMessageItem;

/**
 * Base for a user header binding with a view model and a list item as its state.
 */
public abstract class UserHeaderBinding extends ViewDataBinding {
  public static final int ZERO = 0;

  public final RoundedImageView avatarView;

  public final ImageView backButton;

  /**
   * A nested binding for an included layout, not a plain view.
   */
  public final ChildItemBinding headerStateView;

  public final TextView nicknameView;

  public MainViewModel mViewModel;

  public ChatMessageItem mState;

  public UserHeaderBinding(Object _bindingComponent, View _root,
      RoundedImageView avatarView, ImageView backButton, ChildItemBinding headerStateView,
      TextView nicknameView) {
    // One observable field is watched by the concrete binding.
    super(_bindingComponent, 1, _root);
    this.avatarView = avatarView;
    this.backButton = backButton;
    this.headerStateView = headerStateView;
    this.nicknameView = nicknameView;
  }

  public abstract void setViewModel(MainViewModel viewModel);

  public abstract void setState(ChatMessageItem state);
}
