/*
 * Binds a ChatMessageItem to a chat row with avatar, progress bar, content text, copy button and
 * an included time layout. The constructor maps six slots, with slot 5 holding the included
 * layout's binding, registers that child, creates a click handler and queues a full rebind. In
 * mDirtyFlags, bit 1 marks observed field 0, bit 2 the message, bit 4 the view model and bit 8 a
 * full rebind; views refresh on bit 2 or 8, and the copy listener is attached only on 8. A copy
 * tap reads the current view model and message at that moment.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mivavik.fast.view.rounded.RoundedImageView;
import com.miravia.aiasst.BR;
import com.miravia.aiasst.R;
import com.miravia.aiasst.data.entity.ChatMessage;
import com.miravia.aiasst.data.entity.ChatRole;
import com.miravia.aiasst.main.MainViewModel;

import com.miravia.aiasst.generated.callback.OnClickListener;
import app.chat.ChatMessageItem;
import app.ui.util.BindingUtilsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.di.AppViewModel;

/**
 * Binding for a chat message row. It is also the handler that OnClickListener calls back
 * into when the copy button is tapped.
 */
public final class ChatMessageBinding extends UserHeaderBinding implements OnClickListener.Listener {
    /**
     * Describes one included layout, layout_chat_message_time, placed in slot 5 under the view in
     * slot 0.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    public final OnClickListener clickHandler;
    @NonNull
    public final ProgressBar progressBar;
    public long mDirtyFlags = -1L;

    public ChatMessageBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Six slots; sIncludes binds the included layout into slot 5, and no views are found by id
        // alone.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, null));
    }

    private ChatMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RoundedImageView) bindings[1], (ImageView) bindings[4], (ChildItemBinding) bindings[5], (TextView) bindings[3]);

        avatarView.setTag(null);
        copyButton.setTag(null);
        if (timeBinding != null) {
            // Registers the child binding as contained by this one.
            setContainedBinding(timeBinding);
        }

        ((ConstraintLayout) bindings[0]).setTag(null);
        progressBar = (ProgressBar) bindings[2];
        progressBar.setTag(null);
        contentView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source id 1 is handed back to _internalCallbackOnClick when the listener fires.
        clickHandler = new OnClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // Read once so every view below uses the same item even if a setter runs during the pass.
        ChatMessageItem chatMessage = this.mChatMessage;
        boolean hasData = false;
        boolean isSending = false;
        String content = null;
        String role_avatar = null;
        // bit 2: chat message changed, bit 8: full rebind
        if ((dirtyFlags & 10L) != 0L) {
            ChatRole role = null;
            ChatMessage msg = null;
            if (chatMessage != null) {
                role = chatMessage.role;
                msg = chatMessage.message;
            }

            if (role != null) role_avatar = role.getAvatar();
            // A null message means a pending reply. Example: an item whose message is null gives
            // isSending true and hasData false, so the progress bar shows and the copy button and
            // content hide; a non-null message flips all three.
            isSending = msg == null;
            hasData = msg != null;
            if (msg != null) content = msg.getContent();
        }

        if ((dirtyFlags & 10L) != 0L) {
            BindingUtilsKt.loadRoundedImage(avatarView, role_avatar);
            BindingUtilsKt.setVisible(copyButton, hasData);
            // The child receives the whole item, possibly null, and applies it on its own rebind.
            timeBinding.setChildItem(chatMessage);

            BindingUtilsKt.setVisible(progressBar, isSending);

            BindingUtilsKt.setVisible(contentView, hasData);
            TextViewBindingAdapter.setText(contentView, content);
        }
        // Bit 8 only, since the handler never changes; later message updates keep the listener
        // already set.
        if ((dirtyFlags & 8L) != 0L) {
            copyButton.setOnClickListener(clickHandler);
        }

        // Runs on every pass, so the child's pending work, including the item just given to it, is
        // applied together with this row.
        ViewDataBinding.executeBindingsOn(timeBinding);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.chatMessage == variableId) {
            setChatMessage((ChatMessageItem) variable);
            return true;
        }
        if (BR.viewModel == variableId) {
            setViewModel((MainViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Only property id 0, meaning the whole object, sets bit 1; any other id is
                // ignored and returns false.
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 1L;
                        return true;
                    }
                }
                break;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // sourceId is not checked because this binding creates only one handler; each link is
        // null-checked, so a tap before the variables are set does nothing.
        ChatMessageItem chatMessage = this.mChatMessage;
        MainViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            AppViewModel appViewModel = viewModel.appViewModel;
            if (appViewModel != null && chatMessage != null) {
                ChatMessage msg = chatMessage.message;
                if (msg != null) {
                    appViewModel.copyToClipboard(msg.getContent());
                }
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // A row is pending if its own flags or its child's are non-zero.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }

        if (timeBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigning 8 drops other bits without loss, since 8 passes both masks; the child is
            // invalidated too.
            mDirtyFlags = 8L;
        }

        timeBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included binding observes with the same lifecycle.
        timeBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setChatMessage(@Nullable ChatMessageItem chatMessage) {
        // Written before the bit is set so the queued rebind reads it.
        this.mChatMessage = chatMessage;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        // BR.chatMessage is the property id for chatMessage.
        this.notifyPropertyChanged(BR.chatMessage);
        requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable MainViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 4 alone matches neither mask in executeBindings, because the view model is read
            // only when the copy button is tapped.
            mDirtyFlags |= 4L;
        }
        // BR.viewModel is the property id for viewModel.
        this.notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    static {

        // Sized to the six slots of this layout.
        sIncludes = new IncludedLayouts(6);
        String[] values = {"layout_chat_message_time"};
        int[] intValues = {5};
        int[] layoutIds = {R.layout.layout_chat_message_time};

        sIncludes.setIncludes(0, values, intValues, layoutIds);
    }
}
