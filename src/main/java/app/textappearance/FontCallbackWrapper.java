package app.textappearance;

import android.graphics.Typeface;

import com.google.android.material.internal.CollapsingTextHelper;
import com.google.android.material.resources.TextAppearanceFontCallback;

/**
 * Applies a resolved typeface to its host unless suppressed; on failure the typeface given at
 * construction is applied instead.
 */
public final class FontCallbackWrapper extends TextAppearanceFontCallback {
    public final TypefaceApplier host;
    public final Typeface typeface;
    public boolean suppressed = false;

    public FontCallbackWrapper(TypefaceApplier host, Typeface typeface) {
        this.typeface = typeface;
        this.host = host;
    }

    /**
     * On failure, the typeface given at construction is applied and the failure code is ignored.
     */
    @Override
    public final void onFontRetrievalFailed(int result) {
        if (!suppressed) {
            CollapsingTextHelper helper = host.helper;
            // setCollapsedTypeface recalculates only when the typeface changed.
            helper.setCollapsedTypeface(typeface);
        }
    }

    /**
     * Applies the delivered typeface, not the constructor one, unless suppressed.
     */
    @Override
    public final void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
        if (!suppressed) {
            CollapsingTextHelper helper = host.helper;
            // setCollapsedTypeface recalculates only when the typeface changed.
            helper.setCollapsedTypeface(typeface);
        }
    }

    public interface FontHost {}
}
