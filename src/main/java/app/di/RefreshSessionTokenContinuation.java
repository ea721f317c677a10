/*
 * Kotlin coroutine lambda tied to AppViewModel's session token refresh. Its body only rethrows a
 * failed resume value and returns Unit, so running it has no other effect. create ignores the
 * argument and returns a fresh instance bound to the given completion, and invoke runs that
 * instance at once.
 */
package app.di;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.miravia.aiasst.AppViewModel$refreshSessionToken$1", f = "AppViewModel.kt", l = {}, m = "invokeSuspend")
public final class RefreshSessionTokenContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public RefreshSessionTokenContinuation(Continuation<? super RefreshSessionTokenContinuation> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RefreshSessionTokenContinuation((Continuation) continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((RefreshSessionTokenContinuation) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Throws only when resumed with a failed Result.
        ResultKt.throwOnFailure(value);
        return Unit.INSTANCE;
    }
}
