/*
 * Declares the abstract binding for the item_chat_user_message row: copy and retry images, the
 * included time layout's binding, the content text view, and two variables, a MainViewModel and a
 * ChatMessageItem. Subclasses implement both setters; the static inflate and bind helpers go
 * through the default component.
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

import com.miravia.aiasst.main.MainViewModel;

import app.chat.ChatMessageItem;
import com.miravia.aiasst.R;

/**
 * Base for a user message row, with a view model and the chat message it shows.
 */
public abstract class ChatMessageBaseBinding extends ViewDataBinding {
    public static final int defaultBindingId;
    @NonNull
    public final ImageView copyButton;
    @NonNull
    public final ImageView retryButton;
    @NonNull
    public final ChildItemBinding timeBinding;
    @NonNull
    public final TextView contentView;
    /**
     * Set through setViewModel and may be null until then.
     */
    public MainViewModel viewModel;
    public ChatMessageItem chatMessage;

    static {
        defaultBindingId = 0;
    }

    public ChatMessageBaseBinding(@Nullable Object bindingComponent, @NonNull View root, ImageView copyButton, ImageView retryButton, ChildItemBinding timeBinding, TextView contentView) {
        // The 1 reserves one observable local field slot for the subclass to watch.
        super(bindingComponent, root, 1);
        this.copyButton = copyButton;
        this.retryButton = retryButton;
        this.timeBinding = timeBinding;
        this.contentView = contentView;
    }

    public abstract void setViewModel(@Nullable MainViewModel mainViewModel);

    public abstract void setChatMessage(@Nullable ChatMessageItem chatMessage);

    @NonNull
    public static ChatMessageBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates item_chat_user_message, optionally attaching it to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_user_message, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatMessageBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_user_message, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ChatMessageBaseBinding bind(@NonNull View view) {
        // The cast assumes view is the root of an item_chat_user_message layout.
        return (ChatMessageBaseBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_chat_user_message);
    }
}
