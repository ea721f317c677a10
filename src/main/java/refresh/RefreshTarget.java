package refresh;

/**
 * Something that can reload what it shows.
 */
public interface RefreshTarget {
    /**
     * Implementations decide what to reload; the caller gets no result back.
     */
    void refresh();
}
