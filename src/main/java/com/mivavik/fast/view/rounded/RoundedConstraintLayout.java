package com.mivavik.fast.view.rounded;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;

import roundedconfig.RoundedConfig;
import roundedconfig.RoundedRadius;

/**
 * ConstraintLayout whose rounded corners, background and overlay are handled by RoundedViewHelper,
 * like RoundedTextView; this class only holds the config objects and forwards calls.
 */
public class RoundedConstraintLayout extends ConstraintLayout implements IRoundedView {

    /**
     * setRadii and initAttributes write into this object. Drawing uses temporarilyConfig instead
     * while that is set.
     */
    public RoundedConfig config = new RoundedConfig();
    /**
     * Null unless set through setTemporarilyConfig; the getter hands it back as is.
     */
    public RoundedConfig temporarilyConfig;

    public RoundedConstraintLayout(Context context, AttributeSet attrs) {
        // Passes 0 as defStyleAttr, so no default style attribute from the theme applies to this
        // view.
        this(context, attrs,0);
    }

    public RoundedConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read only when inflated from XML; with null attrs the default
        // RoundedConfig stays unchanged.
        if (attrs != null) {
            RoundedViewHelper.initAttributes(this, context, attrs);
        }
    }

    /**
     * Final, so a subclass cannot drop the save/clip and restore pairing around the content.
     */
    @Override
    public final void draw(Canvas canvas) {
        // Must run before super.draw so the setup it does on the canvas is in place while the content
        // is drawn; afterDraw follows the content.
        RoundedViewHelper.beforeDraw(this, canvas);
        super.draw(canvas);
        RoundedViewHelper.afterDraw(this, canvas);
    }

    @Override
    public View getRoundedView() {
        return this;
    }

    /**
     * The radius getters read config, never temporarilyConfig, so they report the stored radii
     * while a temporary config is drawn.
     */
    public float getRoundedRadiusTopLeft() {
        return getConfig().radius.topLeft;
    }

    public float getRoundedRadiusTopRight() {
        return getConfig().radius.topRight;
    }

    public float getRoundedRadiusBottomLeft() {
        return getConfig().radius.bottomLeft;
    }

    public float getRoundedRadiusBottomRight() {
        return getConfig().radius.bottomRight;
    }

    @Override
    public boolean getEnableRoundedRadius() {
        // Always true, so the clip happens whenever the current config has a non-empty radius.
        return true;
    }

    @Override
    public RoundedConfig getConfig() {
        return config;
    }

    public void setConfig(RoundedConfig config) {
        // Replaces the config object outright; a null here makes the radius getters throw.
        this.config = config;
    }

    @Override
    public RoundedConfig getTemporarilyConfig() {
        return temporarilyConfig;
    }

    @Override
    public void setTemporarilyConfig(RoundedConfig config) {
        temporarilyConfig = config;
    }

    /**
     * Same radius on all four corners; the helper invalidates the view so the new outline is
     * drawn.
     */
    public void setRoundedRadius(float radius) {
        RoundedViewHelper.setRadius(this, radius);
    }

    @Override
    public final void setRadii(Float topLeft, Float topRight, Float bottomLeft, Float bottomRight) {
        RoundedViewHelper.setRadii(this, topLeft, topRight, bottomLeft, bottomRight);
    }

    @Override
    public final void clipCanvas(Canvas canvas, RoundedConfig config) {
        RoundedViewHelper.clipCanvas(this, canvas, config);
    }

    @Override
    public final void drawOverlay(Canvas canvas, RoundedConfig config) {
        RoundedViewHelper.drawOverlay(this, canvas, config);
    }

    /**
     * Sets a plain View background. Its corners are rounded only by the clip taken in draw.
     */
    public void setRoundedBackgroundColor(int backgroundColor) {
        RoundedViewHelper.setBackgroundColor(this, backgroundColor);
    }

    public void setRoundedRadius(RoundedRadius radii) {
        RoundedViewHelper.setRadius(this, radii);
    }


}
