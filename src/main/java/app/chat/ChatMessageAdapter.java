/*
 * Multi-type adapter for the chat list. Two providers, both sharing the MainViewModel, handle user
 * rows (type 1) and assistant rows (type 2), and getItemType routes each ChatMessageItem to one of
 * them by its type field. List updates are diffed with ChatItemDiffCallback, which matches rows by
 * message id or, failing that, by loadingKey.
 */
package app.chat;

import androidx.recyclerview.widget.DiffUtil;

import com.miravia.aiasst.data.entity.ChatMessage;
import com.miravia.aiasst.main.MainViewModel;

import java.util.List;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ChatMessageAdapter extends BaseProviderMultiAdapter<ChatMessageItem> {
    public ChatMessageAdapter(MainViewModel mainViewModel) {
        super(null);
        setDiffCallback(new ChatItemDiffCallback());
        UserMessageProvider userProvider = new UserMessageProvider(mainViewModel);
        addItemProvider(userProvider);
        AssistantMessageProvider assistantProvider = new AssistantMessageProvider(mainViewModel);
        addItemProvider(assistantProvider);
    }

    /** The view type of a row is its ChatMessageItem.type: 1 user bubble, 2 assistant bubble. */
    @Override
    protected final int getItemType(List<? extends ChatMessageItem> data, int position) {
        return data.get(position).type;
    }

    public static final class ChatItemDiffCallback extends DiffUtil.ItemCallback {

        @Override
        public final boolean areContentsTheSame(Object o, Object o1) {
            ChatMessageItem oldItem = (ChatMessageItem) o;
            ChatMessageItem newItem = (ChatMessageItem) o1;
            // role, type and previousShowMessageTime are not compared, so a change only in them
            // does not redraw a row already matched as the same item.
            return Intrinsics.areEqual(oldItem.message, newItem.message) && oldItem.isShowMessageTime == newItem.isShowMessageTime;
        }

        @Override
        public final boolean areItemsTheSame(Object o, Object o1) {
            ChatMessageItem oldItem = (ChatMessageItem) o;
            ChatMessageItem newItem = (ChatMessageItem) o1;
            ChatMessage message = oldItem.message;
            Long oldId = message != null ? Long.valueOf(message.getId()) : null;
            message = newItem.message;
            // Rows with equal message ids, including two rows with no message, are the same item;
            // otherwise a shared non-null loadingKey still links them. For example, a loading
            // bubble with key 7 and no message matches the reply row with id 42 and key 7.
            return !Intrinsics.areEqual(oldId, message != null ? Long.valueOf(message.getId()) : null) ? oldItem.loadingKey != null && Intrinsics.areEqual(oldItem.loadingKey, newItem.loadingKey) : true;
        }
    }
}
