package h9;

import java.io.Serializable;

/**
 * Lazy value computed at most once. b is checked again inside the lock, so only the first thread
 * to enter runs the initializer.
 */
public final class g_2<T> implements c_2<T>, Serializable {
    public s9.a_2<? extends T> a;
    public volatile Object b;
    /**
     * The lock is this instance itself, so outside code that synchronizes on the object contends
     * for the same lock.
     */
    public final Object c = this;

    public g_2(s9.a_2 initializer) {
        t9.i_2.f(initializer, "initializer");
        this.a = initializer;
        this.b = q4.b_2.i;
    }

    @Override
    public T getValue() {
        Object object = b;
        q4.b_2 _UNINITIALIZED_VALUE = q4.b_2.i;
        if (object != _UNINITIALIZED_VALUE) {
            return (T)object;
        }
        Object _lock_ = c;
        synchronized (_lock_) {
            Object object2 = b;
            if (object2 == _UNINITIALIZED_VALUE) {
                s9.a_2 function0 = a;
                t9.i_2.c(function0);
                object2 = function0.invoke();
                b = object2;
                // The initializer is released after its single run.
                a = null;
            }
            return (T)object2;
        }
    }

    @Override
    public String toString() {
        boolean bl = b != q4.b_2.i;
        return bl ? String.valueOf((Object)getValue()) : "Lazy value not initialized yet.";
    }
}
