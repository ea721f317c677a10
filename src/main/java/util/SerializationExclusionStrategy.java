package util;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.annotations.Expose;

/**
 * Serialization exclusion strategy: skips fields marked {@code @Expose(serialize = false)}.
 * Fields without {@code @Expose} are written as usual.
 */
public final class SerializationExclusionStrategy implements ExclusionStrategy {
    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        Expose expose = f.getAnnotation(Expose.class);
        // Only an explicit serialize = false skips a field; @Expose alone still writes it.
        return expose != null && !expose.serialize();
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        // No whole class is ever skipped.
        return false;
    }
}
