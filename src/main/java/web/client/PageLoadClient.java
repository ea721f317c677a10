/*
 * Keeps navigation inside the WebView and turns load callbacks into one outcome per page.
 * onPageStarted clears the recorded error, onReceivedError records one, and onPageFinished calls
 * the owning ParamWebView's success or error handler depending on whether an error was recorded
 * since the page started.
 */
package web.client;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.text.StringsKt;

import app.ui.util.NavigationUtilsKt;

public final class PageLoadClient extends WebViewClient {
    public final ParamWebView webView;
    /**
     * Holds the error seen during the current load, or null; it is reset at each page start.
     */
    public ParamWebView.LoadError pageError;

    public PageLoadClient(ParamWebView webView) {
        this.webView = webView;
    }


    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request != null ? request.getUrl() : null;
        String url = uri != null ? uri.toString() : null;
        // Null or blank URLs fall back to the default handling; any other URL is logged and loaded
        // in the same view, and returning true tells WebView the navigation was handled here.
        boolean ignoreUrl = (url == null || StringsKt.isBlank(url));
        if (ignoreUrl) {
            return super.shouldOverrideUrlLoading(view, request);
        } else {
            NavigationUtilsKt.logMessage("WebView：" + url);
            if (view != null) {
                view.loadUrl(url);
            }
            return true;
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }


    // 页面开始加载
    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Clearing here stops an error from an earlier page being reported for this one.
        pageError = null;
    }


    // 页面加载完成
    @Override
    public final void onPageFinished(WebView view, String url) {
        if (pageError == null) {
            // 加载成功
            webView.pageLoaded = true;
            webView.getOnSuccess().invoke(webView);
        } else {
            // 加载失败
            webView.getOnError().invoke(webView, pageError);
        }
    }


    // 当WebView加载网页时发生错误，就会回调这个函数，
    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        NavigationUtilsKt.logMessage("webview onReceivedError:" + errorCode + "," + description);
        // Only the error code is kept; the description is only logged.
        pageError = new ParamWebView.LoadError(errorCode);
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    // 当服务器给客户端返回错误代码的时候，会回调该方法
    @Override
    public final void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        // HTTP error responses are only logged and leave pageError untouched, so such a page still
        // ends in onSuccess unless onReceivedError also fires.
        NavigationUtilsKt.logMessage("webview onReceivedHttpError:" + errorResponse);
        super.onReceivedHttpError(view, request, errorResponse);
    }
}
