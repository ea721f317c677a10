/*
 * Shows a ChatRole's avatar and title. All three views are found through binding tags, so no id
 * table is needed; the constructor clears those tags and queues a full rebind. Bit 1 marks a new
 * role and bit 2 a full rebind, and either one reloads the avatar and the title.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivavik.fast.view.rounded.RoundedImageView;
import com.miravia.aiasst.R;
import com.miravia.aiasst.data.entity.ChatRole;

import app.ui.util.BindingUtilsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.miravia.aiasst.BR;

public final class ChatRoleBinding extends ChatRoleBaseBinding {
    /**
     * Slot 2; held in this class rather than in the base.
     */
    @NonNull
    public final TextView titleView;
    public long mDirtyFlags = -1L;

    public ChatRoleBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Three slots, no included layouts and no views found by id alone.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ChatRoleBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (RoundedImageView) bindings[1]);

        avatarView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        titleView = (TextView) bindings[2];
        titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        String role_title = null;
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing in one locked step keeps a change made during this pass for the
            // next pass.
            mDirtyFlags = 0L;
        }

        ChatRole role = this.role;
        String role_avatar = null;
        // Example: after setChatRole(null) the flags are 1, and 1 & 3 passes, so both strings stay
        // null and null goes to the image loader and the title.
        if ((dirtyFlags & 3L) != 0L && role != null) {
            role_avatar = role.getAvatar();
            role_title = role.getTitle();
        }

        if ((dirtyFlags & 3L) != 0L) {
            BindingUtilsKt.loadRoundedImage(avatarView, role_avatar);
            TextViewBindingAdapter.setText(titleView, role_title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.chatRole belongs to this layout; any other id returns false.
        if (BR.chatRole == variableId) {
            setChatRole((ChatRole) variable);
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigning 2 replaces a pending bit 1 without loss, since bit 2 alone passes the
            // mask.
            mDirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public final void setChatRole(@Nullable ChatRole chatRole) {
        // Field set first so the queued rebind reads the new role.
        this.role = chatRole;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        // BR.chatRole is the property id for chatRole.
        this.notifyPropertyChanged(BR.chatRole);
        requestRebind();
    }
}
