package util;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.annotations.Expose;

/**
 * Deserialization exclusion strategy: skips fields marked {@code @Expose(deserialize = false)}.
 * Fields without {@code @Expose} are read as usual.
 */
public final class DeserializationExclusionStrategy implements ExclusionStrategy {
    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        Expose expose = f.getAnnotation(Expose.class);
        // Only an explicit deserialize = false skips a field; @Expose alone still reads it.
        return expose != null && !expose.deserialize();
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        // No whole class is ever skipped.
        return false;
    }
}
