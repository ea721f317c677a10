/*
 * Saved state for a suspended intercept in Coil's EngineInterceptor; on resume it stores the
 * result and calls the owner's intercept again with itself.
 */
package app.intercept;

import coil.intercept.EngineInterceptor;
import coil.intercept.Interceptor;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "coil.intercept.EngineInterceptor", f = "EngineInterceptor.kt", l = {73}, m = "intercept")
public final class InterceptContinuation extends ContinuationImpl {
    public EngineInterceptor engineInterceptor;
    public Interceptor.Chain chain;
    public Object result;
    public int label;
    public final EngineInterceptor owner;

    public InterceptContinuation(EngineInterceptor engineInterceptor, Continuation<Object> continuation) {
        super(continuation);
        this.owner = engineInterceptor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        // The top bit of label is set before the call. chain is passed as null, so only this
        // object carries the state.
        return owner.intercept(null, this);
    }
}
