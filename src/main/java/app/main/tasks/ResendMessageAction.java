package app.main.tasks;

import com.miravia.aiasst.data.entity.ChatRole;
import com.miravia.aiasst.main.MainViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ResendMessageAction extends Lambda<Unit> implements Function1<Long, Unit> {
    public final boolean $isResend;
    public final MainViewModel $viewModel;
    public final ChatRole $chatRole;
    public final String $content;

    public ResendMessageAction(MainViewModel mainViewModel, ChatRole chatRole, String content, boolean z) {
        super(1);
        this.$viewModel = mainViewModel;
        this.$chatRole = chatRole;
        this.$content = content;
        this.$isResend = z;
    }

    @Override
    public final Unit invoke(Long obj) {
        // The argument is the timestamp for the message and must be a Number.
        long longValue = ((Number) obj).longValue();
        this.$viewModel.sendMessage(this.$chatRole, longValue, this.$content, this.$isResend);
        return Unit.INSTANCE;
    }
}
