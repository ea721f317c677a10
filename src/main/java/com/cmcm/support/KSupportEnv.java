package com.cmcm.support;

/**
 * Holder of the environment settings interface the host app implements.
 */
public final class KSupportEnv {

    private KSupportEnv() {
    }

    /**
     * Implemented by the host app; the support classes take their paths, cache limits and batch
     * intervals from it.
     */
    public interface Environment {
        String getClientPrefix();

        String getCacheDirectoryName();

        int getMaxCacheCount();

        int getDeleteCacheNum();

        /** Milliseconds between batches on Wi-Fi. */
        int getIntervalWifiNet();

        /** Milliseconds between batches on a mobile network. */
        int getIntervalMobileNet();

        String getClientVersion();

        String getCtrlDstFilePath();

        String getPreferenceConfigName();

        String getNativeLibPathName();

        String getCtrlAssetFileName();

        String getFmtAssetFileName();

        String getFmtDstFilePath();
    }
}
