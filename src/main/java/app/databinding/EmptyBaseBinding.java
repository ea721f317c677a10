/*
 * Declares the abstract binding for item_chat_date, with no views or variables exposed; its only
 * members create the binding from an inflater or attach it to an existing root through the default
 * component.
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

public abstract class EmptyBaseBinding extends ViewDataBinding {
    public EmptyBaseBinding(@Nullable Object bindingComponent, @NonNull View root) {
        // No observable local fields.
        super(bindingComponent, root, 0);
    }

    @NonNull
    public static EmptyBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates item_chat_date, optionally attaching it to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_date, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EmptyBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_date, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static EmptyBaseBinding bind(@NonNull View view) {
        // The cast assumes view is the root of an item_chat_date layout.
        return (EmptyBaseBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_chat_date);
    }
}
