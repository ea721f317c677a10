/*
 * Declares the abstract binding for the about-us screen: it exposes the back and QR images, the
 * load-state view and the company, name and profile text views, and holds the last AboutUsData
 * given to it. Subclasses pass in the views taken from the inflated layout and implement
 * setAboutUs, which stores the data and queues a rebind. The static inflate and bind helpers build
 * the binding through the library's default component, so callers get a working instance without
 * naming the subclass.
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

import com.miravia.aiasst.data.entity.AboutUsData;
import com.miravia.aiasst.view.LoadStateView;

public abstract class AboutUsBaseBinding extends ViewDataBinding {
    public static final int defaultBindingId;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView qrView;
    @NonNull
    public final LoadStateView loadState;
    @NonNull
    public final TextView companyView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView profileView;
    /**
     * Holds whatever setAboutUs last received, null included; the subclass reads it each time
     * bindings execute.
     */
    public AboutUsData aboutUs;

    static {
        defaultBindingId = 0;
    }

    public AboutUsBaseBinding(@Nullable Object bindingComponent, @NonNull View root, ImageView backButton, ImageView qrView, LoadStateView loadState, TextView companyView, TextView nameView, TextView profileView) {
        // The zero means no observable local fields are watched, so views change only after
        // setAboutUs or a full invalidation.
        super(bindingComponent, root, 0);
        this.backButton = backButton;
        this.qrView = qrView;
        this.loadState = loadState;
        this.companyView = companyView;
        this.nameView = nameView;
        this.profileView = profileView;
    }

    public abstract void setAboutUs(@Nullable AboutUsData aboutUs);

    @NonNull
    public static AboutUsBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_about_us; with attachToRoot false the parent only supplies layout
        // parameters, as with LayoutInflater.inflate.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_about_us, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AboutUsBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as above with no parent, so the returned root is never attached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_about_us, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static AboutUsBaseBinding bind(@NonNull View view) {
        // The cast assumes view is the root of an inflated fragment_about_us layout.
        return (AboutUsBaseBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_about_us);
    }
}
