/*
 * Theme attribute lookups built on resolveThemeAttribute, which follows references and returns
 * null when the theme has no match. getThemeBoolean turns that miss into a default, and
 * requireThemeValue turns it into an exception.
 */
package app.textappearance;

import android.content.Context;
import android.util.TypedValue;

/** Helper functions for working with Android Themes. */
public final class ThemeUtils {
    /**
     * Retrieves the {@link TypedValue} given {@code themeAttrId}. Will return {@code null} if there
     * is no match for the {@code themeAttrId}.
     */
    public static TypedValue resolveThemeAttribute(Context context, int themeAttrId) {
        // A new TypedValue on each call, so every caller owns its result.
        TypedValue tempValue = new TypedValue();
        return context
                .getTheme()
                .resolveAttribute(themeAttrId, tempValue, true) ? tempValue : null;
    }

    public static boolean getThemeBoolean(Context context, int themeAttrId, boolean def) {
        TypedValue typedValue = resolveThemeAttribute(context, themeAttrId);
        // An attribute that resolves to a non-boolean type, such as a dimension, also yields def.
        return typedValue != null && typedValue.type == TypedValue.TYPE_INT_BOOLEAN
                ? typedValue.data != 0 : def;
    }

    public static TypedValue requireThemeValue(
            Context context, int themeAttrId, String componentName) {
        TypedValue typedValue = resolveThemeAttribute(context, themeAttrId);
        if (typedValue == null) {
            // getResourceName throws Resources.NotFoundException if the attribute id itself is
            // unknown.
            throw new IllegalArgumentException(
                    String.format(
                            "%1$s requires a value for the %2$s attribute to be set in your app theme. You can either "
                                    + "set the attribute in your theme or update your theme to inherit from "
                                    + "Theme.MaterialComponents (or a descendant).",
                            componentName, context.getResources().getResourceName(themeAttrId)));
        }
        return typedValue;
    }
}
