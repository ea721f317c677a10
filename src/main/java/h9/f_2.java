package h9;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.Lazy;
import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lazy value whose initializer may run in several threads at once. Only the first result stored by
 * compareAndSet is kept, and every caller gets that result.
 */
public final class f_2<T> implements Lazy<T>, Serializable {
    public volatile Function0<? extends T> a;
    public volatile Object b;

    public f_2(Function0<? extends T> initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        this.a = initializer;
        // b starts as the shared sentinel; any other value means the lazy value has been
        // published.
        this.b = UNINITIALIZED_VALUE.INSTANCE;
    }

    public T getValue() {
        Object object = b;
        UNINITIALIZED_VALUE _UNINITIALIZED_VALUE = UNINITIALIZED_VALUE.INSTANCE;
        if (object != _UNINITIALIZED_VALUE) {
            T value = (T)object;
            return value;
        }
        Function0 initializer = (Function0)a;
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
    public boolean isInitialized() {
        return b != UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override
    public String toString() {
        String valueOf = b != UNINITIALIZED_VALUE.INSTANCE ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
        return valueOf;
    }

    /**
     * Atomic updater on the volatile field b; it is used only for the one-time publish.
     */
    public static final AtomicReferenceFieldUpdater<f_2, Object> c = AtomicReferenceFieldUpdater.newUpdater(f_2.class, Object.class, "b");
}
