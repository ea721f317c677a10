/*
 * Produces a value on first request from a stored initializer and caches it; UNINITIALIZED_VALUE
 * marks the state before the value exists.
 */
package h9;

import java.io.Serializable;
import kotlin.Lazy;
import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lazy value computed at most once. _value is checked again inside the lock, so only the first thread
 * to enter runs the initializer.
 */
public final class SynchronizedLazyImpl<T> implements Lazy<T>, Serializable {
    public Function0<? extends T> initializer;
    /**
     * volatile, so the unlocked read in getValue sees a value that was written under the lock.
     */
    public volatile Object _value;
    /**
     * Locks on the instance itself, so outside code that synchronizes on this object contends with
     * initialization.
     */
    public final Object lock = this;

    public SynchronizedLazyImpl(Function0 initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        this.initializer = initializer;
        this._value = UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override
    public T getValue() {
        Object object = _value;
        UNINITIALIZED_VALUE _UNINITIALIZED_VALUE = UNINITIALIZED_VALUE.INSTANCE;
        if (object != _UNINITIALIZED_VALUE) {
            return (T)object;
        }
        synchronized (lock) {
            Object object2 = _value;
            if (object2 == _UNINITIALIZED_VALUE) {
                Function0 function0 = initializer;
                Intrinsics.checkNotNull(function0);
                // If invoke throws, _value stays the sentinel and initializer is kept, so the next
                // getValue tries again.
                object2 = function0.invoke();
                _value = object2;
                // Dropped after use so the initializer and anything it captures can be collected.
                initializer = null;
            }
            return (T)object2;
        }
    }

    @Override
    public boolean isInitialized() {
        return _value != UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override
    public String toString() {
        return _value != UNINITIALIZED_VALUE.INSTANCE ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
