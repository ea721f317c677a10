/*
 * Declares the abstract binding for item_creation_type, exposing an icon image, a title text view
 * and a divider view, and holding the CreationType last set. Subclasses implement setCreationType;
 * the static helpers inflate or bind the layout through the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.miravia.aiasst.R;

import com.miravia.aiasst.data.entity.CreationType;

public abstract class CreationTypeBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final View divider;
    /**
     * Written by setCreationType and null until then.
     */
    public CreationType creationType;

    public CreationTypeBaseBinding(@Nullable Object bindingComponent, @NonNull View root, ImageView iconView, TextView titleView, View divider) {
        // No observable local fields, so views change only after setCreationType or a full
        // invalidation.
        super(bindingComponent, root, 0);
        this.iconView = iconView;
        this.titleView = titleView;
        this.divider = divider;
    }

    public abstract void setCreationType(@Nullable CreationType creationType);

    @NonNull
    public static CreationTypeBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates item_creation_type, optionally attaching it to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_creation_type, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CreationTypeBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_creation_type, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static CreationTypeBaseBinding bind(@NonNull View view) {
        // The cast assumes view is the root of an item_creation_type layout.
        return (CreationTypeBaseBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_creation_type);
    }
}
