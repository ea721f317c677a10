package app.ui.util;

import util.GsonAdapter;
import util.GsonAdapterFactory;

import com.google.gson.GsonBuilder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the lazily shared Gson held by NavigationUtilsKt.getFastGson.
 */
public final class FastGsonInitializer extends Lambda implements Function0 {
    public static final FastGsonInitializer INSTANCE = new FastGsonInitializer();

    public FastGsonInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        GsonBuilder builder = new GsonBuilder();
        GsonAdapterFactory gsonAdapterFactory = new GsonAdapterFactory();
        // First strategy applies to serialization only, the second to deserialization only
        builder.addSerializationExclusionStrategy(gsonAdapterFactory).addDeserializationExclusionStrategy(new GsonAdapter());
        return builder.create();
    }
}
