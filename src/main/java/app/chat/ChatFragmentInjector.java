package app.chat;

/**
 * Implemented by the fragment component; the chat tab's Hilt base casts its component to it to inject once.
 */
public interface ChatFragmentInjector {
    /**
     * Takes no target; the caller casts its own generated component to this type.
     */
    void inject();
}
