package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.miravia.aiasst.R;

import com.miravia.aiasst.login.LoginViewModel;

/**
 * Base for the login screen layout, holding its inputs, buttons and an optional view model.
 */
public abstract class LoginBaseBinding extends ViewDataBinding {
    public static final int ZERO;
    @NonNull
    public final Flow flowView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final EditText usernameInput;
    @NonNull
    public final EditText passwordInput;
    @NonNull
    public final ImageView iconLeft;
    @NonNull
    public final ImageView iconRight;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView loginButton;
    @NonNull
    public final TextView registerButton;
    @NonNull
    public final TextView forgotText;
    @Nullable
    public LoginViewModel viewModel;

    static {
        ZERO = 0;
    }

    /**
     * Parameters are assigned by position, not by their names: root layout, username, password,
     * flow, left icon, right icon, scroll view, login, register, forgot text.
     */
    public LoginBaseBinding(@Nullable Object bindingComponent_unchecked, @NonNull View mutableLiveData, ConstraintLayout v_line, EditText iv_left, EditText iv_right, Flow b_forgot, ImageView b_login, ImageView b_register, NestedScrollView v_progress, TextView tv_title, TextView iv_loading_bg, TextView iv_right_1) {
        // 4 observable local fields are tracked.
        super(bindingComponent_unchecked, mutableLiveData, 4);
        this.rootLayout = v_line;
        this.usernameInput = iv_left;
        this.passwordInput = iv_right;
        this.flowView = b_forgot;
        this.iconLeft = b_login;
        this.iconRight = b_register;
        this.scrollView = v_progress;
        this.loginButton = tv_title;
        this.registerButton = iv_loading_bg;
        this.forgotText = iv_right_1;
    }

    public abstract void setViewModel(@Nullable LoginViewModel loginViewModel);

    @NonNull
    public static LoginBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static LoginBaseBinding bind(@NonNull View view) {
        return (LoginBaseBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_login);
    }
}
