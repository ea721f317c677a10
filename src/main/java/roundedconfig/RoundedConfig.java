package roundedconfig;

/**
 * How a rounded view draws: its corner radii and the colour drawn over its content (0 = none).
 */
public final class RoundedConfig {
    /**
     * All radii start at 0, so isEmpty() holds until this is set.
     */
    public RoundedRadius radius = new RoundedRadius(0f, 0f, 0f, 0f);
    public int overlayColor;
    /** Canvas save count taken before drawing, restored after; -1 while not drawing. */
    public int saveCount = -1;
}
