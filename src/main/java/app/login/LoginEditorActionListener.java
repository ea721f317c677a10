/*
 * Handles the keyboard action key for two screens, chosen by kind. Kind 0 treats the fragment as
 * LoginFragment and submits its view model on IME Done; any other kind treats it as
 * MainHomeFragment and sends the user message on IME Send. If the fragment does not match its
 * kind, the cast throws ClassCastException.
 */
package app.login;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.chat.MainHomeFragment;

import com.miravia.aiasst.BaseFragment;
import com.miravia.aiasst.login.LoginFragment;
import com.miravia.aiasst.main.MainViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class LoginEditorActionListener implements TextView.OnEditorActionListener {
    public final BaseFragment fragment;
    /**
     * 0 selects the login path; every other value selects the chat send path.
     */
    public final int kind;

    public LoginEditorActionListener(BaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean handled = false;
        BaseFragment baseFragment = this.fragment;
        switch (this.kind) {
            case 0:
                // A null fragment passes the cast but is rejected here, before the view model is
                // read.
                Intrinsics.checkNotNullParameter((LoginFragment) baseFragment, "this$0");
                // Returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    ((LoginFragment) baseFragment).viewModelLazy.getValue().submit();
                    handled = true;
                }
                return handled;
            default:
                MainHomeFragment mainHomeFragment = (MainHomeFragment) baseFragment;
                Intrinsics.checkNotNullParameter(mainHomeFragment, "this$0");
                // Other actions return false, so default handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    MainViewModel.sendUserMessage(mainHomeFragment.getViewModel());
                    handled = true;
                }
                return handled;
        }
    }
}
