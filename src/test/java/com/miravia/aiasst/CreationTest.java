package com.miravia.aiasst;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miravia.aiasst.view.LoadStateView;
import com.miravia.aiasst.webview.WebViewFragment;

import org.junit.Test;

import app.creation.MainCreationFragment;
import app.databinding.MainListBinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 8: the Creation tab lists the backend's creation types; one opens its page in the web view. */
public class CreationTest extends AppTest {

    /**
     * Throws NullPointerException if the row is not laid out yet; callers wait on shown() first.
     */
    private static String title(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_title)).getText().toString();
    }

    /**
     * True only once the adapter has exactly count items and the last one is bound, so title() can
     * read every row.
     */
    private static boolean shown(RecyclerView list, int count) {
        return list.getAdapter() != null && list.getAdapter().getItemCount() == count
                && list.findViewHolderForAdapterPosition(count - 1) != null;
    }

    @Test
    public void creationTypesFromTheBackendOpenTheirPage() {
        launchToMain();
        MainCreationFragment page = openTab(R.id.tv_tab_creation, MainCreationFragment.class);
        RecyclerView list = ((MainListBinding) page.getBinding()).recyclerView;
        // The backend returns three creation types in this order.
        waitFor(() -> shown(list, 3));
        assertEquals("Essay", title(list, 0));
        assertEquals("Poem", title(list, 1));
        assertEquals("Weekly report", title(list, 2));

        // Opening the second type, "Poem", must pass its id 2 and its title to the web view.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> current() instanceof WebViewFragment && ((WebViewFragment) current()).getWebView() != null);
        WebViewFragment web = (WebViewFragment) current();
        assertEquals(2, web.requireArguments().getInt("creationId"));
        assertEquals("Poem", ((TextView) web.requireView().findViewById(R.id.tv_title)).getText().toString());
        String url = shadowOf(web.getWebView()).getLastLoadedUrl();
        // The device id varies, so only the fixed start and end of the URL are checked.
        assertTrue(url, url.startsWith("https://www.assistant.example/creation/poem.html?app_id=101&platform=android&device_id="));
        assertTrue(url, url.endsWith("&cn=1&cn2=101"));
    }

    @Test
    public void failedLoadShowsRetryWhichLoadsTheTypes() {
        launchToMain();
        // the main screen's own calls (roles, update check) are done; the next call is the Creation tab's
        waitFor(() -> backend.calls().stream().anyMatch(c -> c.path.endsWith("appupd/get_last_version")));
        // The next backend call gets HTTP 500; it must come after the main screen's own calls so
        // it hits the Creation tab's request.
        backend.failNext(500);
        MainCreationFragment page = openTab(R.id.tv_tab_creation, MainCreationFragment.class);
        MainListBinding binding = (MainListBinding) page.getBinding();
        LoadStateView state = binding.loadStateView;
        waitFor(() -> state.getBinding().tvRetry.getVisibility() == View.VISIBLE);
        assertEquals(0, binding.recyclerView.getAdapter().getItemCount());

        // No failure is queued now, so retry fills the list and the load-state view is hidden.
        state.getBinding().tvRetry.performClick();
        waitFor(() -> shown(binding.recyclerView, 3));
        waitFor(() -> state.getBinding().getRoot().getVisibility() == View.GONE);
    }
}
