/*
 * Holds the paints, path and three shades used to draw a shadow that fades out in one base colour.
 * setShadowColor derives the start, middle and end colours. The constructor sets the default
 * colour, then builds a transparent clearing paint, a dithered fill paint and a blur paint copied
 * from it.
 */
package app.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowPainter {

    public final Path shadowPath = new Path();
    public final Paint clearPaint = new Paint();
    public final Paint shadowPaint = new Paint();
    public final Paint fillPaint;
    public final Paint blurPaint;
    public int shadowStartColor;
    public int shadowMiddleColor;
    public int shadowEndColor;

    public ShadowPainter() {
        // The default shadow colour is set before any paint is used.
        setShadowColor(Color.BLACK);
        clearPaint.setColor(Color.TRANSPARENT);
        Paint paint = new Paint(Paint.DITHER_FLAG);
        paint.setStyle(Paint.Style.FILL);
        fillPaint = paint;
        // Copied after fillPaint is configured, so it starts with the same dither flag and fill
        // style.
        blurPaint = new Paint(fillPaint);
    }

    public final void setShadowColor(int color) {
        // Start, middle and end share one base colour and differ only in alpha: 68, 20 and 0.
        shadowStartColor = ColorUtils.setAlphaComponent(color, 68);
        shadowMiddleColor = ColorUtils.setAlphaComponent(color, 20);
        shadowEndColor = ColorUtils.setAlphaComponent(color, 0);
        // shadowPaint takes the start colour, so each call updates it as well as the three stored
        // shades.
        shadowPaint.setColor(shadowStartColor);
    }

    public static final int[] ambientColors = new int[3];
    public static final float[] ambientPositions = new float[]{0.0f, 0.5f, 1.0f};
    public static final int[] spotColors = new int[4];
    public static final float[] spotPositions = new float[]{0.0f, 0.0f, 0.5f, 1.0f};
}
