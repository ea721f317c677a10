package app.config;

import com.cmcm.support.base.KMapToString;

import java.util.Collections;

/**
 * Builds the report fields of the analytics rows.
 */
public final class ConfigStore {

    private ConfigStore() {
    }

    /**
     * One report field "key=value", encoded as KMapToString.mapToStr encodes a map of one entry.
     */
    public static String buildParam(String key, String value) {
        // Wrapped in a one-entry map, so a single field is encoded exactly like one entry of a
        // full map.
        return KMapToString.mapToStr(Collections.singletonMap(key, value));
    }

    /**
     * The report title code of a page id (start page 1, ..., user info 6, VIP 7). The codes are the
     * page ids themselves; 0 means no page and is never sent.
     */
    public static int getTitle(int pageId) {
        return pageId;
    }
}
