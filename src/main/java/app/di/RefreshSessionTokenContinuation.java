package app.di;

import com.miravia.aiasst.data.DataResult;

/**
 * Coroutine body of refreshSessionToken; it ignores the result and only completes.
 */
@n9.e_2(c = "com.miravia.aiasst.AppViewModel$refreshSessionToken$1", f = "AppViewModel.kt", l = {}, m = "invokeSuspend")
public final class RefreshSessionTokenContinuation extends n9.i_2 implements s9.p_2 {
    public RefreshSessionTokenContinuation(l9.d<? super RefreshSessionTokenContinuation> continuation) {
        super(2, (l9.d) continuation);
    }

    @Override
    public final l9.d<h9.i_2> create(Object value, l9.d<?> continuation) {
        // The incoming value is discarded because the body does not use it.
        return (l9.d<h9.i_2>) (l9.d) new RefreshSessionTokenContinuation((l9.d) continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((RefreshSessionTokenContinuation) (Object) create((DataResult) value, (l9.d) completion)).invokeSuspend(h9.i_2.a);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Rethrows if the resumed value is a failure, before anything else runs.
        s4.c_2.E(value);
        return h9.i_2.a;
    }
}
