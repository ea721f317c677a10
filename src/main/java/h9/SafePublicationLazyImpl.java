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
public final class SafePublicationLazyImpl<T> implements Lazy<T>, Serializable {
    public volatile Function0<? extends T> initializer;
    /**
     * Must stay volatile, because AtomicReferenceFieldUpdater requires a volatile field.
     */
    public volatile Object _value;

    public SafePublicationLazyImpl(Function0<? extends T> initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        this.initializer = initializer;
        // _value starts as the shared sentinel; any other value means the lazy value has been
        // published.
        this._value = UNINITIALIZED_VALUE.INSTANCE;
    }

    public T getValue() {
        Object object = _value;
        UNINITIALIZED_VALUE _UNINITIALIZED_VALUE = UNINITIALIZED_VALUE.INSTANCE;
        // Fast path: a published value is returned without reading the initializer.
        if (object != _UNINITIALIZED_VALUE) {
            return (T)object;
        }
        Function0<? extends T> initializer = this.initializer;
        // A null initializer means a winner has already published, so _value is read directly below.
        if (initializer != null) {
            // Runs outside any lock, so several threads can run the initializer at once. Losing
            // results are dropped. If it throws, nothing is published and a later call tries
            // again.
            Object newValue = initializer.invoke();
            while (true) {
                boolean published;
                // If this fails and _value is no longer the sentinel, another thread won, and its
                // stored value is returned instead of this one.
                if (valueUpdater.compareAndSet(this, _UNINITIALIZED_VALUE, newValue)) {
                    published = true;
                } else {
                    // Another thread is still publishing; retry.
                    if (valueUpdater.get(this) == _UNINITIALIZED_VALUE) {
                        continue;
                    }
                    published = false;
                }
                if (published) {
                    // Only the winning thread drops the initializer.
                    this.initializer = null;
                    return (T)newValue;
                }
                break;
            }
        }
        // Reached by losing threads or when the initializer was already cleared; either way _value
        // already holds the winner's result.
        return (T)_value;
    }

    @Override
    public boolean isInitialized() {
        return _value != UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override
    public String toString() {
        // Before publication, a fixed message is printed instead of running the initializer.
        return _value != UNINITIALIZED_VALUE.INSTANCE ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

    /**
     * Atomic updater on the volatile field _value; it is used only for the one-time publish.
     */
    public static final AtomicReferenceFieldUpdater<SafePublicationLazyImpl, Object> valueUpdater = AtomicReferenceFieldUpdater.newUpdater(SafePublicationLazyImpl.class, Object.class, "_value");
}
