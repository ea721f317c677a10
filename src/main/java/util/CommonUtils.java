package util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Small formatting helpers of the chat page.
 */
public final class CommonUtils {

    private CommonUtils() {
    }

    /**
     * The time in milliseconds formatted with the SimpleDateFormat pattern, in the device's time
     * zone and locale (so "EEEE" gives the weekday name of that locale).
     */
    public static String formatTime(long timeMillis, String pattern) {
        // A new formatter on each call, since SimpleDateFormat is not thread-safe; the default
        // locale and time zone are read on each call.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeMillis));
    }
}
