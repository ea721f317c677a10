/*
 * Holds typed references to the four views of the load-state layout: a progress bar, a failure
 * flow with its text, and a retry text. It creates bindings either by inflating
 * R.layout.layout_state or by attaching to a view that already holds that layout. The constructor
 * stores the views a subclass passes in, and the subclass does the binding work.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.miravia.aiasst.R;

import com.mivavik.fast.view.FastTextView;

public abstract class LoadStateBinding extends ViewDataBinding {
    public static final int defaultBindingId = 0;
    public final FastTextView tvFail;
    public final Flow flowFail;
    public final TextView tvRetry;
    public final ProgressBar pbLoading;

    public LoadStateBinding(Object bindingComponent, View root, Flow flowFail, ProgressBar pbLoading, FastTextView tvFail, TextView tvRetry) {
        // The 0 tells ViewDataBinding that this layout tracks no observable local fields.
        super(bindingComponent, root, 0);
        this.flowFail = flowFail;
        this.pbLoading = pbLoading;
        this.tvFail = tvFail;
        this.tvRetry = tvRetry;
    }

    @NonNull
    public static LoadStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_state, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoadStateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must add the returned root view to a hierarchy
        // itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_state, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static LoadStateBinding bind(@NonNull View view) {
        // Looks up the binding for a view that already holds this layout instead of inflating a
        // new one.
        return (LoadStateBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_state);
    }
}
