/*
 * Gives typed access to the item_chat_assistant_message layout's avatar, copy button and content
 * text, plus a nested ChildItemBinding for the time row. It also holds the MainViewModel and
 * ChatMessageItem fields that the subclass's two setters must fill. Instances come from the
 * inflate overloads or from bind through the default binding component.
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

import com.mivavik.fast.view.rounded.RoundedImageView;
import com.miravia.aiasst.main.MainViewModel;

import app.chat.ChatMessageItem;
import com.miravia.aiasst.R;

/**
 * Base for an assistant message row, with a view model and the chat message it shows.
 */
public abstract class UserHeaderBinding extends ViewDataBinding {
  public static final int defaultBindingId = 0;

  public final RoundedImageView avatarView;

  public final ImageView copyButton;

  /**
   * Typed as a binding, not a view, so its views are reached through that binding's own fields.
   */
  public final ChildItemBinding timeBinding;

  public final TextView contentView;

  public MainViewModel mViewModel;

  public ChatMessageItem mChatMessage;

  public UserHeaderBinding(Object _bindingComponent, View _root,
      RoundedImageView avatarView, ImageView copyButton, ChildItemBinding timeBinding,
      TextView contentView) {
    // One observed local field, which the subclass registers.
    super(_bindingComponent, _root, 1);
    this.avatarView = avatarView;
    this.copyButton = copyButton;
    this.timeBinding = timeBinding;
    this.contentView = contentView;
  }

  public abstract void setViewModel(MainViewModel viewModel);

  public abstract void setChatMessage(ChatMessageItem chatMessage);

  @NonNull
  public static UserHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_assistant_message, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_assistant_message, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static UserHeaderBinding bind(@NonNull View view) {
    return (UserHeaderBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_chat_assistant_message);
  }
}
