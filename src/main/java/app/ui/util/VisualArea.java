/*
 * A value holder for a view's visible rect together with its screen-capped width and height, as
 * built by VisibleAreaProvider.
 */
package app.ui.util;

import android.graphics.Rect;

import kotlin.jvm.internal.Intrinsics;

public final class VisualArea {
    public final int width;
    public final int height;
    public final Rect rect;

    public VisualArea(Rect rect, int width, int height) {
        this.width = width;
        this.height = height;
        this.rect = rect;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VisualArea)) {
            return false;
        }
        VisualArea visualArea = (VisualArea) obj;
        if (this.width != visualArea.width) {
            return false;
        }
        if (this.height != visualArea.height) {
            return false;
        }
        // Rect equality compares the four edges, so two areas with separate but equal rects are
        // equal.
        return Intrinsics.areEqual(this.rect, visualArea.rect);
    }

    @Override
    public final int hashCode() {
        // Example: width 2 and height 3 add (2 * 31 + 3) * 31 = 2015 to the rect's hash.
        return this.rect.hashCode() + (((this.width * 31) + this.height) * 31);
    }

    @Override
    public final String toString() {
        return "VisualArea(width=" + this.width + ", height=" + this.height + ", rect=" + this.rect + ")";
    }
}
