/*
 * Fills the time row of a chat message from a ChatMessageItem. setChildItem and invalidateAll only
 * set bits and request a rebind; the actual copying happens later, in executeBindings, which reads
 * the item's current time label and show flag and writes them to the root and the text view. The
 * dirty bits are taken and zeroed under the instance lock, so a set that arrives during a pass is
 * kept for the next pass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.Nullable;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miravia.aiasst.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.util.BindingUtilsKt;
import app.chat.ChatMessageItem;
import com.miravia.aiasst.BR;

/**
 * Binds a chat message's time label and whether it shows. Bit 0x1 means the item changed and 0x2
 * means a full rebind.
 */
public final class ChildItemBindingImpl extends ChildItemBinding {

    // dirty flag
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout mboundView0;

    public ChildItemBindingImpl(View root, DataBindingComponent bindingComponent) {
        // mapBindings fills a two-slot array: slot 0 is the root ConstraintLayout and slot 1 is
        // the time text. No id map is passed because both views are found by their binding tags.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private ChildItemBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The binding tags that mapBindings used to locate these views are cleared once the views
        // are captured.
        this.mboundView0.setTag(null);
        this.timeView.setTag(null);
        // Storing this binding on the root under R.id.dataBinding lets later bind or getBinding
        // calls on the same view return this instance.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChatMessageItem childItem = mChildItem;
        // Mask 0x3 covers both the item bit and the full-rebind bit, so either bit rewrites both
        // views. Flags of 0 touch nothing.
        boolean needsRebind = (dirtyFlags & 0x3L) != 0;
        String timeLabel;
        boolean showTime;
        // The time-label flow is read once per pass and is not observed, so later emissions need
        // setChildItem or invalidateAll to show.
        if (needsRebind && childItem != null) {
            timeLabel = (String) childItem.getTimeLabel().getValue();
            showTime = childItem.isShowMessageTime;
        }
        else {
            // With no item the row is hidden and its label is cleared.
            timeLabel = null;
            showTime = false;
        }
        if (needsRebind) {
            BindingUtilsKt.setVisible(this.mboundView0, showTime);
            TextViewBindingAdapter.setText(this.timeView, timeLabel);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1 that stands until the
            // constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing replaces any pending bits with 0x2. That is enough
            // because 0x2 lies inside the 0x3 rebind mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.childItem == variableId) {
            setChildItem((ChatMessageItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the binding was built with a local field count of 0 and nothing is
        // ever registered.
        return false;
    }

    @Override
    public final void setChildItem(ChatMessageItem childItem) {
        this.mChildItem = childItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners on this binding are told about the new item before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.childItem);
        requestRebind();
    }
}
