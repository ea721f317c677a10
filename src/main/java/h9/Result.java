/*
 * Holds results as plain objects: a success is the value itself and a failure is wrapped in
 * Failure, so exceptionOrNull tells them apart by type alone.
 */
package h9;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

/**
 * 表示要么是 *成功的*（附带一个类型 `T` 的值）要么是 *失败的*（附带一个 [Throwable] 异常值）的操作结果。
 *
 */
public final class Result<T> implements Serializable {

    public static final Throwable exceptionOrNull(Object o) {
        // Any object that is not a Failure, null included, counts as a success and yields null.
        return o instanceof Result.Failure
                ? ((Result.Failure) o).exception
                : null;
    }

    /**
     * 表示失败的 [Result] 的包装类。
     */
    public static final class Failure implements Serializable {
        public final Throwable exception;

        public Failure(Throwable exception) {
            Intrinsics.checkNotNullParameter(exception, "exception");
            this.exception = exception;
        }

        /**
         * Two failures are equal when their exceptions are equal, and hashCode is taken from the
         * same exception.
         */
        public boolean equals(Object obj) {
            return obj instanceof Result.Failure && Intrinsics.areEqual(exception, ((Result.Failure)obj).exception);
        }

        public int hashCode() {
            return exception.hashCode();
        }

        public String toString() {
            return "Failure(" + exception + ")";
        }
    }
}
