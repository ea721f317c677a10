package app.ui.util;

import a6.GsonAdapter;
import a6.GsonAdapterFactory;

import com.google.gson.GsonBuilder;

import s9.Function0;
import t9.Lambda;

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
        builder.excluder = (builder.excluder = builder.excluder.withExclusionStrategy(gsonAdapterFactory, true, false)).withExclusionStrategy(new GsonAdapter(), false, true);
        return builder.create();
    }
}
