package app.chat;

import com.miravia.aiasst.main.MessageType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadingItemCheck extends Lambda implements Function0 {
    public final ChatMessageItem item;

    public LoadingItemCheck(ChatMessageItem item) {
        super(0);
        this.item = item;
    }

    // An assistant bubble without a message is still loading
    @Override
    public final Object invoke() {
        ChatMessageItem item = this.item;
        // Both conditions are needed: an assistant bubble that already holds a message is no
        // longer loading.
        return item.type == MessageType.ChatRoleBubble.getValue() && item.message == null;
    }
}
