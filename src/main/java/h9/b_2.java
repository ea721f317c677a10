package h9;

/**
 * 与null值相关的异常。
 *
 */
public final class b_2 extends NullPointerException {
    /**
     * Both constructors only set an optional message.
     */
    public b_2() {}

    public b_2(String s) {
        super(s);
    }
}
