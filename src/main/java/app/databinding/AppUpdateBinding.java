/*
 * Fills the update dialog's content and version text from an AppUpdate. The constructor maps nine
 * views, clears the binding tags on the root, content and version views, and queues a full rebind.
 * mDirtyFlags uses bit 1 for setUpdate and bit 2 for invalidateAll; executeBindings takes and
 * clears it under the lock and refreshes both texts when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivavik.fast.view.FastTextView;
import com.miravia.aiasst.R;
import com.miravia.aiasst.data.entity.AppUpdate;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.miravia.aiasst.BR;

public final class AppUpdateBinding extends app.databinding.AppUpdateBaseBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    public AppUpdateBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Nine slots and no included layouts.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private AppUpdateBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Passes slot 8 as the close button, 2 as the content, 7 as the update button and 1 as the
        // version view.
        super(bindingComponent, root, (ImageView) bindings[8], (TextView) bindings[2], (FastTextView) bindings[7], (TextView) bindings[1]);
        // Each cast here fails with ClassCastException if the layout's view at that slot has
        // another type.
        ConstraintLayout dialogLayout = (ConstraintLayout) bindings[3];
        Flow titleFlow = (Flow) bindings[5];
        ImageView iconImage = (ImageView) bindings[4];
        FastTextView titleText = (FastTextView) bindings[6];

        ((ConstraintLayout) bindings[0]).setTag(null);
        contentView.setTag(null);
        versionView.setTag(null);
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        String update_update_content = null;
        long dirtyFlags;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step keeps a change made during this pass
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        AppUpdate update = this.update;
        String update_version_name = null;
        // Mask 3 accepts both bits. Example: invalidateAll leaves 2, and 2 & 3 is 2, so with a
        // non-null update both strings are read; with a null update both stay null and null goes
        // to both text views.
        if ((dirtyFlags & 3L) != 0L && update != null) {
            update_version_name = update.getVersion_name();
            update_update_content = update.getUpdate_content();
        }

        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(contentView, update_update_content);
            TextViewBindingAdapter.setText(versionView, update_version_name);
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
        // Only BR.update belongs to this layout; any other id returns false.
        if (BR.update == variableId) {
            setUpdate((AppUpdate) variable);
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change is ever reported.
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
    public final void setUpdate(@Nullable AppUpdate appUpdate) {
        // Stored before the bit is set so the queued rebind reads the new value.
        this.update = appUpdate;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        // BR.update is the property id for update.
        this.notifyPropertyChanged(BR.update);
        requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_dialog, 3);
        sViewsWithIds.put(R.id.iv_icon, 4);
        sViewsWithIds.put(R.id.flow_title, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv_update, 7);
        sViewsWithIds.put(R.id.iv_close, 8);
    }
}
