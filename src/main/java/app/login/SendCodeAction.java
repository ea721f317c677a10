package app.login;

import com.miravia.aiasst.data.DataResult;
import com.miravia.aiasst.login.LoginViewModel;

import coroutinesupport.CoroutineMetadata;
import coroutinesupport.SuspendBlock;

import app.di.AppViewModel;

import functions.TriFunction;

import jobs.CoroutineJob;

import app.media.LoadingDialogHandler;

import results.ResultChecks;

import resume.ResumeCallback;

import scopes.ScopeProvider;

import util.CollectionUtilsKt;

import values.UnitValue;

/**
 * invoke builds a fresh instance per call, so result and scope are never shared between calls.
 */
@CoroutineMetadata(c = "com.miravia.aiasst.login.LoginViewModel$sendCode$1", f = "LoginViewModel.kt", l = {}, m = "invokeSuspend")
public final class SendCodeAction extends SuspendBlock implements TriFunction {
    public final LoginViewModel viewModel;

    public SendCodeAction(LoginViewModel loginViewModel, ResumeCallback<? super SendCodeAction> continuation) {
        super(3, (ResumeCallback<Object>) continuation);
        this.viewModel = loginViewModel;
    }

    public DataResult result;
    public CoroutineJob scope;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        DataResult result2 = (DataResult) obj;
        CoroutineJob scope2 = (CoroutineJob) obj2;
        ResumeCallback continuation = (ResumeCallback) obj3;
        SendCodeAction action = new SendCodeAction(this.viewModel, continuation);
        action.result = result2;
        action.scope = scope2;
        return action.invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.checkResult(obj);
        DataResult result2 = this.result;
        CoroutineJob scope2 = this.scope;
        // uiHandler is reread before each use; when it is null, the dialog and the message are
        // skipped.
        AppViewModel handler = this.viewModel.uiHandler;
        if (handler != null) {
            LoadingDialogHandler.LoadingDialogs.showResultWithDefaults(handler, result2, true, scope2, 2);
        }
        AppViewModel handler2 = this.viewModel.uiHandler;
        if (handler2 != null) {
            // The message is shown for every outcome, so result must be non-null here.
            handler2.showMessage(result2.getMessage());
        }
        // Only a Success result starts the follow-up task, launched in the view model's scope.
        if (result2 instanceof DataResult.Success) {
            CollectionUtilsKt.launch(ScopeProvider.scopeOf(this.viewModel), null, new SendCodeSuccessTask(this.viewModel, null), 3);
        }
        // Completes without suspending and returns UnitValue directly.
        return UnitValue.INSTANCE;
    }
}
