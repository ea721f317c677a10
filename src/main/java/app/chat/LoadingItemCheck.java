package app.chat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadingItemCheck extends Lambda implements Function0 {
    public final ChatMessageItem item;

    public LoadingItemCheck(ChatMessageItem item) {
        super(0);
        this.item = item;
    }

    // An item of type 2 without a message is still loading
    @Override
    public final Object invoke() {
        ChatMessageItem item = this.item;
        // Both conditions are needed: a type 2 item that already holds a message is no longer
        // loading.
        return item.type == 2 && item.message == null;
    }
}
