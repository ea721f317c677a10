/*
 * Gives the chat message time layout a typed binding that holds one time TextView and the bound
 * ChatMessageItem. The static factories inflate layout_chat_message_time, or bind an existing view
 * of it, through the default component and return the subclass cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;

import app.chat.ChatMessageItem;
import com.miravia.aiasst.R;

/**
 * Base binding for a chat message's time label.
 */
public abstract class ChildItemBinding extends ViewDataBinding {
    public ChatMessageItem mChildItem;
    public final TextView timeView;

    public ChildItemBinding(Object _bindingComponent, View _root
        , TextView timeView
    ) {
        // The third argument, 0, is the local field count: no observable slots are registered, so
        // subclasses never receive field-change callbacks for this binding.
        super(_bindingComponent, _root, 0);
        this.timeView = timeView;
    }

    public abstract void setChildItem(ChatMessageItem childItem);

    @NonNull
    public static ChildItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_chat_message_time, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChildItemBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_chat_message_time, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Unlike the inflate factories, bind carries no NonNull mark. The layout id it passes selects
     * which binding class is built for the view.
     */
    public static ChildItemBinding bind(@NonNull View view) {
        return (ChildItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_chat_message_time);
    }
}
