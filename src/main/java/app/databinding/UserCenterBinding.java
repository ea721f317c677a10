/*
 * Abstract binding for the user center layout. It holds the login area, nickname, VIP type,
 * buy-VIP image and the policy, terms, about and update texts, plus two models: an AppViewModel
 * for the user and a MainViewModel. Instances come from inflating R.layout.fragment_main_my or
 * from binding a view that already holds it. UserProfileBinding shows how the setters and the
 * binding pass use these fields.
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

import com.mivavik.fast.view.FastTextView;
import com.miravia.aiasst.main.MainViewModel;

import app.di.AppViewModel;
import com.miravia.aiasst.R;

public abstract class UserCenterBinding extends ViewDataBinding {
    public static final int defaultBindingId = 0;
    /**
     * Null until set. UserProfileBinding reads its currentUserInfo flow in the binding pass.
     */
    public AppViewModel userViewModel;
    /**
     * UserProfileBinding reads its versionName flow in the binding pass.
     */
    public MainViewModel viewModel;
    public final FastTextView tvCheckUpdates;
    public final FastTextView tvPrivacyPolicy;
    public final TextView tvLogin;
    public final FastTextView tvServiceTerms;
    public final FastTextView tvVipType;
    public final View vLogin;
    public final TextView tvNickname;
    public final ImageView ivBuyVip;
    public final FastTextView tvAboutUs;

    public UserCenterBinding(Object bindingComponent, View root, ImageView ivBuyVip, FastTextView tvAboutUs, FastTextView tvCheckUpdates, TextView tvLogin, FastTextView tvPrivacyPolicy, FastTextView tvServiceTerms, TextView tvNickname, FastTextView tvVipType, View vLogin) {
        // Two observable local field slots. UserProfileBinding registers the version flow in slot
        // 0 and the user info flow in slot 1.
        super(bindingComponent, root, 2);
        this.ivBuyVip = ivBuyVip;
        this.tvAboutUs = tvAboutUs;
        this.tvCheckUpdates = tvCheckUpdates;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvLogin = tvLogin;
        this.tvServiceTerms = tvServiceTerms;
        this.tvVipType = tvVipType;
        this.vLogin = vLogin;
        this.tvNickname = tvNickname;
    }

    /**
     * In UserProfileBinding this also sets dirty bit 4 and schedules a rebind.
     */
    public abstract void setUserViewModel(AppViewModel appViewModel);

    public abstract void setViewModel(MainViewModel mainViewModel);

    @NonNull
    public static UserCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main_my, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main_my, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static UserCenterBinding bind(@NonNull View view) {
        return (UserCenterBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_main_my);
    }
}
