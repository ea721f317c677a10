package app.chat;

import androidx.recyclerview.widget.RecyclerView;

import app.main.tasks.ChatUIData;

import com.miravia.aiasst.main.UpdataMessageType;

import java.util.List;

/**
 * Runs once the chat adapter has committed a new list: the list is moved to its last row (smoothly
 * when a message was added, at once for a reload, a state change or a clear) and the collapsing
 * header is measured again for the new content.
 */
public final class ListCommitCallback implements Runnable {
    public final ChatUIData chatUIData;
    public final MainHomeFragment fragment;
    public final List<ChatMessageItem> list;

    public ListCommitCallback(ChatUIData chatUIData, MainHomeFragment fragment, List<ChatMessageItem> list) {
        this.chatUIData = chatUIData;
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public final void run() {
        // The view may be gone when the diff finishes after the page was closed.
        if (this.fragment.getView() == null || this.list.isEmpty()) {
            return;
        }
        RecyclerView recyclerView = this.fragment.getBinding().recyclerView;
        // The empty check above keeps this at 0 or more; for example, 12 items give 11.
        int last = this.list.size() - 1;
        // Only an added message scrolls smoothly; every other update type jumps straight to the
        // last row.
        if (this.chatUIData.updateType == UpdataMessageType.Add.getValue()) {
            recyclerView.smoothScrollToPosition(last);
        } else {
            recyclerView.scrollToPosition(last);
        }
        // Runs after the scroll is requested, with the new list already committed.
        MainHomeFragment.updateHeaderOffset(this.fragment);
    }
}
