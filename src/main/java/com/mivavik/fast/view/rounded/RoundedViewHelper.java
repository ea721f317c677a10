package com.mivavik.fast.view.rounded;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.miravia.aiasst.R;

import roundedconfig.RoundedConfig;
import roundedconfig.RoundedRadius;

/**
 * Draws a IRoundedView: the canvas is clipped to the rounded outline before the view (background
 * included) draws, and the overlay colour is drawn over it afterwards. XML attributes:
 * roundedRadius (all corners), roundedRadiusTopLeft/TopRight/BottomLeft/BottomRight,
 * roundedBackgroundColor, roundedOverlayColor.
 */
public final class RoundedViewHelper {

    private RoundedViewHelper() {
    }

    public static void initAttributes(IRoundedView view, Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedView);
        try {
            RoundedConfig config = view.getConfig();
            // roundedRadius is only the fallback for each corner. For example, roundedRadius 8dp
            // with roundedRadiusTopLeft 0dp gives a square top-left and 8dp elsewhere.
            float all = a.getDimension(R.styleable.RoundedView_roundedRadius, 0f);
            config.radius = new RoundedRadius(
                    a.getDimension(R.styleable.RoundedView_roundedRadiusTopLeft, all),
                    a.getDimension(R.styleable.RoundedView_roundedRadiusTopRight, all),
                    a.getDimension(R.styleable.RoundedView_roundedRadiusBottomLeft, all),
                    a.getDimension(R.styleable.RoundedView_roundedRadiusBottomRight, all));
            // 0, fully transparent, means no overlay; drawOverlay returns early for it.
            config.overlayColor = a.getColor(R.styleable.RoundedView_roundedOverlayColor, 0);
            // Applied only when the attribute is present, so otherwise the view's existing
            // background is left in place.
            if (a.hasValue(R.styleable.RoundedView_roundedBackgroundColor)) {
                setBackgroundColor(view, a.getColor(R.styleable.RoundedView_roundedBackgroundColor, 0));
            }
        } finally {
            // In finally, so the TypedArray is recycled even when reading an attribute throws.
            a.recycle();
        }
    }

    private static RoundedConfig currentConfig(IRoundedView view) {
        RoundedConfig temporarily = view.getTemporarilyConfig();
        // A temporary config, while set, replaces the view's own config for both draw steps.
        return temporarily != null ? temporarily : view.getConfig();
    }

    public static void beforeDraw(IRoundedView view, Canvas canvas) {
        RoundedConfig config = currentConfig(view);
        // Without a clip, no save is taken, so afterDraw must find no pending save count to
        // restore.
        if (config == null || !view.getEnableRoundedRadius() || config.radius.isEmpty()) {
            return;
        }
        // The save count is kept on the config so afterDraw restores exactly this level and drops
        // the clip.
        config.saveCount = canvas.save();
        view.clipCanvas(canvas, config);
    }

    public static void afterDraw(IRoundedView view, Canvas canvas) {
        RoundedConfig config = currentConfig(view);
        if (config == null) {
            return;
        }
        // Drawn before the restore, so the overlay stays inside the rounded clip.
        view.drawOverlay(canvas, config);
        // Restores only when beforeDraw saved. Resetting to -1 stops a later draw without a clip
        // from restoring again.
        if (config.saveCount >= 0) {
            canvas.restoreToCount(config.saveCount);
            config.saveCount = -1;
        }
    }

    private static Path outline(View view, RoundedConfig config) {
        Path path = new Path();
        // The outline spans the full view bounds. addRoundRect expects 8 values, an x/y pair per
        // corner, clockwise from top-left.
        path.addRoundRect(0f, 0f, view.getWidth(), view.getHeight(), config.radius.toArray(), Path.Direction.CW);
        return path;
    }

    public static void clipCanvas(IRoundedView view, Canvas canvas, RoundedConfig config) {
        canvas.clipPath(outline(view.getRoundedView(), config));
    }

    public static void drawOverlay(IRoundedView view, Canvas canvas, RoundedConfig config) {
        if (config.overlayColor == 0) {
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(config.overlayColor);
        canvas.drawPath(outline(view.getRoundedView(), config), paint);
    }

    public static void setRadius(IRoundedView view, float radius) {
        view.setRadii(radius, radius, radius, radius);
    }

    public static void setRadius(IRoundedView view, RoundedRadius radius) {
        view.setRadii(radius.topLeft, radius.topRight, radius.bottomLeft, radius.bottomRight);
    }

    /**
     * Always writes the permanent config, not the temporary one. For example, setRadii(4f, null,
     * null, null) changes only the top-left corner.
     */
    public static void setRadii(IRoundedView view, Float topLeft, Float topRight, Float bottomLeft, Float bottomRight) {
        RoundedConfig config = view.getConfig();
        RoundedRadius old = config.radius;
        config.radius = new RoundedRadius(
                topLeft != null ? topLeft : old.topLeft,
                topRight != null ? topRight : old.topRight,
                bottomLeft != null ? bottomLeft : old.bottomLeft,
                bottomRight != null ? bottomRight : old.bottomRight);
        // Invalidated so the next draw clips to the new outline.
        view.getRoundedView().invalidate();
    }

    public static void setBackgroundColor(IRoundedView view, int color) {
        view.getRoundedView().setBackgroundColor(color);
    }
}
