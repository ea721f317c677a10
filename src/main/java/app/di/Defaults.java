package app.di;

public final class Defaults {
    /**
     * Boxed false shared as a default value.
     */
    public static final Boolean FALSE_VALUE = Boolean.FALSE;
    /**
     * Debug mode of the analytics client (test collector, local report log); off in this build.
     */
    public static final Boolean APP_ENABLE_TEST_INFOC = FALSE_VALUE;
}
