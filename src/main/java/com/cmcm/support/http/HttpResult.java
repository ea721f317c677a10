package com.cmcm.support.http;

import java.nio.charset.StandardCharsets;

/**
 * The collector's answer to a batch post: lines (or '&'-separated pairs) "result=1",
 * "time=<server time, seconds>" and an optional "key=<new 16-byte key>". nResult 1 means the batch
 * was stored.
 */
public class HttpResult {
    public int nResult = 0;
    public long nServeTime = 0;
    public byte[] byKey = null;

    public static HttpResult parserString(String aResponse) {
        if (aResponse == null) {
            return null;
        }
        HttpResult result = new HttpResult();
        boolean found = false;
        // Runs of CR, LF and '&' all separate pairs, so both the line and query forms parse.
        for (String pair : aResponse.split("[\\r\\n&]+")) {
            int eq = pair.indexOf('=');
            // Skips pieces without '=' or with an empty key.
            if (eq <= 0) {
                continue;
            }
            String key = pair.substring(0, eq).trim();
            String value = pair.substring(eq + 1).trim();
            try {
                if ("result".equals(key)) {
                    result.nResult = Integer.parseInt(value);
                    found = true;
                } else if ("time".equals(key)) {
                    result.nServeTime = Long.parseLong(value);
                } else if ("key".equals(key) && value.length() > 0) {
                    // Any non-empty value is taken as the key, with no length check.
                    result.byKey = value.getBytes(StandardCharsets.UTF_8);
                }
            } catch (NumberFormatException e) {
                // One non-numeric result or time rejects the whole answer.
                return null;
            }
        }
        // An answer without a result pair is treated like no answer.
        return found ? result : null;
    }
}
