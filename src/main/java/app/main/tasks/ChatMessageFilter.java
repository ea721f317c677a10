package app.main.tasks;

import app.chat.ChatMessageItem;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChatMessageFilter extends Lambda implements Function1 {
    public static final ChatMessageFilter INSTANCE = new ChatMessageFilter();

    public ChatMessageFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ChatMessageItem item = (ChatMessageItem) obj;
        Intrinsics.checkNotNullParameter(item, "it");
        // True for items that are still loading; a null value would throw on unboxing.
        return Boolean.valueOf(((Boolean) item.loadingCheck$delegate.getValue()).booleanValue());
    }
}
