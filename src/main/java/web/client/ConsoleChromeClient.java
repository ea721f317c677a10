/*
 * Passes a WebView's load progress to a callback and writes the page's console messages to the app
 * log. The default console handling still runs after logging.
 */
package web.client;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.miravia.aiasst.webview.ProgressHandler;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.ui.util.NavigationUtilsKt;

public final class ConsoleChromeClient extends WebChromeClient {
    /**
     * Takes the owning ParamWebView and the progress value.
     */
    public final Function2<ParamWebView, Integer, Unit> progressCallback;
    public final ParamWebView webView;

    public ConsoleChromeClient(ProgressHandler progressCallback, ParamWebView webView) {
        this.progressCallback = progressCallback;
        this.webView = webView;
    }

    @Override
    public final void onConsoleMessage(String message, int lineNumber, String sourceID) {
        super.onConsoleMessage(message, lineNumber, sourceID);
        NavigationUtilsKt.logMessage("webview onConsoleMessage:" + message);
    }

    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        ConsoleMessage.MessageLevel level = consoleMessage != null ? consoleMessage.messageLevel() : null;
        // A null message is logged with null for both level and text instead of failing.
        NavigationUtilsKt.logMessage("webview onConsoleMessage:" + (level != null ? level.name() : null) + "," + (consoleMessage != null ? consoleMessage.message() : null));
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        // Passes the stored ParamWebView rather than the view argument, so the callback always
        // gets the view this client was built for.
        progressCallback.invoke(webView, newProgress);
    }

}
