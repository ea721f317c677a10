/*
 * Clears the stored chat history of the role selected in the fragment's MainViewModel. It asks the
 * chat repository for a clearing flow, attaches a ClearChatMessagesContinuation to each emission
 * and launches the collection in the view model's scope, so the work continues after invoke
 * returns.
 */
package app.chat;

import com.miravia.aiasst.data.DataResult;
import com.miravia.aiasst.data.entity.ChatRole;
import com.miravia.aiasst.main.MainViewModel;

import app.main.tasks.ClearChatMessagesContinuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 清空当前选中角色聊天记录的Lambda
 */
public final class ClearChatLambda extends Lambda implements Function0 {
    // 持有MainHomeFragment实例，用于访问Fragment内部状态
    public final MainHomeFragment fragment;

    public ClearChatLambda(MainHomeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * 清空聊天记录处理，清空当前角色的聊天记录
     */
    @Override
    public final Object invoke() {
        MainViewModel viewModel = fragment.getViewModel();
        ChatRole chatRole = (ChatRole) viewModel.selectedRole.getValue();
        // With no selected role nothing is launched, and the call still returns Unit.
        if (chatRole != null) {
            Flow flow = viewModel.chatRepository.clearChatMessages(chatRole);
            ClearChatMessagesContinuation continuation = new ClearChatMessagesContinuation(viewModel, chatRole, null);
            // viewModelScope ties the collection to the view model's lifetime, not to the
            // fragment's view.
            FlowKt.launchIn(FlowKt.onEach(flow, continuation), ViewModelKt.getViewModelScope(viewModel));
        }
        return Unit.INSTANCE;
    }
}
