package app.intercept;

import request.ImageRequest;
import coroutines.Continuation;

public interface Interceptor {

    public interface Chain {

        ImageRequest request();
    }

    /**
     * Suspending entry point. The result is returned through the continuation or directly if no
     * suspension occurs.
     */
    public abstract /* suspend */ Object intercept(ChainRequest chain, Continuation continuation);

}
