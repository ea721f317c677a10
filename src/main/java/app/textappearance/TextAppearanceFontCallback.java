/*
 * Used by TextAppearance.applyFont for asynchronous font loads. When a font arrives, it is applied
 * to the stored paint before the wrapped callback is notified. Failures are forwarded unchanged,
 * so the paint keeps the fallback typeface applied earlier.
 */
package app.textappearance;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

/** Applies a resolved font to the paint before forwarding it to the wrapped callback. */
public final class TextAppearanceFontCallback extends com.google.android.material.resources.TextAppearanceFontCallback {
    public final TextAppearance appearance;
    public final Context context;
    public final TextPaint paint;
    public final com.google.android.material.resources.TextAppearanceFontCallback callback;

    public TextAppearanceFontCallback(
            TextAppearance appearance,
            Context context,
            TextPaint paint,
            com.google.android.material.resources.TextAppearanceFontCallback callback) {
        this.appearance = appearance;
        this.context = context;
        this.paint = paint;
        this.callback = callback;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        callback.onFontRetrievalFailed(reason);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
        // The paint is updated first, so the wrapped callback already sees the new typeface when
        // it runs.
        appearance.applyFontToPaint(context, paint, typeface);
        callback.onFontRetrieved(typeface, fontResolvedSynchronously);
    }
}
