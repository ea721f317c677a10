package com.mivavik.fast.view.rounded;

import android.graphics.Canvas;
import android.view.View;

import roundedconfig.RoundedConfig;

/**
 * A view drawn with rounded corners by RoundedViewHelper.
 */
public interface RoundedView2 {
    View getRoundedView();

    boolean getEnableRoundedRadius();

    RoundedConfig get_config();

    /** A config used instead of get_config while set (null = none). */
    RoundedConfig get_temporarilyConfig();

    void set_temporarilyConfig(RoundedConfig config);

    /** Null keeps a corner's current radius. */
    void setRadii(Float topLeft, Float topRight, Float bottomLeft, Float bottomRight);

    void clipCanvas(Canvas canvas, RoundedConfig config);

    void drawOverlay(Canvas canvas, RoundedConfig config);
}
