package h9;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

/**
 * 表示要么是 *成功的*（附带一个类型 `T` 的值）要么是 *失败的*（附带一个 [Throwable] 异常值）的操作结果。
 *
 */
public final class e_2<T> implements Serializable {

    /**
     * Returns the exception only for a failure wrapper and null for anything else. A null result
     * therefore does not show which kind of value was passed.
     */
    public static final Throwable a(Object o) {
        return o instanceof e_2.a_2
                ? ((e_2.a_2) o).a
                : null;
    }

    /**
     * 表示失败的 [e_2] 的包装类。
     */
    public static final class a_2 implements Serializable {
        public final Throwable a;

        public a_2(Throwable exception) {
            Intrinsics.checkNotNullParameter(exception, "exception");
            this.a = exception;
        }

        /**
         * Equality and hashCode follow the wrapped exception, so two failures holding equal
         * exceptions compare equal.
         */
        public boolean equals(Object obj) {
            return obj instanceof e_2.a_2 && Intrinsics.areEqual((a), ((e_2.a_2)obj).a);
        }

        public int hashCode() {
            return a.hashCode();
        }

        public String toString() {
            return "Failure(" + a + ")";
        }
    }
}
