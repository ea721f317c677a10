package com.miravia.aiasst;

import androidx.fragment.app.Fragment;

import com.miravia.aiasst.data.entity.ChatSender;

import org.junit.Test;

import app.dialog2.AlertDialogFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Job 7: clear the chat history with the current role after the confirm dialog. */
public class ChatClearTest extends ChatAppTest {

    private AlertDialogFragment confirmDialog() {
        // The confirm dialog is a child of the home page. Requiring a view skips one being
        // removed.
        for (Fragment f : home().getChildFragmentManager().getFragments()) {
            if (f instanceof AlertDialogFragment && f.getView() != null) return (AlertDialogFragment) f;
        }
        return null;
    }

    private AlertDialogFragment askToClear() {
        home().getBinding().clearIcon.performClick();
        waitFor(() -> confirmDialog() != null);
        AlertDialogFragment dialog = confirmDialog();
        // Checks the text, so the dialog is known to be the clear confirmation.
        assertEquals(controller.get().getString(R.string.chat_clear_alert), text(dialog.requireView(), R.id.tv_content));
        return dialog;
    }

    @Test
    public void confirmClearsOnlyTheCurrentRolesHistory() {
        long now = System.currentTimeMillis();
        // Two rows for role 1, the role shown first, and one for role 2.
        store(1, ChatSender.User, "hi", now - 20_000);
        store(1, ChatSender.Assistant, "hello", now - 10_000);
        store(2, ChatSender.User, "other role", now - 5_000);
        launchToChat();
        // 3 rows: the guide row plus role 1's two messages.
        waitFor(() -> items().size() == 3);

        askToClear().requireView().findViewById(R.id.tv_btn_right).performClick();
        // Only the guide row is left after clearing.
        waitFor(() -> items().size() == 1);
        assertEquals("Hi, I'm your assistant. Ask me anything.", text(row(0), R.id.tv_content));
        assertEquals(0, stored(1).size());
        // Role 2's history is untouched.
        assertEquals(1, stored(2).size());
        waitFor(() -> confirmDialog() == null);
    }

    @Test
    public void cancelKeepsTheHistory() {
        store(1, ChatSender.User, "keep me", System.currentTimeMillis());
        launchToChat();
        // The guide row plus the one stored message.
        waitFor(() -> items().size() == 2);
        askToClear().requireView().findViewById(R.id.tv_btn_left).performClick();
        waitFor(() -> confirmDialog() == null);
        idle(500);
        assertEquals(2, items().size());
        assertEquals(1, stored(1).size());
        // Row 1 is still a stored message, not just the guide.
        assertNotNull(items().get(1).message);
    }
}
