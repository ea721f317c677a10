package com.miravia.aiasst.data;

/**
 * The addresses of the servers the app talks to: the assistant API and the VIP/account API of
 * DataSource, and the analytics collector. Each is the literal given by the caller unless the Java
 * system property of that server is set (e.g. -Daiasst.server.assist=http://127.0.0.1:8080/), so a
 * test or a local run can point the app at a stand-in. Read on every call.
 */
public final class ServerConfig {
    /** Base URL of AssistAPI (default https://assistapi.example). */
    public static final String ASSIST = "aiasst.server.assist";
    /** Base URL of VipAPI (default https://mobilevipapi.example). */
    public static final String VIP = "aiasst.server.vip";
    /** URL the analytics batches are posted to (default http://203.0.113.10/c/). */
    public static final String COLLECTOR = "aiasst.server.collector";

    /**
     * Static lookup only; never instantiated.
     */
    private ServerConfig() {
    }

    /**
     * The URL of the server named by key: the system property of that name when set, else the
     * given default.
     */
    public static String url(String key, String defaultUrl) {
        // Read on each call, so a property set later still takes effect.
        String value = System.getProperty(key);
        // A property that is empty or only spaces falls back to the default; otherwise surrounding
        // spaces are trimmed.
        return value == null || value.trim().isEmpty() ? defaultUrl : value.trim();
    }
}
