package com.miravia.aiasst;

import android.view.View;

import com.miravia.aiasst.data.entity.ChatMessage;
import com.miravia.aiasst.data.entity.ChatSender;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 6: a message whose send failed is marked failed, and resending it delivers it. */
public class ChatResendTest extends ChatAppTest {

    /** Waits until the start-up calls (roles, update check) are done, so the next call is the chat's. */
    private void awaitStartupCalls() {
        // The injected failure must hit the chat call, not a start-up call.
        waitFor(() -> backend.calls().stream().anyMatch(c -> c.path.endsWith("appupd/get_last_version")));
        idle(200);
    }

    @Test
    public void aFailedSendIsMarkedAndResendDeliversIt() {
        launchToChat();
        awaitStartupCalls();
        // The next backend call fails with status 500.
        backend.failNext(500);
        send("hello there");
        // 2 rows: the guide row and the failed message.
        waitFor(() -> items().size() == 2 && items().get(1).message.getStateIsFailed());
        waitFor(() -> latestToast() != null);
        View failed = row(1);
        assertEquals(View.VISIBLE, failed.findViewById(R.id.iv_retry).getVisibility());
        assertTrue(stored(1).get(0).getStateIsFailed());

        failed.findViewById(R.id.iv_retry).performClick();
        // 3 rows: the guide, the resent message and the reply. The reply echoes the sent text.
        ChatMessage reply = awaitReply(3);
        assertTrue(reply.getContent(), reply.getContent().contains("hello there"));
        assertEquals(3, items().size());
        assertFalse(items().get(1).message.getStateIsFailed());
        assertEquals(View.GONE, row(1).findViewById(R.id.iv_retry).getVisibility());
        List<ChatMessage> stored = stored(1);
        // The resend reuses the stored row: 2 rows, not 3.
        assertEquals(2, stored.size());
        assertEquals("hello there", stored.get(0).getContent());
        assertFalse(stored.get(0).getStateIsFailed());
        assertEquals(reply.getContent(), stored.get(1).getContent());
    }

    /** A stored failed message shows failed after a restart; resending it while a reply is pending is refused. */
    @Test
    public void storedFailedMessageShowsFailedAndResendWaitsForThePendingReply() {
        long id = store(1, ChatSender.User, "old question", System.currentTimeMillis() - 60_000);
        // Sets the stored row's state so it shows as failed.
        db(dao -> { dao.changeChatMessageState(id, 1); return null; });
        launchToChat();
        waitFor(() -> items().size() == 2);
        View failed = row(1);
        assertEquals(View.VISIBLE, failed.findViewById(R.id.iv_retry).getVisibility());

        send("new question");
        // A reply is pending before the retry is tapped.
        waitFor(() -> vm().sending.getValue());
        row(1).findViewById(R.id.iv_retry).performClick();
        String expected = controller.get().getString(R.string.chat_busy_tips);
        waitFor(() -> expected.equals(latestToast()));
        // 4 rows: the guide, the old failed message, the new question and its reply.
        awaitReply(4);
        // The refused retry leaves the old row failed.
        assertTrue(stored(1).get(0).getStateIsFailed());
        assertEquals(4, items().size());
    }
}
