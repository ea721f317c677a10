/*
 * Declares the abstract binding for item_chat_assistant_type, exposing one rounded avatar image
 * and holding the ChatRole last set; subclasses implement setChatRole, and the static helpers
 * inflate or bind the layout through the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.miravia.aiasst.R;

import com.mivavik.fast.view.rounded.RoundedImageView;
import com.miravia.aiasst.data.entity.ChatRole;

public abstract class ChatRoleBaseBinding extends ViewDataBinding {
    @NonNull
    public final RoundedImageView avatarView;
    /**
     * Written by setChatRole and null until then.
     */
    public ChatRole role;

    public ChatRoleBaseBinding(@Nullable Object bindingComponent, @NonNull View root, RoundedImageView avatarView) {
        // No observable local fields, so views change only after setChatRole or a full
        // invalidation.
        super(bindingComponent, root, 0);
        this.avatarView = avatarView;
    }

    public abstract void setChatRole(@Nullable ChatRole chatRole);

    @NonNull
    public static ChatRoleBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates item_chat_assistant_type, optionally attaching it to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_assistant_type, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatRoleBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_assistant_type, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ChatRoleBaseBinding bind(@NonNull View view) {
        // The cast assumes view is the root of an item_chat_assistant_type layout.
        return (ChatRoleBaseBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_chat_assistant_type);
    }
}
