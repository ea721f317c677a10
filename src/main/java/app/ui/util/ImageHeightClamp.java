/*
 * Turns a measured content height into a height to report. When the content is shorter than
 * minHeight, the shortfall is capped by maxHeight (or by the view's visible height when maxHeight
 * is 0), raised to at least viewHeight, and passed to the callback. Otherwise viewHeight goes out
 * unchanged. MeasuredHeightListener supplies the measured height after a layout pass.
 */
package app.ui.util;

import android.graphics.Rect;
import android.view.View;

import kotlin.Unit;

import app.chat.ScrollOffsetListener;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ImageHeightClamp extends Lambda implements Function1 {
    public final Function1<Integer, Unit> callback;
    public final boolean applyMinHeight;
    public final int maxHeight;
    public final int minHeight;
    public final View view;
    public final int viewHeight;

    public ImageHeightClamp(int minHeight, int maxHeight, int viewHeight, View view, ScrollOffsetListener scrollOffsetListener) {
        super(1);
        this.callback = scrollOffsetListener;
        this.minHeight = minHeight;
        this.maxHeight = maxHeight;
        this.applyMinHeight = false;
        this.viewHeight = viewHeight;
        this.view = view;
    }

    @Override
    public final Object invoke(Object obj) {
        int measuredHeight = ((Number) obj).intValue();
        // Example: minHeight 800 and a measured 500 leave 300. With maxHeight 200 and viewHeight
        // 100, max(100, min(200, 300)) gives 200.
        int remaining = this.minHeight - measuredHeight;
        int height = this.viewHeight;
        Function1<Integer, Unit> callback = this.callback;
        if (remaining > 0) {
            int limit = this.maxHeight;
            // Without an explicit limit, use the view's visible height
            if (limit == 0) {
                View view = this.view;
                Rect rect = new Rect();
                view.getGlobalVisibleRect(rect);
                limit = rect.bottom - rect.top;
            }
            height = Math.max(height, Math.min(limit, remaining));
            if (this.applyMinHeight) {
                this.view.setMinimumHeight(height);
            }
            if (callback != null) {
                callback.invoke(Integer.valueOf(height));
            }
        } else if (callback != null) {
            // A measured height at or above minHeight reports viewHeight itself.
            callback.invoke(Integer.valueOf(height));
        }
        return Unit.INSTANCE;
    }
}
