package com.miravia.aiasst;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.miravia.aiasst.data.AppData;
import com.miravia.aiasst.main.MainFragment;

import org.junit.Before;

import app.databinding.UserCenterBinding;
import ui.main.MyFragment;

/** Shared steps of the login, My-tab and account tests. */
abstract class UserTest extends AppTest {

    @Before
    public void loggedOut() {
        // Each test starts logged out, so a login stored by an earlier test does not carry over.
        AppData.INSTANCE.setCurrentLogin(null);
    }

    /** Taps the My tab of the main screen and returns its page once resumed. */
    protected MyFragment myTab() {
        // openMyTab is only called once the main screen is current.
        waitFor(() -> current() instanceof MainFragment);
        return openMyTab();
    }

    protected static UserCenterBinding my(MyFragment page) {
        return page.getBinding();
    }

    protected static String str(int res) {
        return org.robolectric.RuntimeEnvironment.getApplication().getString(res);
    }

    /** The first dialog of type {@code type} shown in {@code fm}. */
    protected static <T> T dialog(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            // Returns the first match in the manager's order, or null if there is none; it does
            // not check whether the dialog is shown or resumed.
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    protected static long calls(String path) {
        // Counts every call the current backend has recorded whose path ends with the given path.
        return backend.calls().stream().filter(c -> c.path.endsWith(path)).count();
    }
}
