/*
 * Callback that takes a view, its window insets, margins and paddings. It sets the view's padding
 * to the given paddings plus the system bar insets on the sides enabled at construction. The
 * constructor only takes top and bottom, so left and right are never added.
 */
package app.dialog;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InsetsPaddingApplier extends Lambda implements Function4 {
    public final boolean applyBottom;
    public final boolean applyLeft;
    public final boolean applyRight;
    public final boolean applyTop;

    public InsetsPaddingApplier(boolean applyTop, boolean applyBottom) {
        super(4);
        this.applyLeft = false;
        this.applyTop = applyTop;
        this.applyRight = false;
        this.applyBottom = applyBottom;
    }

    @Override
    public final Object invoke(Object viewObject, Object insetsObject, Object marginsObject, Object paddingsObject) {
        View view = (View) viewObject;
        WindowInsetsCompat insets = (WindowInsetsCompat) insetsObject;
        MarginPaddings margins = (MarginPaddings) marginsObject;
        MarginPaddings paddings = (MarginPaddings) paddingsObject;
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(insets, "insets");
        // The margins are checked but not used; only the paddings shape the result.
        Intrinsics.checkNotNullParameter(margins, "<anonymous parameter 2>");
        Intrinsics.checkNotNullParameter(paddings, "paddings");
        // Ignoring visibility keeps the padding sized for the bars even while they are hidden.
        Insets systemBars = insets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.systemBars());
        Intrinsics.checkNotNullExpressionValue(systemBars, "insets.getInsetsIgnoring…Compat.Type.systemBars())");
        int bottom = 0;
        int left = this.applyLeft ? systemBars.left : 0;
        int top = this.applyTop ? systemBars.top : 0;
        int right = this.applyRight ? systemBars.right : 0;
        if (this.applyBottom) {
            bottom = systemBars.bottom;
        }
        // Adds to the passed paddings rather than the view's current padding. With applyTop, a top
        // padding of 8 and a 24 px status bar, the top becomes 32.
        view.setPadding(paddings.left + left, paddings.top + top, paddings.right + right, paddings.bottom + bottom);
        return Unit.INSTANCE;
    }
}
