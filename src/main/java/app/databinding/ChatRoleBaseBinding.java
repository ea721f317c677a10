package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mivavik.fast.view.rounded.RoundedImageView;
import com.miravia.aiasst.data.entity.ChatRole;

/**
 * Base for the chat role item binding. It holds the avatar view and the role that setChatRole
 * assigns.
 */
public abstract class ChatRoleBaseBinding extends ViewDataBinding {
    @NonNull
    public final RoundedImageView avatarView;
    public ChatRole role;

    public ChatRoleBaseBinding(@Nullable Object bindingComponent, @NonNull View root, RoundedImageView bindimgView) {
        // 0 means there are no observable fields to track.
        super(bindingComponent, root, 0);
        avatarView = bindimgView;
    }

    public abstract void setChatRole(@Nullable ChatRole chatRole);
}
