package com.cmcm.support;

import android.content.Context;

/**
 * What the host app hands to the client at init: debug flag, public data, app context and the
 * fixed environment settings.
 */
public interface ISupportContext {
    /**
     * Boxed; a null result counts as not debug.
     */
    Boolean isDebugMode();

    String getPublicData();

    KSupportPublicBean getPublicBean();

    Context getApplicationContext();

    KSupportEnv.Environment getEnv();
}
