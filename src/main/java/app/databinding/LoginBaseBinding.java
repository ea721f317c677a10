/*
 * Declares the abstract binding for the fragment_login layout, exposing the content layout, the
 * phone and code inputs, the agree flow, icon and text, the back, login and send-code buttons and
 * the scroll view, and holding a LoginViewModel. Subclasses implement setViewModel; the static
 * helpers inflate or bind the layout through the default component.
 */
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

public abstract class LoginBaseBinding extends ViewDataBinding {
    public static final int defaultBindingId;
    @NonNull
    public final Flow agreeFlow;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final EditText codeInput;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView agreeIcon;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView loginButton;
    @NonNull
    public final TextView agreeText;
    @NonNull
    public final TextView sendCodeButton;
    /**
     * Set through setViewModel and null until then.
     */
    @Nullable
    public LoginViewModel viewModel;

    static {
        defaultBindingId = 0;
    }

    /**
     * The parameter order differs from the field order, so subclasses must pass views by position,
     * not by field order.
     */
    public LoginBaseBinding(@Nullable Object bindingComponent, @NonNull View root, ConstraintLayout contentLayout, EditText codeInput, EditText phoneInput, Flow agreeFlow, ImageView backButton, ImageView agreeIcon, NestedScrollView scrollView, TextView loginButton, TextView agreeText, TextView sendCodeButton) {
        // The 4 reserves four observable local field slots for the subclass's expressions to
        // watch.
        super(bindingComponent, root, 4);
        this.contentLayout = contentLayout;
        this.codeInput = codeInput;
        this.phoneInput = phoneInput;
        this.agreeFlow = agreeFlow;
        this.backButton = backButton;
        this.agreeIcon = agreeIcon;
        this.scrollView = scrollView;
        this.loginButton = loginButton;
        this.agreeText = agreeText;
        this.sendCodeButton = sendCodeButton;
    }

    public abstract void setViewModel(@Nullable LoginViewModel loginViewModel);

    @NonNull
    public static LoginBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_login, optionally attaching it to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and never attaches.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static LoginBaseBinding bind(@NonNull View view) {
        // The cast assumes view is the root of a fragment_login layout.
        return (LoginBaseBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_login);
    }
}
