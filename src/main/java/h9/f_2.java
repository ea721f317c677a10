package h9;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Lazy value whose initializer may run in several threads at once. Only the first result stored by
 * compareAndSet is kept, and every caller gets that result.
 */
public final class f_2<T> implements c_2<T>, Serializable {
    public volatile s9.a_2<? extends T> a;
    public volatile Object b;

    public f_2(s9.a_2<? extends T> initializer) {
        t9.i_2.f(initializer, "initializer");
        this.a = initializer;
        // b starts as the shared sentinel; any other value means the lazy value has been
        // published.
        this.b = q4.b_2.i;
    }

    public T getValue() {
        Object object = b;
        q4.b_2 _UNINITIALIZED_VALUE = q4.b_2.i;
        if (object != _UNINITIALIZED_VALUE) {
            T value = (T)object;
            return value;
        }
        s9.a_2 initializer = (s9.a_2)a;
        // A null initializer means a winner has already published, so b is read directly below.
        if (initializer != null) {
            Object invoke = (Object)initializer.invoke();
            while (true) {
                boolean bl;
                // If this fails and b is no longer the sentinel, another thread won, and its
                // stored value is returned instead of this one.
                if (c.compareAndSet(this, _UNINITIALIZED_VALUE, invoke)) {
                    bl = true;
                } else {
                    // Another thread is still publishing; retry.
                    if (c.get(this) == _UNINITIALIZED_VALUE) {
                        continue;
                    }
                    bl = false;
                }
                if (bl) {
                    // Only the winning thread drops the initializer.
                    a = null;
                    return (T)invoke;
                }
                break;
            }
        }
        T value = (T)b;
        return value;
    }

    @Override
    public String toString() {
        String valueOf = b != q4.b_2.i ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
        return valueOf;
    }

    /**
     * Atomic updater on the volatile field b; it is used only for the one-time publish.
     */
    public static final AtomicReferenceFieldUpdater<f_2, Object> c = AtomicReferenceFieldUpdater.newUpdater(f_2.class, Object.class, "b");
}
