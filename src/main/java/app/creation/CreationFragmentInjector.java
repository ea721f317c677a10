package app.creation;

/**
 * Implemented by the fragment component; the creation tab's Hilt base casts its component to it to inject once.
 */
public interface CreationFragmentInjector {
    /**
     * Called once per instance from the base fragment's guarded inject.
     */
    void inject();
}
