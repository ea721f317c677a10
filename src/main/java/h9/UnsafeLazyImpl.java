/*
 * Computes a value on the first getValue and caches it, like SynchronizedLazyImpl but without any
 * lock or volatile field.
 */
package h9;

import java.io.Serializable;
import kotlin.Lazy;
import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class UnsafeLazyImpl<T> implements Lazy<T>, Serializable {
    public Function0<? extends T> initializer;
    public Object _value;

    public UnsafeLazyImpl(Function0<? extends T> initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        this.initializer = initializer;
        this._value = UNINITIALIZED_VALUE.INSTANCE;
    }

    public T getValue() {
        Object object = _value;
        UNINITIALIZED_VALUE _UNINITIALIZED_VALUE = UNINITIALIZED_VALUE.INSTANCE;
        if (object != _UNINITIALIZED_VALUE) {
            return (T)object;
        }
        Function0 function0 = initializer;
        // Reached only while _value is still the sentinel, which is when initializer is still set.
        Intrinsics.checkNotNull(function0);
        // An exception here leaves the sentinel and the initializer in place, so a later call runs
        // it again.
        object = function0.invoke();
        _value = object;
        // Cleared so the initializer's captured state is no longer held once the value exists.
        initializer = null;
        return (T)object;
    }

    @Override
    public boolean isInitialized() {
        return _value != UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override
    public String toString() {
        // getValue is called only after the check, so toString never triggers initialization.
        return _value != UNINITIALIZED_VALUE.INSTANCE ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
