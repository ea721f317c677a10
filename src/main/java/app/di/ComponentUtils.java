package app.di;

import dagger.hilt.EntryPoints;

/**
 * Small helpers the hand-written components share.
 */
public final class ComponentUtils {
    private ComponentUtils() {
    }

    /**
     * Returns the entry point of the given type from a component or from the owner of one.
     */
    public static <T> T getEntryPoint(Class<T> entryPoint, Object component) {
        // Fails at runtime when the component does not implement the entry point type.
        return EntryPoints.get(component, entryPoint);
    }

    /**
     * Rejects a null key or value of a map entry, naming the entry that failed.
     */
    public static void checkEntryNotNull(Object key, Object value) {
        // The key is checked first, so an entry with both key and value null reports the null key.
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        }
        if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }
}
