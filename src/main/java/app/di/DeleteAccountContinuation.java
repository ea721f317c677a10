package app.di;

import com.miravia.aiasst.data.DataResult;

import app.media.LoadingDialogHandler;

/**
 * Coroutine body of deleteAccount that reacts to the server result.
 */
@n9.e_2(c = "com.miravia.aiasst.AppViewModel$deleteAccount$1", f = "AppViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteAccountContinuation extends n9.i_2 implements s9.p_2 {
    public Object result;
    public final AppViewModel this$0;

    public DeleteAccountContinuation(AppViewModel appViewModel, l9.d<? super DeleteAccountContinuation> continuation) {
        super(2, (l9.d) continuation);
        this.this$0 = appViewModel;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((DeleteAccountContinuation) (Object) create((DataResult) value, (l9.d) completion)).invokeSuspend(h9.i_2.a);
    }

    @Override
    public final l9.d<h9.i_2> create(Object value, l9.d<?> continuation) {
        DeleteAccountContinuation deleteAccountContinuation = new DeleteAccountContinuation(this.this$0, (l9.d) continuation);
        // The result is passed as the lambda argument and kept in a field for invokeSuspend.
        deleteAccountContinuation.result = value;
        return (l9.d<h9.i_2>) (l9.d) deleteAccountContinuation;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        s4.c_2.E(value);
        DataResult dataResult = (DataResult) this.result;
        // The result dialog is shown first whatever the outcome; 14 is the mask of defaulted
        // arguments.
        LoadingDialogHandler.LoadingDialogs.showResultWithDefaults$default(this.this$0, dataResult, false, null, 14);
        // The login is cleared only on success, so a failed delete leaves the user signed in.
        if (dataResult instanceof DataResult.Success) {
            this.this$0.setLogin(null);
        }
        return h9.i_2.a;
    }
}
