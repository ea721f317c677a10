package app.login;

import android.view.KeyEvent;
import android.widget.TextView;

import app.chat.MainHomeFragment;

import com.miravia.aiasst.BaseFragment;
import com.miravia.aiasst.login.LoginFragment;
import com.miravia.aiasst.login.LoginViewModel;
import com.miravia.aiasst.main.MainViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 serves LoginFragment and any other kind serves MainHomeFragment. The fragment must match
 * the kind, or the cast fails.
 */
public final class LoginEditorActionListener implements TextView.OnEditorActionListener {
    public final BaseFragment fragment;
    public final int kind;

    public LoginEditorActionListener(BaseFragment fragment, int i1) {
        this.kind = i1;
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean z = false;
        int i1 = this.kind;
        BaseFragment baseFragment = this.fragment;
        switch (i1) {
            case 0:
                int classInit = LoginFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter((LoginFragment) baseFragment, "this$0");
                // 6 is EditorInfo.IME_ACTION_DONE; returning true consumes the action.
                if (actionId == 6) {
                    ((LoginViewModel) ((LoginFragment) baseFragment).viewModelLazy.getValue()).submit();
                    z = true;
                }
                return z;
            default:
                MainHomeFragment mainHomeFragment = (MainHomeFragment) baseFragment;
                int json = MainHomeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(mainHomeFragment, "this$0");
                // 4 is EditorInfo.IME_ACTION_SEND; other actions return false, so default handling
                // continues.
                if (actionId == 4) {
                    MainViewModel.sendUserMessage(mainHomeFragment.getViewModel());
                    z = true;
                }
                return z;
        }
    }
}
