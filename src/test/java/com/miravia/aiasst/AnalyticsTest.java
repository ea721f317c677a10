package com.miravia.aiasst;

import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.miravia.aiasst.data.AppData;
import com.miravia.aiasst.main.MainFragment;
import com.miravia.aiasst.main.MainViewModel;
import com.miravia.aiasst.stubs.CollectorStub;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;
import java.util.Map;

import app.chat.MainHomeFragment;
import app.dialog2.AgreeTermsDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Job 18: after consent the usage events are cached and posted in batches to the collector: the active
 * report at init, then the rows cached since, 5 minutes after the last batch or once 30 rows are cached.
 */
public class AnalyticsTest extends AppTest {

    /** Batches the collector had before this test. */
    private final int before = collector.batches().size();

    /**
     * The collector serves the whole class, so a test that ends while it is refusing would turn
     * away the next test's batches.
     */
    @After
    public void acceptAgain() {
        collector.setRefusing(false);
    }

    /**
     * The terms dialog is a child of the fragment the nav host shows. This returns null until it
     * is added.
     */
    private AgreeTermsDialog termsDialog() {
        for (Fragment f : current().getChildFragmentManager().getFragments()) {
            if (f instanceof AgreeTermsDialog) return (AgreeTermsDialog) f;
        }
        return null;
    }

    /** A start with the terms agreed before: the application starts as in a new process, then the activity. */
    private void startAgreed() {
        // Consent is stored before onCreate runs, so the fresh start of the application already
        // sees it.
        AppData.INSTANCE.setAgreeTerms(true);
        RuntimeEnvironment.getApplication().onCreate();
        launchToMain();
    }

    /** Makes the next report start a batch, as when 5 minutes have passed since the last one. */
    private static void batchDue() {
        // Removing the time of the last batch makes the next report count as due. commit writes
        // synchronously, so the next click already sees the change.
        RuntimeEnvironment.getApplication().getSharedPreferences("cmcm_support", Context.MODE_PRIVATE)
                .edit().remove("last_batch_report_time").commit();
    }

    /** The rows waiting in the client's cache (one file each). */
    private static int cached() {
        // Each cached row is one file in this folder. list gives null while the folder does not
        // exist, and that counts as 0.
        String[] names = new File(RuntimeEnvironment.getApplication().getFilesDir(), "ksupport/0").list();
        return names == null ? 0 : names.length;
    }

    /** Whether a row of the table with that value came in a batch of this test. */
    private boolean arrived(String table, String field, String value) {
        // The collector's list spans the whole class. Only batches after the count taken when this
        // test was built belong to this test.
        List<CollectorStub.Batch> batches = collector.batches();
        for (CollectorStub.Batch b : batches.subList(before, batches.size())) {
            for (Map<String, String> r : b.rows) if (table.equals(r.get("table")) && value.equals(r.get(field))) return true;
        }
        return false;
    }

    /** Waits for the batch sent at init (the active report) and the main screen. Returns the batch count then. */
    private int initBatch() {
        // Consent leads to the active report first. The main screen is awaited after it.
        waitFor(() -> arrived("aiasstadr_active", "active_type", "2"));
        waitFor(() -> current() instanceof MainFragment);
        // After a short settle, the returned count lets a test tell a later batch from the init
        // one.
        idle(500);
        return collector.batches().size();
    }

    /**
     * Each tab click caches two rows: an icon click and a page view.
     */
    private void clickTab(int id) {
        current().requireView().findViewById(id).performClick();
        idle(200);
    }

    @Test
    public void agreeingSendsTheActiveReportThenCachedPageViewsGoInALaterBatch() {
        // Terms are not agreed, so the start shows the terms dialog.
        launch(false);
        waitFor(() -> termsDialog() != null);
        termsDialog().requireView().findViewById(R.id.tv_yes).performClick();
        int afterInit = initBatch();

        assertTrue(arrived("aiasstadr_active", "active_type", "2"));
        assertTrue(arrived("aiasstadr_public", "devid", AppData.INSTANCE.getDeviceId()));
        // The start page and Home tab views came within 5 minutes of that batch: they wait in the cache.
        waitFor(() -> cached() >= 2);
        assertFalse(arrived("aiasstadr_pageview", "title", "1"));
        // Still no batch beyond the init one, because the 5 minutes have not passed.
        assertEquals(afterInit, collector.batches().size());

        // With a batch due, the next report sends everything cached, including the earlier page
        // views.
        batchDue();
        clickTab(R.id.tv_tab_my);
        waitFor(() -> arrived("aiasstadr_pageview", "title", "2"));
        assertTrue(arrived("aiasstadr_pageview", "title", "1"));
        assertTrue(arrived("aiasstadr_icon_click", "icon_class", "3"));
        assertTrue(collector.batches().size() > afterInit);
    }

    @Test
    public void nothingIsSentOrCachedBeforeConsent() {
        launch(false);
        waitFor(() -> termsDialog() != null);
        // Time passes with the dialog up, so any report made before consent would have had its
        // chance to be sent or cached.
        idle(3000);
        termsDialog().requireView().findViewById(R.id.tv_no).performClick();
        idle(500);
        assertEquals(before, collector.batches().size());
        assertEquals(0, cached());
        // Refusing never creates the analytics client.
        assertEquals(null, app.report.Analytics.client);
    }

