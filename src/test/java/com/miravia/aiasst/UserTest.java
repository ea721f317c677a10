package com.miravia.aiasst;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.miravia.aiasst.data.AppData;
import com.miravia.aiasst.data.api.response.LoginResponse;
import com.miravia.aiasst.data.entity.LoginTokenInfo;
import com.miravia.aiasst.data.entity.LoginUserInfo;
import com.miravia.aiasst.main.MainFragment;

import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

import app.databinding.UserCenterBinding;
import ui.main.MyFragment;

/** Shared steps of the login, My-tab and account tests. */
abstract class UserTest extends AppTest {

    @Before
    public void loggedOut() {
        AppData.INSTANCE.setCurrentLogin(null);
    }

    /** Stores a session the stand-in issued for {@code phone}, as an earlier login would have. */
    protected static void loggedInAs(String phone) {
        String token = backend.session(phone);
        AppData.INSTANCE.setCurrentLogin(new LoginResponse(
                new LoginUserInfo(backend.user(phone).openId, backend.user(phone).nickname),
                new LoginTokenInfo(token, null)));
    }

    /** Taps the My tab of the main screen and returns its page once resumed. */
    protected MyFragment myTab() {
        waitFor(() -> current() instanceof MainFragment);
        current().requireView().findViewById(R.id.tv_tab_my).performClick();
        waitFor(() -> myPage() != null);
        return myPage();
    }

    private MyFragment myPage() {
        if (!(current() instanceof MainFragment)) return null;
        for (Fragment f : current().getChildFragmentManager().getFragments()) {
            if (f instanceof MyFragment && f.isResumed()) return (MyFragment) f;
        }
        return null;
    }

    protected static UserCenterBinding my(MyFragment page) {
        return page.getBinding();
    }

    /** The text of the latest toast (the app's toasts carry a custom view). */
    protected static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        View v = t.getView();
        TextView text = v instanceof TextView ? (TextView) v : findText(v);
        return text == null ? null : text.getText().toString();
    }

    private static TextView findText(View v) {
        if (v instanceof TextView) return (TextView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = findText(g.getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }

    protected static String str(int res) {
        return org.robolectric.RuntimeEnvironment.getApplication().getString(res);
    }

    /** The first dialog of type {@code type} shown in {@code fm}. */
    protected static <T> T dialog(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    protected static long calls(String path) {
        return backend.calls().stream().filter(c -> c.path.endsWith(path)).count();
    }
}
