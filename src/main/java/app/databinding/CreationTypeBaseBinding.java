package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.miravia.aiasst.data.entity.CreationType;

/**
 * Base for a creation type list item: icon, title and a divider.
 */
public abstract class CreationTypeBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final View divider;
    public CreationType creationType;

    public CreationTypeBaseBinding(@Nullable Object bindingComponent, @NonNull View root, ImageView bindimgView, TextView bindxtView, View binder_id) {
        super(bindingComponent, root, 0);
        this.iconView = bindimgView;
        this.titleView = bindxtView;
        this.divider = binder_id;
    }

    public abstract void setCreationType(@Nullable CreationType creationType);
}
