package h9;

import java.io.Serializable;
import kotlin.Lazy;
import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lazy value computed at most once. b is checked again inside the lock, so only the first thread
 * to enter runs the initializer.
 */
public final class g_2<T> implements Lazy<T>, Serializable {
    public Function0<? extends T> a;
    public volatile Object b;
    /**
     * The lock is this instance itself, so outside code that synchronizes on the object contends
     * for the same lock.
     */
    public final Object c = this;

    public g_2(Function0 initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        this.a = initializer;
        this.b = UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override
    public T getValue() {
        Object object = b;
        UNINITIALIZED_VALUE _UNINITIALIZED_VALUE = UNINITIALIZED_VALUE.INSTANCE;
        if (object != _UNINITIALIZED_VALUE) {
            return (T)object;
        }
        Object _lock_ = c;
        synchronized (_lock_) {
            Object object2 = b;
            if (object2 == _UNINITIALIZED_VALUE) {
                Function0 function0 = a;
                Intrinsics.checkNotNull(function0);
                object2 = function0.invoke();
                b = object2;
                // The initializer is released after its single run.
                a = null;
            }
            return (T)object2;
        }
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
