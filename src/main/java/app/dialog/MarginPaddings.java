/*
 * Immutable value holding four side sizes, with value equality, a matching hash and a readable
 * string. InsetsPaddingApplier receives one of these for margins and one for paddings.
 */
package app.dialog;

public final class MarginPaddings {
    public final int bottom;
    public final int left;
    public final int right;
    public final int top;

    public MarginPaddings(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MarginPaddings)) {
            return false;
        }
        MarginPaddings marginPaddings = (MarginPaddings) other;
        if (this.left != marginPaddings.left || this.top != marginPaddings.top || this.right != marginPaddings.right || this.bottom != marginPaddings.bottom) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the sides in constructor order with a factor of 31. For (1, 2, 3, 4) this gives
        // ((1*31+2)*31+3)*31+4 = 31810.
        return (((((this.left * 31) + this.top) * 31) + this.right) * 31) + this.bottom;
    }

    @Override
    public final String toString() {
        return "MarginPaddings(left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + ")";
    }
}
