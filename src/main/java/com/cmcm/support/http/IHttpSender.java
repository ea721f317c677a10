/*
 * Callback contract through which a sender reports each post's outcome with server time, key and
 * the data sent.
 */
package com.cmcm.support.http;

public interface IHttpSender {

    public interface OnResultListener {
        void onSuccess(long serverTime, byte[] key, KHttpData data);

        void onFail(long serverTime, byte[] key, KHttpData data);
    }
}
