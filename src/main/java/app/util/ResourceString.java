package app.util;

import util.ResourceTextHelper;

/**
 * A string resource read when invoked, from the application's resources.
 */
public final class ResourceString {
    public final int id;

    public ResourceString(int id) {
        this.id = id;
    }

    public String invoke() {
        // Read on each call, not at construction.
        return ResourceTextHelper.getString(this.id);
    }
}
