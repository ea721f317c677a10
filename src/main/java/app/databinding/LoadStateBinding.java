package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.ViewDataBinding;

import com.mivavik.fast.view.FastTextView;

/**
 * Base for the load-state layout. It keeps the loading bar, the fail message and its retry view,
 * and it observes no fields.
 */
public abstract class LoadStateBinding extends ViewDataBinding {
    public static final int defaultBindingId = 0;
    public final FastTextView tvFail;
    public final Flow flowFail;
    public final TextView tvRetry;
    public final ProgressBar pbLoading;

    public LoadStateBinding(Object obj, View view, Flow flow, ProgressBar progressBar, FastTextView fastTextView, TextView textView) {
        // 0 is the number of observable local fields.
        super(obj, 0, view);
        this.flowFail = flow;
        this.pbLoading = progressBar;
        this.tvFail = fastTextView;
        this.tvRetry = textView;
    }
}
