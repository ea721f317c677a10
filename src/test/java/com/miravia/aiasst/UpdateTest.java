package com.miravia.aiasst;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.miravia.aiasst.stubs.BackendStub;

import org.junit.Test;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import app.databinding.AppUpdateBaseBinding;
import app.dialog2.UpdateAppDialog;
import ui.main.MyFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 17: the update check, automatic after start and from the My tab. The app is versionCode 1
 * (src/main/AndroidManifest.xml); each test restarts the stand-in with the latest version it announces.
 */
public class UpdateTest extends AppTest {
    /**
     * The download address that is announced; the ACTION_VIEW intent must carry exactly this
     * string.
     */
    private static final String APK = "https://www.assistant.example/download/aiasst.apk";

    /**
     * Rewrites the seed's app_update block and restarts the backend with it. The app is
     * versionCode 1, so version 2 is newer and version 1 equals it. The name follows as "1.0."
     * plus the version, e.g. 2 gives "1.0.2".
     */
    private static void announce(long version, String downloadUrl) throws Exception {
        JsonObject seed = JsonParser.parseString(Files.readString(Paths.get("stubs", "backend-seed.json"))).getAsJsonObject();
        JsonObject update = seed.getAsJsonObject("app_update");
        update.addProperty("version", version);
        update.addProperty("version_name", "1.0." + version);
        update.addProperty("download_package_url", downloadUrl);
        Path file = Files.createTempFile("backend-seed", ".json");
        Files.writeString(file, seed.toString());
        // The old server is closed before the new one starts, and BackendStub.start points the
        // app's server properties at the new port.
        backend.close();
        backend = BackendStub.start(file);
    }

    private UpdateAppDialog updateDialog() {
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            // Only a resumed dialog counts, so one that is being dismissed reads as gone.
            if (f instanceof UpdateAppDialog && f.isResumed()) return (UpdateAppDialog) f;
        }
        return null;
    }

    /** Lets the app handle what is under way (background calls in real time, the main looper) for this long. */
    private static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    private long updateChecks() {
        // Matches by path suffix, so the check after start and the one from the My tab add to the
        // same count.
        return backend.calls().stream().filter(c -> c.path.endsWith("appupd/get_last_version")).count();
    }

    @Test
    public void newerVersionAfterStartOffersTheDownload() throws Exception {
        announce(2, APK);
        launchToMain();
        waitFor(() -> updateDialog() != null);
        ((AppUpdateBaseBinding) updateDialog().getBinding()).updateView.performClick();
        Intent intent = shadowOf(getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(APK, intent.getDataString());
        waitFor(() -> updateDialog() == null);
    }

    @Test
    public void checkOnTheLatestVersionSaysSoOnlyWhenAsked() throws Exception {
        announce(1, APK);
        launchToMain();
        // The automatic check after start must be the only one so far; settling then gives a late
        // dialog or message time to appear.
        waitFor(() -> updateChecks() == 1);
        settle(1000);
        assertNull(updateDialog());
        assertNull(latestToast());

        openTab(R.id.tv_tab_my, MyFragment.class).getBinding().tvCheckUpdates.performClick();
        waitFor(() -> "You already have the latest version".equals(latestToast()));
        // The tap adds exactly one check to the one made after start.
        assertEquals(2, updateChecks());
        assertNull(updateDialog());
    }

    @Test
    public void newerVersionWithoutPackageOffersNothing() throws Exception {
        // A newer version with an empty download address: no dialog and no "latest version"
        // message, even on a manual check.
        announce(2, "");
        launchToMain();
        openTab(R.id.tv_tab_my, MyFragment.class).getBinding().tvCheckUpdates.performClick();
        // 2 is the automatic check plus the tapped one.
        waitFor(() -> updateChecks() == 2);
        settle(1000);
        assertNull(updateDialog());
        assertNull(latestToast());
    }

    @Test
    public void onlyWebDownloadAddressesAreOpened() throws Exception {
        // A file: address still gets the dialog, and the tap still closes it, but no activity is
        // started.
        announce(2, "file:///sdcard/aiasst.apk");
        launchToMain();
        waitFor(() -> updateDialog() != null);
        ((AppUpdateBaseBinding) updateDialog().getBinding()).updateView.performClick();
        assertNull(shadowOf(getApplication()).getNextStartedActivity());
        waitFor(() -> updateDialog() == null);
    }
}
