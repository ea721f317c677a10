package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the loading layout, exposing its progress bar and message text.
 */
public abstract class LoadingBaseBinding extends ViewDataBinding {
    public static final int ZERO;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView messageView;

    static {
        ZERO = 0;
    }

    public LoadingBaseBinding(@Nullable Object bindingComponent, @NonNull View root, ProgressBar bindpb, TextView bindmsgView) {
        // No observable fields are tracked, so nothing here can trigger a rebind by itself.
        super(bindingComponent, root, 0);
        this.progressBar = bindpb;
        this.messageView = bindmsgView;
    }
}
