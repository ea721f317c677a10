package com.miravia.aiasst;

import android.app.Activity;
import android.content.Intent;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.miravia.aiasst.stubs.BackendStub;
import com.miravia.aiasst.stubs.CollectorStub;

import java.io.File;

/**
 * Not a test (surefire skips it: the name does not end in Test): run by {@link StartApp} from
 * {@code mvn -Pstart}. Starts the backend and collector stand-ins (stubs/), points the app at them, starts the
 * manifest's MAIN/LAUNCHER activity and writes target/start/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartScreen {
    private static BackendStub backend;
    private static CollectorStub collector;

    /** Before the application is created: the stand-ins set the app's server URLs (ServerConfig) to themselves. */
    @BeforeClass
    public static void startServers() throws Exception {
        backend = BackendStub.start();
        collector = CollectorStub.start();
        System.err.println("backend stand-in " + backend.url() + ", collector stand-in " + collector.url());
    }

    @AfterClass
    public static void stopServers() {
        backend.close();
        collector.close();
    }

    @Test
    public void start() throws Exception {
        // on a device the manifest's FastCoreInitProvider starts with the process; Robolectric makes it only on use
        Robolectric.setupContentProvider(com.mivavik.fast.core.FastCoreInitProvider.class);
        var app = RuntimeEnvironment.getApplication();
        // Null when the manifest declares no MAIN/LAUNCHER activity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) throw new AssertionError("no MAIN/LAUNCHER activity in the manifest");
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // try-with-resources closes the controller, ending the activity once the screen is
        // written.
        try (ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, launch).setup()) {
            // The relative path resolves against the working directory.
            File png = Screenshots.capture(controller.get(), new File("target/start/screen.png"));
            System.err.println("started " + cls.getName() + ", first screen: " + png.getAbsolutePath());
        }
    }
}
