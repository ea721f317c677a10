package app.dialog;

import android.view.View;

import app.view.o0_2;

import s9.r_2;

/**
 * Adds system bar insets onto a view's original padding, only on the edges enabled at
 * construction; left and right are never applied.
 */
public final class InsetsPaddingApplier extends t9.j_2 implements r_2 {
    public final boolean applyBottom;
    public final boolean applyLeft;
    public final boolean applyRight;
    public final boolean applyTop;

    public InsetsPaddingApplier(boolean applyTop, boolean applyBottom) {
        // Arity 4: the view, the insets, the margins and the paddings.
        super(4);
        this.applyLeft = false;
        this.applyTop = applyTop;
        this.applyRight = false;
        this.applyBottom = applyBottom;
    }

    @Override
    public final Object i(Object viewObject, Object insetsObject, Object marginsObject, Object paddingsObject) {
        View view = (View) viewObject;
        o0_2 insets = (o0_2) insetsObject;
        MarginPaddings margins = (MarginPaddings) marginsObject;
        MarginPaddings paddings = (MarginPaddings) paddingsObject;
        t9.i_2.f(view, "view");
        t9.i_2.f(insets, "insets");
        t9.i_2.f(margins, "<anonymous parameter 2>");
        t9.i_2.f(paddings, "paddings");
        // Type mask 7 selects the system bars; the result ignores visibility, so bars that are
        // hidden still count.
        d0.b_2 systemBars = insets.a.g(7);
        t9.i_2.e(systemBars, "insets.getInsetsIgnoring…Compat.Type.systemBars())");
        int bottom = 0;
        int left = this.applyLeft ? systemBars.a : 0;
        int top = this.applyTop ? systemBars.b : 0;
        int right = this.applyRight ? systemBars.c : 0;
        if (this.applyBottom) {
            bottom = systemBars.d;
        }
        // Adds to the captured paddings, not to the view's current padding, so repeated inset
        // passes never stack. Example: top padding 8 with a top bar of 24 gives 32 every time.
        view.setPadding(paddings.left + left, paddings.top + top, paddings.right + right, paddings.bottom + bottom);
        return h9.i_2.a;
    }
}
