/*
 * Declares the abstract binding for the update dialog, exposing the close image, the content and
 * version text views and the update button view, and holding the AppUpdate last set. Subclasses
 * map the views and implement setUpdate; the static inflate and bind helpers go through the
 * default binding component.
 */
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

public abstract class AppUpdateBaseBinding extends ViewDataBinding {
    public static final int defaultBindingId;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final TextView contentView;
    @NonNull
    public final FastTextView updateView;
    @NonNull
    public final TextView versionView;
    /**
     * Last value given to setUpdate, null until then; the subclass reads it in executeBindings.
     */
    public AppUpdate update;

    static {
        defaultBindingId = 0;
    }

    public AppUpdateBaseBinding(@Nullable Object bindingComponent, @NonNull View root, ImageView closeButton, TextView contentView, FastTextView updateView, TextView versionView) {
        // No observable local fields, so views change only after setUpdate or a full invalidation.
        super(bindingComponent, root, 0);
        this.closeButton = closeButton;
        this.contentView = contentView;
        this.updateView = updateView;
        this.versionView = versionView;
    }

    public abstract void setUpdate(@Nullable AppUpdate appUpdate);

    @NonNull
    public static AppUpdateBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates dialog_update_app, optionally attaching it to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_update_app, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AppUpdateBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and never attaches.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_update_app, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static AppUpdateBaseBinding bind(@NonNull View view) {
        // Expects the root view of a dialog_update_app layout.
        return (AppUpdateBaseBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_update_app);
    }
}
