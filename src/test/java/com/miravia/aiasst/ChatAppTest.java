package com.miravia.aiasst;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.miravia.aiasst.data.AppData;
import com.miravia.aiasst.data.LocationDao;
import com.miravia.aiasst.data.LocationDatabase;
import com.miravia.aiasst.data.entity.ChatMessage;
import com.miravia.aiasst.data.entity.ChatSender;
import com.miravia.aiasst.main.MainFragment;
import com.miravia.aiasst.main.MainViewModel;

import org.junit.Before;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;

import app.chat.ChatMessageAdapter;
import app.chat.ChatMessageItem;
import app.chat.MainHomeFragment;

/** Base of the chat tests: the chat tab, its list rows and the local history (Room). */
public abstract class ChatAppTest extends AppTest {

    /** An uncaught exception (a crash in a coroutine) fails the test instead of reaching the crash reporter. */
    protected final List<Throwable> crashes = new java.util.concurrent.CopyOnWriteArrayList<>();

    /**
     * Kept so it can be put back after the test.
     */
    private Thread.UncaughtExceptionHandler crashReporter;

    /** The history lives in one process-wide database: each test starts with none, as a guest. */
    @Before
    public void emptyHistory() {
        crashReporter = Thread.getDefaultUncaughtExceptionHandler();
        // Set again for each test. Uncaught exceptions on any thread are collected here.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            e.printStackTrace();
            crashes.add(e);
        });
        AppData.INSTANCE.setCurrentLogin(null);
        db(dao -> {
            // Runs on a separate thread, because Room refuses the main thread.
            LocationDatabase.Companion.getInstance().clearAllTables();
            return null;
        });
    }

    @org.junit.After
    public void noCrash() {
        // Put back before throwing, so a failure does not leave this test's handler installed.
        Thread.setDefaultUncaughtExceptionHandler(crashReporter);
        if (!crashes.isEmpty()) throw new AssertionError("app crashed", crashes.get(0));
    }

    protected MainHomeFragment home() {
        Fragment main = current();
        if (!(main instanceof MainFragment)) return null;
        for (Fragment f : main.getChildFragmentManager().getFragments()) {
            if (f instanceof MainHomeFragment && f.getView() != null) return (MainHomeFragment) f;
        }
        return null;
    }

    protected MainViewModel vm() {
        return home().getViewModel();
    }

    /** The rows the chat list shows now (the adapter's data). */
    protected List<ChatMessageItem> items() {
        MainHomeFragment home = home();
        RecyclerView.Adapter<?> adapter = home == null ? null : home.getBinding().recyclerView.getAdapter();
        // An empty list when the page or adapter is absent, so waits can poll before the list
        // exists.
        return adapter == null ? new ArrayList<>() : ((ChatMessageAdapter) adapter).getData();
    }

    /** Starts the app to the chat tab and waits for the first role's history to be listed. */
    protected MainHomeFragment launchToChat() {
        launchToMain();
        // The list is not empty once at least the role's guide row is listed.
        waitFor(() -> home() != null && !items().isEmpty());
        return home();
    }

    /** The row view of list position {@code position}, scrolled into view. */
    protected View row(int position) {
        RecyclerView rv = home().getBinding().recyclerView;
        rv.scrollToPosition(position);
        // The view holder is bound only after layout, so this waits for it after scrolling.
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Types the text into the input box and taps send, as a user does. */
    protected void send(String message) {
        home().getBinding().inputText.setText(message);
        home().getBinding().sendIcon.performClick();
    }

    /** Waits until the list holds {@code rows} rows, the last the assistant's stored reply; returns it. */
    protected ChatMessage awaitReply(int rows) {
        waitFor(() -> {
            List<ChatMessageItem> items = items();
            // The row count must match exactly. An older last row must not pass.
            ChatMessageItem last = items.size() != rows ? null : items.get(items.size() - 1);
            // An id above 0 means the reply is stored. Sending must also have ended.
            return last != null && last.message != null && last.message.getSender() == ChatSender.Assistant
                    && last.message.getId() > 0 && !vm().sending.getValue();
        });
        return items().get(items().size() - 1).message;
    }

    /** The guest's stored messages with a role, as the app reads them. */
    protected static List<ChatMessage> stored(int role) {
        return db(dao -> dao.getChatMessages("", role));
    }

    protected static long store(int role, ChatSender sender, String content, long sendTime) {
        // Returns the id the dao gives the new row.
        return db(dao -> dao.insertChatMessage(new ChatMessage(0, "", role, sender, content, sendTime, 0)));
    }

    /** Room refuses the main (test) thread: runs the call on its own thread. */
    protected static <T> T db(Function<LocationDao, T> call) {
        // Holds either the result or the exception thrown on the worker thread.
        AtomicReference<Object> out = new AtomicReference<>();
        Thread t = new Thread(() -> {
            try {
                out.set(call.apply(LocationDatabase.Companion.getInstance().locationDao()));
            } catch (Throwable e) {
                out.set(e);
            }
        });
        t.start();
        try {
            // Joining makes the call synchronous for the test.
            t.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // A failure on the worker thread is raised on the test thread.
        if (out.get() instanceof Throwable) throw new AssertionError((Throwable) out.get());
        @SuppressWarnings("unchecked") T result = (T) out.get();
        return result;
    }
}
