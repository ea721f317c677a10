package com.mivavik.fast.view.rounded;

import android.graphics.Canvas;
import android.view.View;

import roundedconfig.RoundedConfig;

/**
 * A view drawn with rounded corners by RoundedViewHelper.
 */
public interface IRoundedView {
    View getRoundedView();

    /**
     * When false, beforeDraw skips the clip, but afterDraw still draws the overlay.
     */
    boolean getEnableRoundedRadius();

    RoundedConfig getConfig();

    /** A config used instead of getConfig while set (null = none). */
    RoundedConfig getTemporarilyConfig();

    void setTemporarilyConfig(RoundedConfig config);

    /** Null keeps a corner's current radius. */
    void setRadii(Float topLeft, Float topRight, Float bottomLeft, Float bottomRight);

    /**
     * Called by beforeDraw right after canvas.save(), with the config currently in use.
     */
    void clipCanvas(Canvas canvas, RoundedConfig config);

    void drawOverlay(Canvas canvas, RoundedConfig config);
}
