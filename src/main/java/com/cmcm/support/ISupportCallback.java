package com.cmcm.support;

/**
 * Told the outcome of KSupportClient.init.
 */
public interface ISupportCallback {
    /**
     * Called synchronously inside init, with the same value init returns.
     */
    void onResult(boolean aResult);
}
