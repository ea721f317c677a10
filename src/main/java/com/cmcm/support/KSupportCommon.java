package com.cmcm.support;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * Network state as the batch scheduler reads it: 2 = Wi-Fi, 4 / 8 / 16 = mobile 2G / 3G / 4G or
 * newer, 1 = another connected network, 0 = none.
 */
class KSupportCommon {
    /**
     * Powers of two, so several types fit in one int mask, e.g. Wi-Fi or 4G is 2 | 16 = 18.
     */
    static final int NETWORK_NONE = 0;
    static final int NETWORK_OTHER = 1;
    static final int NETWORK_WIFI = 2;
    static final int NETWORK_2G = 4;
    static final int NETWORK_3G = 8;
    static final int NETWORK_4G = 16;

    /**
     * Null for a null context, a missing service or a failure; every caller treats null as
     * offline.
     */
    private static NetworkInfo getActiveNetworkInfo(Context context) {
        if (context == null) {
            return null;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm == null ? null : cm.getActiveNetworkInfo();
        } catch (Exception e) {
            // No ACCESS_NETWORK_STATE permission or no service: treated as offline.
            return null;
        }
    }

    public static boolean isNetworkActive(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // True only when connected, not while still connecting.
        return info != null && info.isConnected();
    }

    public static boolean isWiFiActive(Context context) {
        return getNetworkType(context) == NETWORK_WIFI;
    }

    public static int getNetworkType(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
            case ConnectivityManager.TYPE_ETHERNET:
                // Ethernet counts as Wi-Fi, so isWiFiActive is also true on a wired connection.
                return NETWORK_WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                switch (info.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        return NETWORK_2G;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        return NETWORK_3G;
                    default:
                        // Every subtype not listed above, including LTE, NR and UNKNOWN, reports
                        // as 4G.
                        return NETWORK_4G;
                }
            default:
                // E.g. Bluetooth or VPN.
                return NETWORK_OTHER;
        }
    }
}
