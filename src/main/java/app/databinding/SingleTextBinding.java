/*
 * Abstract binding for the toast layout. It exposes the single text view and creates bindings by
 * inflating R.layout.layout_toast or by attaching to a view that already holds it.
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

import com.mivavik.fast.view.FastTextView;

public abstract class SingleTextBinding extends ViewDataBinding {
    public static final int defaultBindingId = 0;
    public final FastTextView tvText;

    public SingleTextBinding(Object bindingComponent, View root, FastTextView tvText) {
        // This layout tracks no observable local fields.
        super(bindingComponent, root, 0);
        this.tvText = tvText;
    }

    @NonNull
    public static SingleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_toast, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SingleTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent ViewGroup to supply layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_toast, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static SingleTextBinding bind(@NonNull View view) {
        return (SingleTextBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_toast);
    }
}
