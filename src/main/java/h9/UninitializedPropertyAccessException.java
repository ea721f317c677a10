package h9;

/**
 * Unchecked exception built only from a message; no cause can be attached.
 */
public final class UninitializedPropertyAccessException extends RuntimeException {
    /**
     * The message is the only detail; no cause is set.
     */
    public UninitializedPropertyAccessException(String string) {
        super(string);
    }
}
