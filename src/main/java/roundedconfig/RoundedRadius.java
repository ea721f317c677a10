package roundedconfig;

/**
 * Corner radii of a rounded view, in pixels.
 */
public final class RoundedRadius {
    public final float topLeft;
    public final float topRight;
    public final float bottomLeft;
    public final float bottomRight;

    public RoundedRadius(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
    }

    public boolean isEmpty() {
        // Negative radii count as no rounding, the same as zero.
        return topLeft <= 0 && topRight <= 0 && bottomLeft <= 0 && bottomRight <= 0;
    }

    /** The radii in the order Path.addRoundRect takes them (x/y pairs, clockwise from top left). */
    public float[] toArray() {
        // For example, (4, 8, 12, 16) gives [4,4,8,8,16,16,12,12]: bottom right comes before
        // bottom left.
        return new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
    }
}
