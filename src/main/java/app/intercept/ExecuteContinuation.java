/*
 * Saved state for a suspended execute in Coil's EngineInterceptor; its DebugMetadata lists three
 * resume points. invokeSuspend stores the result, marks label and calls
 * EngineInterceptorMethods.execute again with this object.
 */
package app.intercept;

import coil.intercept.EngineInterceptor;
import coil.request.ImageRequest;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.Ref.ObjectRef;

@DebugMetadata(c = "coil.intercept.EngineInterceptor", f = "EngineInterceptor.kt", l = {122, 126, 144}, m = "execute")
public final class ExecuteContinuation extends ContinuationImpl {
    public ImageRequest request;
    // ObjectRef fields are mutable boxes, so a value changed through one is seen by every holder
    // of the same box.
    public ObjectRef sourceRef;
    public Object state;
    public ObjectRef resultRef;
    public ObjectRef requestRef;
    public Object mappedData;
    public ObjectRef fetchRef;
    public EngineInterceptor engineInterceptor;
    public Object result;
    public int label;
    public final EngineInterceptor owner;

    public ExecuteContinuation(EngineInterceptor engineInterceptor, Continuation<Object> continuation) {
        super(continuation);
        this.owner = engineInterceptor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the owner and this continuation are passed; the request and the other arguments are
        // null.
        label |= 0x80000000;
        return EngineInterceptorMethods.execute(owner, null, null, null, null, this);
    }
}
