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

    /** The text of the latest toast: the app's toasts (ToastUtil) carry it in their own view, not in setText. */
    protected static String toastText() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) return null;
        if (toast.getView() instanceof android.widget.TextView) return ((android.widget.TextView) toast.getView()).getText().toString();
        if (toast.getView() != null) {
            android.widget.TextView text = toast.getView().findViewById(R.id.tv_text);
            if (text != null) return text.getText().toString();
        }
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }
}
