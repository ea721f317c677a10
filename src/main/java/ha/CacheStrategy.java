/*
 * Pairs a request for the network with a cached response; both fields are final and set once in
 * the constructor.
 */
package ha;

import okhttp3.Response;
import okhttp3.Request;

public final class CacheStrategy {
    public final Request networkRequest;
    public final Response cacheResponse;

    public CacheStrategy(Request networkRequest, Response cacheResponse) {
        this.networkRequest = networkRequest;
        this.cacheResponse = cacheResponse;
    }
}
