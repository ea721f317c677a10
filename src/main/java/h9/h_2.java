package h9;

/**
 * Unchecked exception built only from a message; no cause can be attached.
 */
public final class h_2 extends RuntimeException {
    public h_2(String string) {
        super(string);
    }
}
