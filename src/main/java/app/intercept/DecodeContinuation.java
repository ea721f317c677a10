/*
 * Saved state for a suspended decode in Coil's EngineInterceptor: the fields hold values between
 * suspensions, and label holds the resume point. On resume it stores the result and calls
 * EngineInterceptorMethods.decode again with itself as the continuation.
 */
package app.intercept;

import coil.intercept.EngineInterceptor;
import coil.request.Options;
import coil.request.ImageRequest;
import coil.fetch.SourceResult;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import coil.fetch.Fetcher;
import coil.map.Mapper;
import coil.decode.DecodeResult;

/**
 * DebugMetadata names the class, file and method this state belongs to, for stack traces.
 */
@DebugMetadata(c = "coil.intercept.EngineInterceptor", f = "EngineInterceptor.kt", l = {199}, m = "decode")
public final class DecodeContinuation extends ContinuationImpl {
    public Mapper mapper;
    public ImageRequest request;
    public SourceResult sourceResult;
    public DecodeResult decodeResult;
    public Options options;
    public Fetcher fetcher;
    public Object mappedData;
    public int index;
    public final EngineInterceptor owner;

    public Object result;
    public int label;

    public EngineInterceptor engineInterceptor;
    public DecodeContinuation(EngineInterceptor engineInterceptor, Continuation<Object> continuation) {
        super(continuation);
        this.owner = engineInterceptor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label and keeps its lower bits. Apart from the owner and this
        // object, every argument is null.
        label |= 0x80000000;
        return EngineInterceptorMethods.decode(owner, null, null, null, null, null, null,  this);
    }
}
