/*
 * Injection hook that the context-available listener calls once per activity.
 */
package app.di;

public interface ActivityInjector {
    void inject();
}
