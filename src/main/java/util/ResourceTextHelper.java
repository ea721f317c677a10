package util;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.miravia.aiasst.AiasstApp;

/**
 * Reads strings, texts and colours from the application's resources, so code without a Context
 * (view models, data classes, enums) can show localized text.
 */
public final class ResourceTextHelper {

    private ResourceTextHelper() {
    }

    private static Context context() {
        // The application context, so this works without any activity.
        return AiasstApp.AppUtils.getInstance();
    }

    public static String getString(int id) {
        return context().getString(id);
    }

    public static CharSequence getText(int id) {
        return context().getText(id);
    }

    public static int getColor(int id) {
        return ContextCompat.getColor(context(), id);
    }

    /**
     * The string resource formatted with the arguments, as {@link Context#getString(int, Object...)}.
     */
    public static String getStringFormat(int id, Object... args) {
        // Context.getString(id, args) always formats, even with no args, so a literal % in the
        // resource must be written as %%.
        return context().getString(id, args);
    }

    /**
     * Same as {@link #getStringFormat(int, Object...)}.
     */
    public static String getFormattedString(int id, Object... args) {
        return getStringFormat(id, args);
    }

    /**
     * Same as {@link #getStringFormat(int, Object...)}, typed as text for span-building callers.
     */
    public static CharSequence getFormattedText(int id, Object... args) {
        // The result is a plain String, so any styling in the resource is dropped.
        return getStringFormat(id, args);
    }
}
