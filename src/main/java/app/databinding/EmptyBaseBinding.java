package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the empty-state layout. It has no views or variables of its own.
 */
public abstract class EmptyBaseBinding extends ViewDataBinding {
    public EmptyBaseBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
    }
}
