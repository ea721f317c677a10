/*
 * Declares the abstract binding for the dialog_loading layout, exposing a progress bar and a
 * message text view and no variables; the static helpers inflate or bind the layout through the
 * default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.miravia.aiasst.R;

public abstract class LoadingBaseBinding extends ViewDataBinding {
    public static final int defaultBindingId;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView messageView;

    static {
        defaultBindingId = 0;
    }

    public LoadingBaseBinding(@Nullable Object bindingComponent, @NonNull View root, ProgressBar progressBar, TextView messageView) {
        // No observable local fields.
        super(bindingComponent, root, 0);
        this.progressBar = progressBar;
        this.messageView = messageView;
    }

    @NonNull
    public static LoadingBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates dialog_loading, optionally attaching it to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_loading, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoadingBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_loading, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static LoadingBaseBinding bind(@NonNull View view) {
        // The cast assumes view is the root of a dialog_loading layout.
        return (LoadingBaseBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_loading);
    }
}
