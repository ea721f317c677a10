package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.miravia.aiasst.R;

import com.mivavik.fast.view.FastTextView;
import com.miravia.aiasst.data.entity.AppUpdate;

/**
 * Base for the app update dialog, holding its views and the update object.
 */
public abstract class AppUpdateBaseBinding extends ViewDataBinding {
    public static final int ZERO;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final FastTextView updateView;
    @NonNull
    public final TextView versionView;
    public AppUpdate update;

    static {
        ZERO = 0;
    }

    /**
     * The arguments are assigned in order: icon, title, update button, version. Subclasses must
     * pass views in that order.
     */
    public AppUpdateBaseBinding(@Nullable Object bindingComponent, @NonNull View root, ImageView bindimgView, TextView binder_id, FastTextView bindupdeteView, TextView bindcodeView) {
        super(bindingComponent, root, 0);
        this.iconView = bindimgView;
        this.titleView = binder_id;
        this.updateView = bindupdeteView;
        this.versionView = bindcodeView;
    }

    public abstract void setUpdate(@Nullable AppUpdate appUpdate);

    @NonNull
    public static AppUpdateBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_update_app, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AppUpdateBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_update_app, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static AppUpdateBaseBinding bind(@NonNull View view) {
        return (AppUpdateBaseBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_update_app);
    }
}
