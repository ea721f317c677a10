package app.di;

public final class Defaults {
    /**
     * Boxed false shared as a default value.
     */
    public static final Boolean FALSE_VALUE = Boolean.FALSE;
}
