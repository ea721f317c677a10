package com.cmcm.support;

import com.miravia.aiasst.data.ServerConfig;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * The control file (asset kctrl.dat, "key=value" lines): product id, days a cached row stays
 * valid, the public, active and event tables, and the AES key of the batch posts. The collector
 * URL is not in the file; it is the app's server setting ServerConfig.COLLECTOR.
 */
class KSupportControl {
    /**
     * Holds every key of the file; keys without a getter are kept but never read.
     */
    private final Map<String, String> mValues;

    private KSupportControl(Map<String, String> values) {
        mValues = values;
    }

    /** Null when the file is missing or lacks the product id or the key. */
    static KSupportControl load(File file) {
        Map<String, String> values = KSupportUtil.readProperties(file);
        // Only these two keys are required; any other key may be absent, and its getter then
        // returns its default or null.
        if (values == null || !values.containsKey("product_id") || !values.containsKey("encrypt_key")) {
            return null;
        }
        return new KSupportControl(values);
    }

    private int getInt(String key, int def) {
        try {
            // A missing key passes null, which Integer.parseInt rejects with
            // NumberFormatException, so a missing value and a non-numeric value both give def.
            return Integer.parseInt(mValues.get(key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** Cache directory 0 and 1 post to the same collector. */
    public String getServerUrl(int cacheDirId) {
        // cacheDirId is not read, so every directory id gets the same URL.
        return collectorUrl();
    }

    public String getPublicTable() {
        return mValues.get("public_table");
    }

    public String getActiveTable() {
        return mValues.get("active_table");
    }

    public String getEventTable() {
        return mValues.get("event_table");
    }

    public int getProductID() {
        // -1 when product_id is not a whole number, even though load required the key.
        return getInt("product_id", -1);
    }

    /** 0 keeps rows until they are sent. */
    public int getValidityDays() {
        return getInt("validity_days", 0);
    }

    public byte[] getEncryptKey() {
        // The key is the UTF-8 bytes of the text, so 16 ASCII characters give a 16-byte (AES-128)
        // key.
        return mValues.get("encrypt_key").getBytes(StandardCharsets.UTF_8);
    }

    private static String collectorUrl() {
        return ServerConfig.url(ServerConfig.COLLECTOR, KSupportBatchManager.DEFAULT_SERVER_URL);
    }
}
