/*
 * Holds a shared API instance and app ID as static fields, both null until set.
 */
package app.media;

import com.tencent.mm.opensdk.openapi.IWXAPI;

public final class WxApiHolder {
    public static IWXAPI api = null;
    public static String appId = null;
}