    @Test
    public void thirtyCachedRowsStartABatchBeforeFiveMinutes() {
        startAgreed();
        int afterInit = initBatch();

        // Each tab switch caches two rows (icon click, page view).
        for (int i = 0; i < 12; i++) clickTab(i % 2 == 0 ? R.id.tv_tab_my : R.id.tv_tab_creation);
        waitFor(() -> cached() >= 24);
        assertEquals(afterInit, collector.batches().size());

        // 4 more clicks add 8 rows, giving 32 ≥ 30. A batch must follow without batchDue.
        for (int i = 0; i < 4; i++) clickTab(i % 2 == 0 ? R.id.tv_tab_my : R.id.tv_tab_creation);
        waitFor(() -> collector.batches().size() > afterInit);
    }

    @Test
    public void aRefusedBatchStaysCachedAndGoesWithTheNext() {
        startAgreed();
        initBatch();

        collector.setRefusing(true);
        // The refused count is taken first, so the wait below sees this batch being refused.
        int refused = collector.refusedCount();
        batchDue();
        clickTab(R.id.tv_tab_my);
        waitFor(() -> collector.refusedCount() > refused);
        idle(500);
        // The refused batch's rows did not arrive, so they must still be cached.
        assertFalse(arrived("aiasstadr_pageview", "title", "1"));

        collector.setRefusing(false);
        batchDue();
        clickTab(R.id.tv_tab_creation);
        // Once the later page view has arrived, the row from the refused batch must have come in
        // the same send.
        waitFor(() -> arrived("aiasstadr_pageview", "title", "4"));
        assertTrue(arrived("aiasstadr_pageview", "title", "1"));
        assertTrue(arrived("aiasstadr_icon_click", "icon_class", "3"));
    }

    @Test
    public void aChatReplyIsReportedWithItsRoleAndMessage() {
        startAgreed();
        initBatch();
        MainViewModel vm = null;
        for (Fragment f : current().getChildFragmentManager().getFragments()) {
            if (f instanceof MainHomeFragment) vm = ((MainHomeFragment) f).getViewModel();
        }
        // An effectively final copy, so the lambda can read it. vm is null if no home page was
        // found.
        MainViewModel model = vm;
        waitFor(() -> model.selectedRole.getValue() != null);
        // The role id as text, compared with the ch_model field of the reported row.
        String role = String.valueOf(model.selectedRole.getValue().getId());
        ((TextView) controller.get().findViewById(R.id.et_input)).setText("hello there");
        controller.get().findViewById(R.id.iv_send).performClick();
        // The chat row is only cached at first. A batch is made due afterwards to send it.
        waitFor(() -> cachedText().contains("aiasstadr_user_chat"));

        batchDue();
        clickTab(R.id.tv_tab_my);
        waitFor(() -> arrived("aiasstadr_user_chat", "send_m", "hello there"));
        // The latest row of the table, which is the one from this send.
        Map<String, String> row = collector.rows("aiasstadr_user_chat").get(collector.rows("aiasstadr_user_chat").size() - 1);
        assertEquals(role, row.get("ch_model"));
        assertEquals("1", row.get("is_reply"));
        assertEquals("0", row.get("user_type"));
    }

    /** A row reported with its table name (reportDyn) is cached under that table and sent with its data. */
    @Test
    public void aDynamicReportGoesToItsTable() {
        startAgreed();
        initBatch();
        app.report.Analytics.client.reportDyn("aiasstadr_icon_click", "icon_class=9", false, null);
        // The row's data is stored as written, so the cache files contain it.
        waitFor(() -> cachedText().contains("icon_class=9"));
        batchDue();
        clickTab(R.id.tv_tab_my);
        waitFor(() -> arrived("aiasstadr_icon_click", "icon_class", "9"));
    }

    /** The batch timer fires while the network is down: the next report, with none due, sets a new timer. */
    @Test
    public void aTimerThatFiredWithoutNetworkIsSetAgain() {
        startAgreed();
        initBatch();
        // Reads private fields of the client by name. A renamed field fails the test in field().
        Object manager = field(field(app.report.Analytics.client, "mClient"), "mBatchManager");
        // The task exists once a batch is scheduled.
        waitFor(() -> field(manager, "mReportTask") != null);
        java.util.TimerTask fired = (java.util.TimerTask) field(manager, "mReportTask");
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        // No active network while the timer task runs.
        org.robolectric.Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
        fired.run();
        // The network is restored, so the next report can schedule again.
        org.robolectric.Shadows.shadowOf(connectivity).setActiveNetworkInfo(network);

        clickTab(R.id.tv_tab_my);
        // Only a new task object counts, not the one that already fired.
        waitFor(() -> field(manager, "mReportTask") != null && field(manager, "mReportTask") != fired);
    }

    /**
     * getDeclaredField looks only at the owner's own class, not its superclasses. Any failure ends
     * the test.
     */
    private static Object field(Object owner, String name) {
        try {
            java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The contents of all cached rows, joined. A file sent and deleted between the listing and the
     * read is skipped.
     */
    private static String cachedText() {
        StringBuilder out = new StringBuilder();
        File[] files = new File(RuntimeEnvironment.getApplication().getFilesDir(), "ksupport/0").listFiles();
        // listFiles gives null while the folder does not exist, and the result is then empty.
        if (files != null) for (File f : files) {
            try { out.append(new String(java.nio.file.Files.readAllBytes(f.toPath()))); } catch (java.io.IOException gone) { /* sent meanwhile */ }
        }
        return out.toString();
    }
}
