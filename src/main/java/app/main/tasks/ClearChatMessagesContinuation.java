/*
 * Coroutine body that handles the DataResult of a request to clear one role's chat messages.
 * create copies the captured view model and role into a fresh instance and stores the incoming
 * result, and invoke runs that copy at once. On success, chatState is replaced by a one-item list:
 * the first item already shown, or else a new guide bubble for the role. On error, the message is
 * shown through the app view model. Any other result leaves the state untouched.
 */
package app.main.tasks;

import app.di.AppViewModel;

import app.chat.ChatMessageItem;

import kotlin.collections.CollectionsKt;

import com.miravia.aiasst.data.AppData;
import com.miravia.aiasst.data.DataResult;
import com.miravia.aiasst.data.entity.ChatMessage;
import com.miravia.aiasst.data.entity.ChatMessageState;
import com.miravia.aiasst.data.entity.ChatRole;
import com.miravia.aiasst.data.entity.ChatSender;
import com.miravia.aiasst.main.MainViewModel;
import com.miravia.aiasst.main.MessageType;
import com.miravia.aiasst.main.UpdataMessageType;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.ResultKt;

@DebugMetadata(c = "com.miravia.aiasst.main.MainViewModel$clearChatMessages$1", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
public final class ClearChatMessagesContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Holds the DataResult that create receives. invokeSuspend reads it, so create must run first.
    public Object result;
    public final MainViewModel viewModel;
    public final ChatRole role;

    public ClearChatMessagesContinuation(MainViewModel mainViewModel, ChatRole chatRole, Continuation<? super ClearChatMessagesContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = mainViewModel;
        this.role = chatRole;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ClearChatMessagesContinuation clearChatMessagesContinuation = new ClearChatMessagesContinuation(this.viewModel, this.role, (Continuation) continuation);
        clearChatMessagesContinuation.result = obj;
        return (Continuation<Unit>) (Continuation) clearChatMessagesContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation works on a new instance, so results from separate calls never share this
        // field.
        return ((ClearChatMessagesContinuation) (Object) create((DataResult) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // There are no suspension points, so this only rethrows a failure passed in at the start.
        ResultKt.throwOnFailure(obj);
        DataResult dataResult = (DataResult) this.result;
        MainViewModel mainViewModel = this.viewModel;
        if (dataResult instanceof DataResult.Success) {
            MutableStateFlow chatState = mainViewModel.chatState;
            ChatMessageItem[] itemArray = new ChatMessageItem[1];
            ChatUIData chatUIData = (ChatUIData) chatState.getValue();
            // A null state or an empty list both lead to item being null, which triggers the guide
            // bubble below.
            List<ChatMessageItem> messageItems = chatUIData != null ? chatUIData.chatMessageItems : null;
            ChatMessageItem item = messageItems != null ? (ChatMessageItem) CollectionsKt.firstOrNull(messageItems) : null;
            if (item == null) {
                String guide = this.role.getGuide();
                long currentTimeMillis = System.currentTimeMillis();
                String currentUserId = AppData.INSTANCE.getCurrentUserId();
                int roleId = this.role.getId();
                ChatSender chatSender = ChatSender.Assistant;
                // Synthetic assistant message carrying the role's guide text, stamped with the
                // current time, marked successful, and given id -1.
                ChatMessage chatMessage = new ChatMessage(-1L, currentUserId, roleId, chatSender, guide, currentTimeMillis, ChatMessageState.Success.getValue());
                item = new ChatMessageItem(MessageType.ChatRoleBubble.getValue(), this.role, chatMessage, currentTimeMillis, true, null, 32);
            }
            itemArray[0] = item;
            // Copied into a new ArrayList because the ChatUIData constructor takes an ArrayList.
            ArrayList arrayList = new ArrayList(Arrays.asList(itemArray));
            // The Clear update type tells observers the list was replaced after clearing.
            chatState.setValue(new ChatUIData(UpdataMessageType.Clear.getValue(), this.role, arrayList));
        } else if (dataResult instanceof DataResult.Error) {
            // If no app view model is set, the error is dropped without any feedback.
            AppViewModel appViewModel = mainViewModel.appViewModel;
            if (appViewModel != null) {
                appViewModel.showError(dataResult.getMessage());
            }
        }
        return Unit.INSTANCE;
    }
}
