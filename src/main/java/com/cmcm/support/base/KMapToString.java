package com.cmcm.support.base;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Turns report fields into one infoc row "k=v&k=v". Values are URL-encoded (UTF-8), so a '&' or
 * '=' typed by the user cannot split a field; null values are sent empty.
 */
public final class KMapToString {

    private KMapToString() {
    }

    public static String mapToStr(Map<?, ?> aMap) {
        if (aMap == null || aMap.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<?, ?> entry : aMap.entrySet()) {
            // Entries with a null key are skipped and add no separator.
            if (entry.getKey() == null) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('&');
            }
            // Keys are not encoded. For example, the value "a&b c" is written as "a%26b+c". Fields
            // follow the map's iteration order.
            sb.append(entry.getKey()).append('=').append(encode(entry.getValue()));
        }
        return sb.toString();
    }

    public static String encode(Object aValue) {
        if (aValue == null) {
            return "";
        }
        try {
            return URLEncoder.encode(String.valueOf(aValue), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported, so this branch is not reached in practice.
            return String.valueOf(aValue);
        }
    }
}
