package app.main.tasks;

/**
 * Implemented by the fragment component; BaseHiltFragment casts its component to it to inject MainFragment once.
 */
public interface MainFragmentInjector {
    void inject();
}
