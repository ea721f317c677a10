package h9;

import java.io.Serializable;
import kotlin.Lazy;
import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lazy value with no locking and no volatile fields. Two threads can both run the initializer and
 * see different results, so use it from one thread only.
 */
public final class j_2<T> implements Lazy<T>, Serializable {
    public Function0<? extends T> a;
    public Object b;

    public j_2(Function0<? extends T> initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        this.a = initializer;
        this.b = UNINITIALIZED_VALUE.INSTANCE;
    }

    public T getValue() {
        Object object = b;
        UNINITIALIZED_VALUE _UNINITIALIZED_VALUE = UNINITIALIZED_VALUE.INSTANCE;
        if (object != _UNINITIALIZED_VALUE) {
            return (T)object;
        }
        Function0 function0 = a;
        // Reached only while b is still the sentinel, which is when a is still set.
        Intrinsics.checkNotNull(function0);
        object = function0.invoke();
        b = object;
        a = null;
        return (T)object;
    }

    @Override
    public boolean isInitialized() {
        return b != UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override
    public String toString() {
        boolean bl = b != UNINITIALIZED_VALUE.INSTANCE;
        return bl ? String.valueOf((Object)getValue()) : "Lazy value not initialized yet.";
    }
}
