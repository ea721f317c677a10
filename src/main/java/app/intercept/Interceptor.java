/*
 * Contract for an interceptor: intercept takes a Chain, whose request() returns the ImageRequest,
 * plus a Continuation, in the form of a suspend function.
 */
package app.intercept;

import coil.request.ImageRequest;
import kotlin.coroutines.Continuation;

public interface Interceptor {

    public interface Chain {

        ImageRequest request();
    }

    public abstract /* suspend */ Object intercept(Chain chain, Continuation continuation);

}
