package app.textappearance;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

/** Applies a resolved font to the paint before forwarding it to the wrapped callback. */
public final class TextAppearanceFontCallback extends android.support.v4.media.a_2 {
    public final TextAppearance appearance;
    public final Context context;
    public final TextPaint paint;
    public final android.support.v4.media.a_2 callback;

    public TextAppearanceFontCallback(
            TextAppearance appearance,
            Context context,
            TextPaint paint,
            android.support.v4.media.a_2 callback) {
        this.appearance = appearance;
        this.context = context;
        this.paint = paint;
        this.callback = callback;
    }

    /**
     * Failures pass through unchanged, and the paint keeps the typeface it already has.
     */
    @Override
    public final void q(int reason) {
        callback.q(reason);
    }

    /**
     * The paint is updated first, so the wrapped callback sees the new font already applied.
     */
    @Override
    public final void r(Typeface typeface, boolean fontResolvedSynchronously) {
        appearance.applyFontToPaint(context, paint, typeface);
        callback.r(typeface, fontResolvedSynchronously);
    }
}
