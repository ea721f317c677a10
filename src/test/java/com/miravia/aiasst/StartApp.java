package com.miravia.aiasst;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** main() for {@code mvn -Pstart}: runs {@link StartScreen} under Robolectric outside the test suite. */
public final class StartApp {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(StartScreen.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Exit status 0 only when every test passed, so a failed start fails the build.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
