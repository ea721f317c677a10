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
 * Binds a child item's title and selected state. Bit 0x1 means the item changed and 0x2 means a
 * full rebind.
 */
public final class ChildItemBindingImpl extends ChildItemBinding {

    // dirty flag
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout mboundView0;

    public ChildItemBindingImpl(View root, DataBindingComponent bindingComponent) {
        // There are two bound views and no id-only views, so the id map is null.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private ChildItemBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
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
        boolean isDirtyLocalVar1 = (dirtyFlags & 0x3L) != 0;
        String childItemTitle;
        boolean childItemSelected;
        // The title flow is read once per pass and is not observed, so later title emissions need
        // setChildItem or invalidateAll to show.
        if (isDirtyLocalVar1 && childItem != null) {
            childItemTitle = (String) childItem.getTimeLabel().getValue();
            childItemSelected = childItem.isShowMessageTime;
        }
        else {
            // With no item the row is unselected and its title is cleared.
            childItemTitle = null;
            childItemSelected = false;
        }
        if (isDirtyLocalVar1) {
            BindingUtilsKt.setVisible(this.mboundView0, childItemSelected);
            TextViewBindingAdapter.setText(this.titleView, childItemTitle);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        // Nothing is observed, so this never marks the binding dirty.
        return false;
    }

    @Override
    public final void setChildItem(ChatMessageItem ChildItem) {
        this.mChildItem = ChildItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.childItem);
        requestRebind();
    }
}
