package app.aboutus;

/**
 * Implemented by the fragment component; the about-us fragment base casts its component to it to inject once.
 */
public interface AboutUsFragmentInjector {
    /**
     * Called at most once per fragment instance, guarded by the injected flag.
     */
    void inject();
}
