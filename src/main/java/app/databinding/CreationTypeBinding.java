/*
 * Shows a CreationType's image and title in item_creation_type. The icon and title are found by
 * binding tag and the divider by its id through sViewsWithIds. Bit 1 of mDirtyFlags marks a new
 * creation type and bit 2 a full rebind; either one reloads the image and the title, while the
 * divider is never bound to data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miravia.aiasst.R;
import com.miravia.aiasst.data.entity.CreationType;

import app.ui.util.BindingUtilsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.miravia.aiasst.BR;

public final class CreationTypeBinding extends CreationTypeBaseBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    public CreationTypeBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Four slots and no included layouts.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private CreationTypeBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[2], (View) bindings[3]);

        // Only the tagged views have their tags cleared; the divider was found by id.
        iconView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        String creationType_title = null;
        String creationType_image = null;
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing in one locked step keeps a change made during this pass for the
            // next pass.
            mDirtyFlags = 0L;
        }

        CreationType creationType = this.creationType;
        // Example: invalidateAll leaves 2, and 2 & 3 passes, so a non-null type supplies title and
        // image; a null type leaves both null and null goes to the loader and the title.
        if ((dirtyFlags & 3L) != 0L && creationType != null) {
            creationType_title = creationType.getTitle();
            creationType_image = creationType.getImage();
        }

        if ((dirtyFlags & 3L) != 0L) {
            BindingUtilsKt.loadImage(iconView, creationType_image);
            TextViewBindingAdapter.setText(titleView, creationType_title);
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
        // Only BR.creationType belongs to this layout; any other id returns false.
        if (BR.creationType == variableId) {
            setCreationType((CreationType) variable);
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
    public final void setCreationType(@Nullable CreationType creationType) {
        // Field set first so the queued rebind reads the new value.
        this.creationType = creationType;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        // BR.creationType is the property id for creationType.
        this.notifyPropertyChanged(BR.creationType);
        requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_bg, 3);
    }
}
