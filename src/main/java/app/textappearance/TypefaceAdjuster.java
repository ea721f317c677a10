package app.textappearance;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;

import androidx.core.math.MathUtils;

/**
 * The user's font weight adjustment (Android 12+), as later Material versions apply it to text
 * appearances.
 */
final class TypefaceAdjuster {

    private TypefaceAdjuster() {
    }

    /** The typeface with the configuration's weight adjustment, or null when there is none. */
    static Typeface adjust(Configuration configuration, Typeface typeface) {
        // fontWeightAdjustment exists from API 31 only. UNDEFINED and 0 both mean no change, and
        // then null is returned.
        if (Build.VERSION.SDK_INT >= 31
                && configuration.fontWeightAdjustment != Configuration.FONT_WEIGHT_ADJUSTMENT_UNDEFINED
                && configuration.fontWeightAdjustment != 0
                && typeface != null) {
            // E.g. weight 400 with +300 gives 700. The clamp keeps the result within 1..1000, so
            // 900 + 300 gives 1000.
            int weight = MathUtils.clamp(typeface.getWeight() + configuration.fontWeightAdjustment, 1, 1000);
            return Typeface.create(typeface, weight, typeface.isItalic());
        }
        return null;
    }
}
