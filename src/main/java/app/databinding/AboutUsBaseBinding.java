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

/**
 * Base for the About Us screen, holding its views and the AboutUsData.
 */
public abstract class AboutUsBaseBinding extends ViewDataBinding {
    public static final int ZERO;
    @NonNull
    public final ImageView avatarView;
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
    public AboutUsData aboutUs;

    static {
        ZERO = 0;
    }

    /**
     * Parameters are assigned by position, whatever their names: avatar, qr, load state, company,
     * name, profile.
     */
    public AboutUsBaseBinding(@Nullable Object bindingComponent, @NonNull View root, ImageView bindimgView, ImageView qrImage, LoadStateView loadStateView, TextView loadState, TextView iv_bg, TextView bindimg) {
        super(bindingComponent, root, 0);
        this.avatarView = bindimgView;
        this.qrView = qrImage;
        this.loadState = loadStateView;
        this.companyView = loadState;
        this.nameView = iv_bg;
        this.profileView = bindimg;
    }

    public abstract void setAboutUs(@Nullable AboutUsData aboutUs);

    @NonNull
    public static AboutUsBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_about_us, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AboutUsBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_about_us, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static AboutUsBaseBinding bind(@NonNull View view) {
        return (AboutUsBaseBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_about_us);
    }
}
