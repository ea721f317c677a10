package app.textappearance;

import android.graphics.Typeface;

import fonthelper.TypefaceApplier;
import fonthelper.TypefaceHelper;

/**
 * Applies a resolved typeface to its host unless suppressed; on failure the typeface given at
 * construction is applied instead.
 */
public final class FontCallbackWrapper extends android.support.v4.media.a_2 {
    public final FontHost host;
    public final Typeface typeface;
    public boolean suppressed = false;

    public FontCallbackWrapper(TypefaceApplier host, Typeface typeface) {
        this.typeface = typeface;
        this.host = host;
    }

    /**
     * On failure, the typeface given at construction is applied and the failure code is ignored;
     * recalculate runs only when setTypeface returns true.
     */
    @Override
    public final void q(int result) {
        if (!suppressed) {
            TypefaceHelper helper = ((TypefaceApplier) host).helper;
            if (helper.setTypeface(typeface)) {
                helper.recalculate(false);
            }
        }
    }

    /**
     * Applies the delivered typeface, not the constructor one, unless suppressed.
     */
    @Override
    public final void r(Typeface typeface, boolean fontResolvedSynchronously) {
        if (!suppressed) {
            TypefaceHelper helper = ((TypefaceApplier) host).helper;
            if (helper.setTypeface(typeface)) {
                helper.recalculate(false);
            }
        }
    }

    public interface FontHost {}
}
