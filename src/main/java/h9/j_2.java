package h9;

import java.io.Serializable;

/**
 * Lazy value with no locking and no volatile fields. Two threads can both run the initializer and
 * see different results, so use it from one thread only.
 */
public final class j_2<T> implements c_2<T>, Serializable {
    public s9.a_2<? extends T> a;
    public Object b;

    public j_2(s9.a_2<? extends T> initializer) {
        t9.i_2.f(initializer, "initializer");
        this.a = initializer;
        this.b = q4.b_2.i;
    }

    public T getValue() {
        Object object = b;
        q4.b_2 _UNINITIALIZED_VALUE = q4.b_2.i;
        if (object != _UNINITIALIZED_VALUE) {
            return (T)object;
        }
        s9.a_2 function0 = a;
        // Reached only while b is still the sentinel, which is when a is still set.
        t9.i_2.c(function0);
        object = function0.invoke();
        b = object;
        a = null;
        return (T)object;
    }

    @Override
    public String toString() {
        boolean bl = b != q4.b_2.i;
        return bl ? String.valueOf((Object)getValue()) : "Lazy value not initialized yet.";
    }
}
