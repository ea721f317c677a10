package app.util;

/**
 * Value encodings of the analytics rows.
 */
public final class Converters {

    private Converters() {
    }

    /**
     * The infoc yes/no encoding: "1" for true, "2" for false.
     */
    public static String booleanToString(boolean value) {
        // False is "2", not "0"; e.g. true gives "1".
        return value ? "1" : "2";
    }
}
