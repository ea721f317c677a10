package com.miravia.aiasst.webview

import web.client.ParamWebView

/** Loading progress (0..100) of the page, shown in the page's progress bar. */
class ProgressHandler(private val fragment: WebViewFragment) : (ParamWebView, Int) -> Unit {
    override fun invoke(webView: ParamWebView, progress: Int) {
        // Forwards only the number; the fragment finds its own bar.
        fragment.showProgress(progress)
    }
}

/** The page failed to load: the error state with a retry that reloads it. */
class ErrorHandler(private val fragment: WebViewFragment) : (ParamWebView, ParamWebView.LoadError) -> Unit {
    override fun invoke(webView: ParamWebView, error: ParamWebView.LoadError) {
        // The failed web view is passed on so retry reloads that one.
        fragment.showLoadError(webView, error)
    }
}

/** The page loaded: the content is shown. */
class SuccessHandler(private val fragment: WebViewFragment) : (ParamWebView) -> Unit {
    override fun invoke(webView: ParamWebView) {
        fragment.showLoaded()
    }
}
