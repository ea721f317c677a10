package app.profile;

/**
 * Implemented by the fragment component; the user-info fragment base casts its component to it to inject once.
 */
public interface ProfileFragmentInjector {
    void inject();
}
