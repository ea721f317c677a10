package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for layouts that show a logo image and observe nothing.
 */
public abstract class LogoBaseBinding extends ViewDataBinding {
    public static final int defaultBindingId = 0;
    public final ImageView ivLogo;

    public LogoBaseBinding(Object obj, View view, ImageView imageView) {
        super(obj, 0, view);
        this.ivLogo = imageView;
    }
}
