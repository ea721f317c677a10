/*
 * Measures how much of a view is on screen and hands the result to a callback as a VisualArea. The
 * view's global visible rect gives the position. Its right and bottom edges are capped at the
 * display's pixel width and height, and width and height are measured from the rect's left and
 * top.
 */
package app.ui.util;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.Size;
import android.view.View;
import android.widget.ImageView;

import kotlin.Unit;

import app.chat.RoleSheetAnchorListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VisibleAreaProvider extends Lambda implements Function0 {
    public final View view;
    public final Function1<VisualArea, Unit> callback;

    public VisibleAreaProvider(ImageView imageView, RoleSheetAnchorListener listener) {
        super(0);
        this.view = imageView;
        this.callback = listener;
    }

    @Override
    public final Object invoke() {
        Rect rect = new Rect();
        View view = this.view;
        view.getGlobalVisibleRect(rect);
        // Clip the visible rect to the screen size
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Example: on a 1080 by 2340 display, a rect from left 100 to right 1200 gives min(1080,
        // 1200) - 100 = 980.
        int width = Math.min(new Size(displayMetrics.widthPixels, displayMetrics.heightPixels).getWidth(), rect.right) - rect.left;
        Context heightContext = view.getContext();
        Intrinsics.checkNotNullExpressionValue(heightContext, "context");
        DisplayMetrics heightMetrics = heightContext.getResources().getDisplayMetrics();
        int height = Math.min(new Size(heightMetrics.widthPixels, heightMetrics.heightPixels).getHeight(), rect.bottom) - rect.top;
        // The rect goes out uncapped; only width and height reflect the display limit.
        this.callback.invoke(new VisualArea(rect, width, height));
        return Unit.INSTANCE;
    }
}
