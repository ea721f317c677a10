package app.history;

/**
 * Implemented by the fragment component for a history screen; no fragment uses it yet.
 */
public interface HistoryFragmentInjector {
    void inject();
}
