package app.chat;

import android.util.SparseArray;

import com.miravia.aiasst.data.entity.ChatMessage;
import com.miravia.aiasst.main.MainViewModel;

import java.lang.ref.WeakReference;

import adapter.MultiTypeAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * View type 1 renders user messages and view type 2 renders assistant messages, each through its
 * own provider.
 */
public final class ChatMessageAdapter extends MultiTypeAdapter<ChatMessageItem> {
    public ChatMessageAdapter(MainViewModel mainViewModel) {
        super(0);
        setDiffCallback(new ChatItemDiffCallback());
        UserMessageProvider userProvider = new UserMessageProvider(mainViewModel);
        new WeakReference<>(this);
        ((SparseArray) this.providers.getValue()).put(1, userProvider);
        AssistantMessageProvider assistantProvider = new AssistantMessageProvider(mainViewModel);
        new WeakReference<>(this);
        ((SparseArray) this.providers.getValue()).put(2, assistantProvider);
    }

    public static final class ChatItemDiffCallback extends androidx.recyclerview.widget.m_2.e_2 {

        @Override
        public final boolean a(Object o, Object o1) {
            ChatMessageItem oldItem = (ChatMessageItem) o;
            ChatMessageItem newItem = (ChatMessageItem) o1;
            return Intrinsics.areEqual(oldItem.message, newItem.message) && oldItem.isShowMessageTime == newItem.isShowMessageTime;
        }

        @Override
        public final boolean b(Object o, Object o1) {
            ChatMessageItem oldItem = (ChatMessageItem) o;
            ChatMessageItem newItem = (ChatMessageItem) o1;
            ChatMessage message = oldItem.message;
            Long oldId = message != null ? Long.valueOf(message.getId()) : null;
            message = newItem.message;
            // Two items with null messages have equal ids, so all loading rows compare as the same
            // item.
            return !Intrinsics.areEqual(oldId, message != null ? Long.valueOf(message.getId()) : null) ? oldItem.loadingKey != null && Intrinsics.areEqual(oldItem.loadingKey, newItem.loadingKey) : true;
        }
    }
}
