package com.miravia.aiasst;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.miravia.aiasst.data.AppData;
import com.miravia.aiasst.stubs.BackendStub;
import com.miravia.aiasst.stubs.CollectorStub;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the backend and collector stand-ins run for the whole class (started before the
 * application, so the app's ServerConfig points at them), and the app is started as a user starts it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {
    /**
     * Static: one instance of each serves every test method of the class.
     */
    protected static BackendStub backend;
    protected static CollectorStub collector;
    protected ActivityController<ContainerActivity> controller;

    /**
     * Runs before Robolectric creates the application for the first test.
     */
    @BeforeClass
    public static void startServers() throws Exception {
        backend = BackendStub.start();
        collector = CollectorStub.start();
    }

    @AfterClass
    public static void stopServers() {
        backend.close();
        collector.close();
    }

    @After
    public void closeActivity() {
        // The controller is null when a test never launched, or destroyed and cleared it itself.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** Starts ContainerActivity as the launcher does; with {@code agreed} the terms were agreed on an earlier start. */
    protected ContainerActivity launch(boolean agreed) {
        // Stored before the activity is built, so its start reads it.
        AppData.INSTANCE.setAgreeTerms(agreed);
        // setup runs create, start and resume, with the view visible.
        controller = Robolectric.buildActivity(ContainerActivity.class).setup();
        idle(100);
        return controller.get();
    }

    /** Starts the app with the terms agreed and waits past the splash for the main screen. */
    protected ContainerActivity launchToMain() {
        ContainerActivity activity = launch(true);
        waitFor(() -> current() instanceof com.miravia.aiasst.main.MainFragment);
        return activity;
    }

    /** The fragment the nav host shows now. */
    protected Fragment current() {
        NavHostFragment host = (NavHostFragment) controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.fragmentNavHost);
        // The primary navigation fragment is the destination shown. The result is null before the
        // host is attached.
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Runs the main looper's clock forward. */
    protected static void idle(long millis) {
        // Advances the paused main looper's clock and runs the tasks that fall due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets the main looper and the app's background calls (real threads) run until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        // A 15 s wall-clock limit, because the app's background calls run on real threads, not on
        // the looper's clock.
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 15 s");
            }
            // Each round moves the looper 50 ms and sleeps 20 ms, so real threads get time to
            // finish and post back.
            idle(50);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** On a device the manifest's FastCoreInitProvider starts with the process; Robolectric makes it only on use. */
    @org.junit.Before
    public void startFastCore() {
        // Runs before each test, because the provider is not created on its own here.
        Robolectric.setupContentProvider(com.mivavik.fast.core.FastCoreInitProvider.class);
    }

    /** Statics outlive a test in Robolectric's class loader: clear what the next start (a new process) lacks. */
    @After
    public void resetProcessState() throws Exception {
        // These three static fields go back to null, as a new process would have them.
        for (String name : new String[] {"prefs", "login", "userInfo"}) {
            java.lang.reflect.Field field = AppData.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        // Cleared so the next start initializes FastCore again.
        com.mivavik.fast.core.FastCore.instance.getValue().setInitialized(false);
        // The old client is uninitialized before the reference is dropped. A null client is what a
        // start without consent must leave.
        if (app.report.Analytics.client != null) app.report.Analytics.client.uninit();
        app.report.Analytics.client = null;
    }

    /** Text of the latest toast; the app's toasts (app.media.ToastUtil) are a custom view holding the text. */
    protected static String latestToast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) return null;
        // A toast with a custom view holds its text in a child view. A plain toast has no view,
        // and its text comes from the shadow.
        return toast.getView() == null ? org.robolectric.shadows.ShadowToast.getTextOfLatestToast() : firstText(toast.getView());
    }

    /**
     * Depth-first: the text of the first TextView found. null when there is none.
     */
    private static String firstText(android.view.View view) {
        if (view instanceof android.widget.TextView) return ((android.widget.TextView) view).getText().toString();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                String text = firstText(group.getChildAt(i));
                if (text != null) return text;
            }
        }
        return null;
    }

    /** The page the main screen's pager shows now (FragmentStateAdapter tags its pages "f" + position). */
    protected Fragment tabPage() {
        Fragment main = current();
        androidx.viewpager2.widget.ViewPager2 pager = main.requireView().findViewById(R.id.vp);
        // Looks up the shown page by the tag the adapter gave it.
        return main.getChildFragmentManager().findFragmentByTag("f" + pager.getCurrentItem());
    }

    /** Taps a tab of the main screen (R.id.tv_tab_home, tv_tab_creation, tv_tab_my) and waits until its page is resumed. */
    protected <T extends Fragment> T openTab(int tabViewId, Class<T> pageClass) {
        current().requireView().findViewById(tabViewId).performClick();
        // Pages can exist before they are shown, so this waits until the page is resumed.
        waitFor(() -> pageClass.isInstance(tabPage()) && tabPage().isResumed());
        return pageClass.cast(tabPage());
    }

    /** Logs the phone in as the login page leaves it (a session token of the stand-in, profile not yet fetched); call before launch. */
    protected static void loginAs(String phone) {
        // The session is created on the backend first, so later calls with this token are
        // accepted.
        String token = backend.session(phone);
        AppData.INSTANCE.setCurrentLogin(new com.miravia.aiasst.data.api.response.LoginResponse(
                new com.miravia.aiasst.data.entity.LoginUserInfo(backend.user(phone).openId, backend.user(phone).nickname),
                new com.miravia.aiasst.data.entity.LoginTokenInfo(token, null)));
    }

    /** Taps the My tab of the main screen and returns its page once shown. */
    protected ui.main.MyFragment openMyTab() {
        return openTab(R.id.tv_tab_my, ui.main.MyFragment.class);
    }
}
