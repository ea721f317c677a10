package app.login;

import com.miravia.aiasst.data.DataResult;
import com.miravia.aiasst.login.LoginViewModel;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.di.AppViewModel;

import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.Job;

import app.media.LoadingDialogHandler;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;

/**
 * invoke builds a fresh instance per call, so result and scope are never shared between calls.
 */
@DebugMetadata(c = "com.miravia.aiasst.login.LoginViewModel$sendCode$1", f = "LoginViewModel.kt", l = {}, m = "invokeSuspend")
public final class SendCodeAction extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final LoginViewModel viewModel;

    public SendCodeAction(LoginViewModel loginViewModel, Continuation<? super SendCodeAction> continuation) {
        super(3, (Continuation<Object>) continuation);
        this.viewModel = loginViewModel;
    }

    public DataResult result;
    public Job scope;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        DataResult result2 = (DataResult) obj;
        Job scope2 = (Job) obj2;
        Continuation continuation = (Continuation) obj3;
        SendCodeAction action = new SendCodeAction(this.viewModel, continuation);
        action.result = result2;
        action.scope = scope2;
        return action.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        DataResult result2 = this.result;
        Job scope2 = this.scope;
        // uiHandler is reread before each use; when it is null, the dialog and the message are
        // skipped.
        AppViewModel handler = this.viewModel.appViewModel;
        if (handler != null) {
            LoadingDialogHandler.LoadingDialogs.showResultWithDefaults(handler, result2, true, scope2, 2);
        }
        AppViewModel handler2 = this.viewModel.appViewModel;
        if (handler2 != null) {
            // The message is shown for every outcome, so result must be non-null here.
            handler2.showError(result2.getMessage());
        }
        // Only a Success result starts the follow-up task, launched in the view model's scope.
        if (result2 instanceof DataResult.Success) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SendCodeSuccessTask(this.viewModel, null));
        }
        // Completes without suspending and returns UnitValue directly.
        return Unit.INSTANCE;
    }
}
