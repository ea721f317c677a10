/*
 * Coroutine body that runs when a DataResult comes back during a resend of a chat message. create
 * copies the captured view model, item, message, role, id and content into a fresh instance and
 * stores the result, and invoke runs that copy straight away. Only a Success result acts: it
 * updates the existing item in the view model and then sends the content again. Errors and any
 * other result do nothing.
 */
package app.main.tasks;

import app.chat.ChatMessageItem;

import com.miravia.aiasst.data.DataResult;
import com.miravia.aiasst.data.entity.ChatMessage;
import com.miravia.aiasst.data.entity.ChatRole;
import com.miravia.aiasst.main.MainViewModel;
import com.miravia.aiasst.main.UpdataMessageType;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

@DebugMetadata(c = "com.miravia.aiasst.main.MainViewModel$reSendChatMessage$1", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
public final class ReSendChatMessageContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set by create and read by invokeSuspend, so invokeSuspend depends on create having run
    // first.
    public Object result;
    public final ChatMessageItem messageItem;
    public final MainViewModel viewModel;
    public final ChatMessage chatMessage;
    public final ChatRole chatRole;
    // Id and content are passed unchanged to sendMessage when the resend fires.
    public final long messageId;
    public final String content;

    public ReSendChatMessageContinuation(MainViewModel mainViewModel, ChatMessageItem item, ChatMessage chatMessage, ChatRole chatRole, long messageId, String content, Continuation<? super ReSendChatMessageContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = mainViewModel;
        this.messageItem = item;
        this.chatMessage = chatMessage;
        this.chatRole = chatRole;
        this.messageId = messageId;
        this.content = content;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ReSendChatMessageContinuation reSendChatMessageContinuation = new ReSendChatMessageContinuation(this.viewModel, this.messageItem, this.chatMessage, this.chatRole, this.messageId, this.content, (Continuation) continuation);
        reSendChatMessageContinuation.result = obj;
        return (Continuation<Unit>) (Continuation) reSendChatMessageContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs a fresh copy, so concurrent resends never overwrite each other's result.
        return ((ReSendChatMessageContinuation) (Object) create((DataResult) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // With no suspension points, this only rethrows a failure passed in at the start.
        ResultKt.throwOnFailure(obj);
        // A non-success result leaves the item as it was and shows no error.
        if (((DataResult) this.result) instanceof DataResult.Success) {
            ChatMessageItem item = this.messageItem;
            // The old item is updated as an added message first, then the same content is sent
            // again with isNew false.
            this.viewModel.updateMessageItem(item.role, this.chatMessage, item, UpdataMessageType.Add.getValue());
            this.viewModel.sendMessage(this.chatRole, this.messageId, this.content, false);
        }
        return Unit.INSTANCE;
    }
}
