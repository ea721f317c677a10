package app.webview;

/**
 * Implemented by the fragment component; the web-view fragment base casts its component to it to inject once.
 */
public interface WebViewFragmentInjector {
    void inject();
}
