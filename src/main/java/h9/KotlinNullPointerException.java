package h9;

/**
 * 与null值相关的异常。
 *
 */
public final class KotlinNullPointerException extends NullPointerException {
    /**
     * Both constructors only set an optional message.
     */
    public KotlinNullPointerException() {}

    /**
     * Hands the message to NullPointerException; the no-argument form leaves the message null.
     */
    public KotlinNullPointerException(String s) {
        super(s);
    }
}
