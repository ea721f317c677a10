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
    protected static BackendStub backend;
    protected static CollectorStub collector;
    protected ActivityController<ContainerActivity> controller;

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
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** Starts ContainerActivity as the launcher does; with {@code agreed} the terms were agreed on an earlier start. */
    protected ContainerActivity launch(boolean agreed) {
        AppData.INSTANCE.setAgreeTerms(agreed);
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
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Runs the main looper's clock forward. */
    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets the main looper and the app's background calls (real threads) run until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 15 s");
            }
            idle(50);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The host's part of the start: Android creates the manifest's content providers (FastCoreInitProvider) with the application; Robolectric does not by default. */
    @org.junit.Before
    public void createProviders() {
        Robolectric.setupContentProvider(com.mivavik.fast.core.FastCoreInitProvider.class, "com.miravia.aiasst.fastcore");
    }

    /** Logs the phone in as the login page leaves it (a session token of the stand-in, profile not yet fetched); call before launch. */
    protected static void loginAs(String phone) {
        AppData.INSTANCE.setCurrentLogin(null);
        AppData.INSTANCE.setCurrentLogin(new com.miravia.aiasst.data.api.response.LoginResponse(
                new com.miravia.aiasst.data.entity.LoginUserInfo(null, phone),
                new com.miravia.aiasst.data.entity.LoginTokenInfo(backend.session(phone), null)));
    }

    /** Taps the My tab of the main screen and returns its page once shown. */
    protected ui.main.MyFragment openMyTab() {
        com.miravia.aiasst.main.MainFragment main = (com.miravia.aiasst.main.MainFragment) current();
        main.getBinding().myTabView.performClick();
        ui.main.MyFragment[] my = new ui.main.MyFragment[1];
        waitFor(() -> {
            for (Fragment f : main.getChildFragmentManager().getFragments()) {
                if (f instanceof ui.main.MyFragment && f.isResumed()) my[0] = (ui.main.MyFragment) f;
            }
            return my[0] != null;
        });
        return my[0];
    }

    /** The text of the latest toast, also for the app's custom-view toasts. */
    protected static String latestToast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) return null;
        android.view.View view = toast.getView();
        if (view instanceof android.view.ViewGroup && ((android.view.ViewGroup) view).getChildCount() > 0) {
            view = ((android.view.ViewGroup) view).getChildAt(0);
        }
        return view instanceof android.widget.TextView ? ((android.widget.TextView) view).getText().toString()
                : org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }
}
