package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mivavik.fast.view.FastTextView;

/**
 * Base for layouts that bind a single text view and observe nothing.
 */
public abstract class SingleTextBinding extends ViewDataBinding {
    public static final int defaultBindingId = 0;
    public final FastTextView tvText;

    public SingleTextBinding(Object obj, View view, FastTextView textView) {
        super(obj, 0, view);
        this.tvText = textView;
    }
}
