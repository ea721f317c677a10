/*
 * Runs after a send-code request finishes. invoke copies the request result and job into a new
 * instance and runs invokeSuspend straight away. That step hands the result and job to the
 * loading-dialog helper, then shows the result's message through the app view model. On Success it
 * launches SendCodeSuccessTask in the view model's scope.
 */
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
 * invoke builds a fresh instance per call, so result and job are never shared between calls.
 */
@DebugMetadata(c = "com.miravia.aiasst.login.LoginViewModel$sendCode$1", f = "LoginViewModel.kt", l = {}, m = "invokeSuspend")
public final class SendCodeAction extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final LoginViewModel viewModel;

    public SendCodeAction(LoginViewModel loginViewModel, Continuation<? super SendCodeAction> continuation) {
        // Arity 3 matches the three arguments of Function3.invoke.
        super(3, (Continuation<Object>) continuation);
        this.viewModel = loginViewModel;
    }

    public DataResult result;
    public Job job;

    @Override
    public final Object invoke(Object result, Object job, Object completion) {
        SendCodeAction action = new SendCodeAction(this.viewModel, (Continuation) completion);
        action.result = (DataResult) result;
        action.job = (Job) job;
        return action.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Rethrows if the resumed value carries a failure, before any UI work.
        ResultKt.throwOnFailure(value);
        DataResult result = this.result;
        Job job = this.job;
        // appViewModel is reread before each use; when it is null, the dialog and the message are
        // skipped.
        AppViewModel appViewModel = this.viewModel.appViewModel;
        if (appViewModel != null) {
            LoadingDialogHandler.LoadingDialogs.showResultWithDefaults(appViewModel, result, true, job, 2);
        }
        AppViewModel currentViewModel = this.viewModel.appViewModel;
        if (currentViewModel != null) {
            // Runs for every result type, not only failures, whenever the app view model is set.
            currentViewModel.showError(result.getMessage());
        }
        if (result instanceof DataResult.Success) {
            // viewModelScope ties the follow-up task to the view model's lifetime; the null
            // continuation is supplied by launch.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SendCodeSuccessTask(this.viewModel, null));
        }
        // Completes without suspending and returns Unit directly.
        return Unit.INSTANCE;
    }
}
