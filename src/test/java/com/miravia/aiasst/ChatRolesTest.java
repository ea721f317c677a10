package com.miravia.aiasst;

import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.miravia.aiasst.data.entity.ChatSender;
import com.miravia.aiasst.view.LoadStateView;

import org.junit.Test;

import app.chat.ChatMessageItem;
import app.chat.RoleSheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 4: the chat roles load from the backend (loading / error / retry), another role is picked from the popup. */
public class ChatRolesTest extends ChatAppTest {

    @Test
    public void rolesLoadAndThePickedRoleShowsItsGuideAndHistory() {
        // Role 2's history is stored before the start. Role 1 is shown first and has none.
        store(2, ChatSender.User, "Draft a poem about rain", System.currentTimeMillis() - 60_000);
        store(2, ChatSender.Assistant, "Rain taps softly...", System.currentTimeMillis() - 50_000);
        launchToChat();
        assertEquals("Assistant", home().getBinding().roleTitle.getText().toString());
        // Only the guide row for role 1.
        assertEquals(1, items().size());
        assertEquals("Hi, I'm your assistant. Ask me anything.", text(row(0), R.id.tv_content));

        home().getBinding().changeTypeView.performClick();
        idle(100);
        // The shadow application keeps the latest popup window shown.
        PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup instanceof RoleSheet && popup.isShowing());
        RecyclerView roles = popup.getContentView().findViewById(R.id.rv);
        assertEquals(3, roles.getAdapter().getItemCount());
        // The row view exists only once it is bound.
        waitFor(() -> roles.findViewHolderForAdapterPosition(1) != null);
        View writer = roles.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Writer", text(writer, R.id.tv_title));
        writer.performClick();

        // Picking a role closes the popup.
        assertTrue(!popup.isShowing());
        // 3 rows: role 2's guide plus its two stored messages.
        waitFor(() -> items().size() == 3 && items().get(0).role.getId() == 2);
        assertEquals("Writer", home().getBinding().roleTitle.getText().toString());
        assertEquals("Give me a topic and I'll draft it.", text(row(0), R.id.tv_content));
        assertEquals("Draft a poem about rain", text(row(1), R.id.tv_content));
        assertEquals("Rain taps softly...", text(row(2), R.id.tv_content));
    }

    /** Leaving the app releases the chat page's avatar movie player. */
    @Test
    public void closingTheAppReleasesTheAvatarPlayer() {
        launchToChat();
        androidx.media3.exoplayer.ExoPlayer player = home().getPlayer();
        controller.pause().stop().destroy();
        // Cleared so closeActivity does not destroy the activity a second time.
        controller = null;
        assertTrue(player.isReleased());
    }

    @Test
    public void backendDownShowsTheErrorAndRetryLoadsTheRoles() throws Exception {
        // Offline before the start, so the role load fails.
        backend.setOffline(true);
        launchToMain();
        waitFor(() -> home() != null);
        LoadStateView state = home().getBinding().loadStateView;
        // The loading state is seen first, then it ends in the error state.
        waitFor(() -> state.getBinding().pbLoading.getVisibility() == View.VISIBLE
                && state.getBinding().getRoot().getVisibility() == View.VISIBLE);
        waitFor(() -> state.getBinding().pbLoading.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, state.getBinding().getRoot().getVisibility());
        assertEquals(View.VISIBLE, state.getBinding().tvRetry.getVisibility());
        assertEquals(controller.get().getString(R.string.state_network_error), state.getBinding().tvFail.getText().toString());
        // The chat is hidden while the error shows.
        assertEquals(View.GONE, home().getBinding().coordinatorLayout.getVisibility());

        backend.setOffline(false);
        state.getBinding().tvRetry.performClick();
        waitFor(() -> !items().isEmpty());
        assertEquals(View.GONE, state.getBinding().getRoot().getVisibility());
        assertEquals(View.VISIBLE, home().getBinding().coordinatorLayout.getVisibility());
        // 3 roles load after the retry, and the first role's guide heads the list.
        assertEquals(3, vm().roleList.getValue().size());
        ChatMessageItem guide = items().get(0);
        assertEquals(1, guide.role.getId());
    }

    @Test
    public void aServerErrorShowsTheServiceErrorText() {
        // The next backend call answers with an error ret. The load state shows the service-error
        // text, not the network one.
        backend.retNext(4001001, "busy");
        launchToMain();
        waitFor(() -> home() != null);
        LoadStateView state = home().getBinding().loadStateView;
        waitFor(() -> state.getBinding().getRoot().getVisibility() == View.VISIBLE
                && state.getBinding().pbLoading.getVisibility() == View.GONE);
        assertEquals(controller.get().getString(R.string.state_service_error), state.getBinding().tvFail.getText().toString());
    }
}
