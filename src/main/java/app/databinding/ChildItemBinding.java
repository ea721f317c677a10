package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.chat.ChatMessageItem;

/**
 * Base binding for a child list item, showing the item's title.
 */
public abstract class ChildItemBinding extends ViewDataBinding {
    public ChatMessageItem mChildItem;
    public final TextView titleView;

    public ChildItemBinding(Object _bindingComponent, View _root
        , TextView titleView
    ) {
        // No observable fields are tracked; title changes appear only after a rebind.
        super(_bindingComponent, 0, _root);
        this.titleView = titleView;
    }

    public abstract void setChildItem(ChatMessageItem childItem);

}
