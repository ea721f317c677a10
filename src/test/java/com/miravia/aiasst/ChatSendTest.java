package com.miravia.aiasst;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.miravia.aiasst.data.entity.ChatMessage;
import com.miravia.aiasst.data.entity.ChatSender;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.chat.ChatMessageItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 5: send, the assistant's reply, both stored and shown again after a restart; time labels; copy; busy. */
public class ChatSendTest extends ChatAppTest {

    @Test
    public void sendTwoMessagesGetRepliesAndSeeThemAgainAfterARestart() {
        launchToChat();
        send("plan a trip to Rome");
        // Waits until the first send is in flight, so the second send lands while the chat is
        // busy.
        waitFor(() -> vm().sending.getValue());
        waitFor(() -> home().getBinding().inputText.getText().length() == 0);
        // A send while a reply is pending is refused: the text stays in the input and the busy
        // toast shows.
        send("and Naples too");
        assertEquals("and Naples too", home().getBinding().inputText.getText().toString());
        String expected = controller.get().getString(R.string.chat_busy_tips);
        waitFor(() -> expected.equals(latestToast()));
        ChatMessage first = awaitReply(3);
        // The reply is expected to contain the user's text.
        assertTrue(first.getContent(), first.getContent().contains("plan a trip to Rome"));

        send("what about the food");
        ChatMessage second = awaitReply(5);
        assertTrue(second.getContent(), second.getContent().contains("what about the food"));

        // Only four messages are stored, two questions and two replies, because the refused send
        // never reached storage.
        List<ChatMessage> stored = stored(1);
        assertEquals(4, stored.size());
        assertEquals("plan a trip to Rome", stored.get(0).getContent());
        assertEquals(first.getContent(), stored.get(1).getContent());
        assertEquals(ChatSender.Assistant, stored.get(3).getSender());

        // Destroying and relaunching proves the history is read back from storage, not kept in
        // memory.
        controller.pause().stop().destroy();
        launchToChat();
        // Five rows: row 0 is the guide, then one row per stored message in send order.
        waitFor(() -> items().size() == 5);
        assertEquals("plan a trip to Rome", text(row(1), R.id.tv_content));
        assertEquals(first.getContent(), text(row(2), R.id.tv_content));
        assertEquals("what about the food", text(row(3), R.id.tv_content));
        assertEquals(second.getContent(), text(row(4), R.id.tv_content));
        // One time label, on the guide, for a conversation within five minutes.
        View guide = row(0);
        assertTrue(guide.findViewById(R.id.tv_time).isShown());
        assertEquals(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(stored.get(0).getSendTime())),
                text(guide, R.id.tv_time));
        // All messages fall within five minutes of the guide's label, so no message row gets a
        // label of its own.
        assertFalse(row(3).findViewById(R.id.tv_time).isShown());
    }

    @Test
    public void copyPutsTheMessageOnTheClipboard() {
        store(1, ChatSender.User, "copy me please", System.currentTimeMillis());
        launchToChat();
        waitFor(() -> items().size() == 2);
        row(1).findViewById(R.id.iv_copy).performClick();
        idle(100);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("copy me please", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        String expected = controller.get().getString(R.string.copy_success);
        waitFor(() -> expected.equals(latestToast()));
    }

    /** A time label shows when a message is more than 5 minutes after the last shown label. */
    @Test
    public void historyShowsATimeLabelOnlyAfterMoreThanFiveMinutes() {
        // An hour back keeps every message in the past; the messages are 3 minutes apart.
        long t0 = System.currentTimeMillis() - 60 * 60_000;
        store(1, ChatSender.User, "a", t0);
        store(1, ChatSender.Assistant, "b", t0 + 3 * 60_000);
        store(1, ChatSender.User, "c", t0 + 6 * 60_000);
        store(1, ChatSender.Assistant, "d", t0 + 9 * 60_000);
        launchToChat();
        waitFor(() -> items().size() == 5);
        // Row i shows message i-1. The guide is labelled; "c" at 6 min is more than 5 after that
        // label, so it gets one; "d" at 9 min is only 3 after "c".
        boolean[] shown = {true, false, false, true, false};
        for (int i = 0; i < 5; i++) {
            assertEquals("row " + i, shown[i], row(i).findViewById(R.id.tv_time).isShown());
        }
    }

    /** Time labels: the time today, the weekday within the last six days, else the date. */
    @Test
    public void olderMessagesShowTheWeekdayOnlyWithinTheLastSixDays() {
        java.util.Calendar day = java.util.Calendar.getInstance();
        // Noon keeps each one-day step clear of midnight, so a daylight-saving hour cannot push
        // the time into another day.
        day.set(java.util.Calendar.HOUR_OF_DAY, 12);
        int year = day.get(java.util.Calendar.YEAR);
        for (int daysAgo = 0; daysAgo <= 31; daysAgo++) {
            long time = day.getTimeInMillis();
            // 0 days ago shows the time only; 1 to 6 days the weekday; 7 or more the date, with
            // the year only when it is not this year.
            String pattern = daysAgo == 0 ? "HH:mm" : daysAgo <= 6 ? "EEEE HH:mm"
                    : day.get(java.util.Calendar.YEAR) == year ? "MM月dd日 HH:mm" : "yyyy年MM月dd日 HH:mm";
            ChatMessage message = new ChatMessage(1, "", 1, ChatSender.User, "hi", time, 0);
            ChatMessageItem item = new ChatMessageItem(1, null, message, time, true, null);
            assertEquals(daysAgo + " days ago", new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time)),
                    item.getTimeLabel().getValue());
            day.add(java.util.Calendar.DAY_OF_MONTH, -1);
        }
    }

    /** A reply that arrives after another role was picked is stored for its own role, not shown in the other list. */
    @Test
    public void aReplyAfterARoleSwitchStaysWithItsRole() {
        launchToChat();
        send("tell me a joke");
        waitFor(() -> vm().sending.getValue());
        // The role is switched while the reply to role 1 is still pending.
        vm().selectedRole.setValue(vm().roleList.getValue().get(1));
        waitFor(() -> items().get(0).role.getId() == 2);
        // Switching the role ends the busy state for the new list.
        assertFalse(vm().sending.getValue());
        // The late reply is still stored for role 1, next to its question.
        waitFor(() -> stored(1).size() == 2);
        // Gives a late reply time to show up in the wrong list before the count is checked.
        idle(300);
        assertEquals(1, items().size());
        assertEquals(2, items().get(0).role.getId());

        vm().selectedRole.setValue(vm().roleList.getValue().get(0));
        // Back on role 1, the list has the guide, the question and the reply.
        waitFor(() -> items().size() == 3 && items().get(0).role.getId() == 1);
        assertEquals(stored(1).get(1).getContent(), text(row(2), R.id.tv_content));
    }
}
