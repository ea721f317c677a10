/*
 * Kotlin coroutine lambda bound to an AppViewModel. It takes a DataResult, shows the outcome
 * through the loading dialog helper, and clears the login when the result is a success. Each
 * invoke creates a fresh instance that carries the argument and runs its body at once.
 */
package app.di;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import com.miravia.aiasst.data.DataResult;

import app.media.LoadingDialogHandler;

@DebugMetadata(c = "com.miravia.aiasst.AppViewModel$deleteAccount$1", f = "AppViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteAccountContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // The lambda's argument, set by create and read as a DataResult in invokeSuspend.
    public Object result;
    public final AppViewModel this$0;

    public DeleteAccountContinuation(AppViewModel appViewModel, Continuation<? super DeleteAccountContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = appViewModel;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((DeleteAccountContinuation) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        DeleteAccountContinuation deleteAccountContinuation = new DeleteAccountContinuation(this.this$0, (Continuation) continuation);
        deleteAccountContinuation.result = value;
        return (Continuation<Unit>) (Continuation) deleteAccountContinuation;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Rethrows only when resumed with a failed Result; invoke itself passes Unit.
        ResultKt.throwOnFailure(value);
        DataResult dataResult = (DataResult) this.result;
        LoadingDialogHandler.LoadingDialogs.showResultWithDefaults(this.this$0, dataResult, false, null, 14);
        // Only a success clears the login; any other result leaves it as it was after the dialog
        // is shown.
        if (dataResult instanceof DataResult.Success) {
            this.this$0.setLogin(null);
        }
        return Unit.INSTANCE;
    }
}
