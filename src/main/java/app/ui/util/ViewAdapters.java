package app.ui.util;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import app.dialog.ApplyInsetsOnAttachListener;
import app.dialog.InsetsPaddingApplier;
import app.dialog.MarginPaddings;

/**
 * Binding adapter of the screens' root views: pads the root by the system-bar insets on the
 * chosen edges (top under the status bar, bottom above the navigation bar).
 */
public final class ViewAdapters {
    private ViewAdapters() {
    }

    /**
     * Captures the view's padding and margins now, then on every insets pass sets the padding to
     * the captured padding plus the system-bar insets of the enabled edges.
     */
    public static void configureRootView(View view, boolean applyTop, boolean applyBottom) {
        // Captured once, before any insets are added. Reading the padding inside the listener
        // would add the insets again on every pass.
        final MarginPaddings paddings = new MarginPaddings(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
        ViewGroup.LayoutParams params = view.getLayoutParams();
        final MarginPaddings margins;
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
            margins = new MarginPaddings(marginParams.leftMargin, marginParams.topMargin, marginParams.rightMargin, marginParams.bottomMargin);
        } else {
            // Layout params without margins count as zero margins.
            margins = new MarginPaddings(0, 0, 0, 0);
        }
        final InsetsPaddingApplier applier = new InsetsPaddingApplier(applyTop, applyBottom);
        // A view holds one such listener, so this replaces any listener set earlier.
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            applier.invoke(v, insets, margins, paddings);
            // Returned unconsumed, so child views still receive the insets.
            return insets;
        });
        // A request made before attachment has no window to go to, so it waits for the attach.
        if (view.isAttachedToWindow()) {
            view.requestApplyInsets();
        } else {
            view.addOnAttachStateChangeListener(new ApplyInsetsOnAttachListener());
        }
    }
}
