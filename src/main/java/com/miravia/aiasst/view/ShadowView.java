/*
 * Draws a rounded rectangle with a fill, a stroke and a paint shadow, taking colours, blur,
 * offsets, stroke and corner radii from XML attributes. The constructor turns the blur radius and
 * offsets into a padding. layout grows the view's bounds by that padding on every side, and onDraw
 * insets the drawing rect by the same amount, so the shape keeps the laid-out size while the
 * shadow draws in the extra margin. One Paint with the shadow layer serves both passes, fill first
 * and then stroke.
 */
package com.miravia.aiasst.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.miravia.aiasst.R;

import kotlin.jvm.internal.Intrinsics;

import kotlin.math.MathKt;

public final class ShadowView extends View {

    public final void setCornerRadii(float topLeft, float topRight, float bottomRight, float bottomLeft){
        var radii = this.radii;
        // Each corner takes an x and a y slot set to the same value, in the top-left, top-right,
        // bottom-right, bottom-left order Path.addRoundRect reads; e.g. topLeft 8 gives radii[0] =
        // radii[1] = 8.
        radii[0] = radii[1] = topLeft;
        radii[2] = radii[3] = topRight;
        radii[4] = radii[5] = bottomRight;
        radii[6] = radii[7] = bottomLeft;
        invalidate();
    }

    public final void setRadius(float radius){
        setCornerRadii(radius, radius, radius, radius);
    }

    public final RectF rect = new RectF();
    public final Path path = new Path();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final float getPadding() {
        return padding;
    }

    public final float[] radii = new float[]{0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f};

    public float padding;

    public int fillColor;
    public int strokeColor;
    public float strokeWidth;


    // Grow the bounds by the padding so the shadow is drawn outside the content area.
    @Override
    public void layout(int l, int t, int r, int b) {
        // Example: padding 12 with l = 0 and r = 100 gives bounds -12 to 112, a width of 124.
        super.layout(
            MathKt.roundToInt(l - padding),
            MathKt.roundToInt(t - padding),
            MathKt.roundToInt(r + padding),
            MathKt.roundToInt(b + padding)
        );
    }

    public ShadowView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        // Before API 28 a hardware-drawn shadow layer is not rendered for shapes, so a software
        // layer is used there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        }
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ShadowView);
        Intrinsics.checkNotNullExpressionValue(attributes, "context.obtainStyledAttr…, R.styleable.ShadowView)");
        var fillColor = attributes.getColor(R.styleable.ShadowView_svFillColor, 0);
        var shadowRadius = attributes.getDimension(R.styleable.ShadowView_svBlurRadius, 0.0f);
        var shadowDx = attributes.getDimension(R.styleable.ShadowView_svOffsetX, 0.0f);
        var shadowDy = attributes.getDimension(R.styleable.ShadowView_svOffsetY, 0.0f);
        var shadowColor = attributes.getColor(R.styleable.ShadowView_svShadowColor, 0);

        // Example: blur 8, dx 2, dy 4 gives 1.5 * 8 + max(2, 4) = 16 px on every side; only the
        // larger offset counts.
        padding = 1.5f * shadowRadius + Math.max(shadowDx, shadowDy);
        this.fillColor = fillColor;
        this.paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        invalidate();

        var strokeWidth = attributes.getDimension(R.styleable.ShadowView_svStrokeWidth, 0f);
        var strokeColor = attributes.getColor(R.styleable.ShadowView_svStrokeColor, 0);
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
        invalidate();

        // The default of -1 marks svRadius as absent; any value of 0 or more, including 0,
        // overrides the four per-corner attributes.
        var radius = attributes.getDimension(R.styleable.ShadowView_svRadius, -1f);
        if(radius >= 0f){
            setRadius(radius);
        }else{
            var topLeft = attributes.getDimension(R.styleable.ShadowView_svTopLeftRadius, 0f);
            var topRight = attributes.getDimension(R.styleable.ShadowView_svTopRightRadius, 0f);
            var bottomRight = attributes.getDimension(R.styleable.ShadowView_svBottomRightRadius, 0f);
            var bottomLeft = attributes.getDimension(R.styleable.ShadowView_svBottomLeftRadius, 0f);
            setCornerRadii(topLeft, topRight, bottomRight, bottomLeft);
        }

        // Comes after the last attribute read, since a recycled TypedArray must not be read again.
        attributes.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        var rect = this.rect;
        // Undoes the growth from layout; with width 124 and padding 12 the rect runs from 12 to
        // 112.
        rect.set(
            padding,
            padding,
            getWidth() - padding,
            getHeight() - padding
        );
        var path = this.path;
        // The path is reused on every draw, so it must be cleared or the round rects would pile
        // up.
        path.reset();
        path.addRoundRect(rect, radii, Path.Direction.CW);
        var paint = this.paint;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(this.fillColor);

        canvas.drawPath(path, paint);

        // The stroke pass comes second so it lies over the fill; a width of 0 draws a one-pixel
        // hairline.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);

        paint.setColor(this.strokeColor);

        canvas.drawPath(path, paint);
    }
}
