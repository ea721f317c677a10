/*
 * Builds the Gson instance behind the lazy fastGson in NavigationUtilsKt. Invoking the shared
 * INSTANCE creates a GsonBuilder with one exclusion strategy for writing and another for reading,
 * and returns a new Gson. The lazy wrapper calls it on first access.
 */
package app.ui.util;

import util.DeserializationExclusionStrategy;
import util.SerializationExclusionStrategy;

import com.google.gson.GsonBuilder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FastGsonInitializer extends Lambda implements Function0 {
    public static final FastGsonInitializer INSTANCE = new FastGsonInitializer();

    public FastGsonInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        GsonBuilder builder = new GsonBuilder();
        SerializationExclusionStrategy gsonAdapterFactory = new SerializationExclusionStrategy();
        // First strategy applies to serialization only, the second to deserialization only
        builder.addSerializationExclusionStrategy(gsonAdapterFactory).addDeserializationExclusionStrategy(new DeserializationExclusionStrategy());
        return builder.create();
    }
}
