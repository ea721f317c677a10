package app.main.tasks;

import com.miravia.aiasst.data.entity.ChatRole;
import com.miravia.aiasst.main.MainViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * Runs once the user's message is stored: asks for the assistant's reply to it.
 */
public final class SendSavedMessageAction extends Lambda<Unit> implements Function1<Long, Unit> {
    public final boolean isNewChat;
    public final MainViewModel viewModel;
    public final ChatRole chatRole;
    public final String content;

    public SendSavedMessageAction(MainViewModel mainViewModel, ChatRole chatRole, String content, boolean isNewChat) {
        // Arity 1, matching Function1.
        super(1);
        this.viewModel = mainViewModel;
        this.chatRole = chatRole;
        this.content = content;
        this.isNewChat = isNewChat;
    }

    @Override
    public final Unit invoke(Long id) {
        // The argument is the id of the message just stored.
        long messageId = ((Number) id).longValue();
        this.viewModel.sendMessage(this.chatRole, messageId, this.content, this.isNewChat);
        return Unit.INSTANCE;
    }
}
