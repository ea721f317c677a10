/*
 * Abstract binding for the start-page layout. It exposes the logo image view and creates bindings
 * by inflating R.layout.fragment_start_page or by attaching to a view that already holds it.
 * Subclasses pass the logo view in and do the binding work.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;
import com.miravia.aiasst.R;

public abstract class LogoBaseBinding extends ViewDataBinding {
    public static final int defaultBindingId = 0;
    public final ImageView ivLogo;

    public LogoBaseBinding(Object bindingComponent, View root, ImageView ivLogo) {
        // This layout tracks no observable local fields.
        super(bindingComponent, root, 0);
        this.ivLogo = ivLogo;
    }

    @NonNull
    public static LogoBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_start_page, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LogoBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and attachToRoot false, so the caller attaches the returned root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_start_page, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static LogoBaseBinding bind(@NonNull View view) {
        return (LogoBaseBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_start_page);
    }
}
