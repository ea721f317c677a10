package com.miravia.aiasst.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.StatusBinding
import com.miravia.aiasst.R
import web.client.ParamWebView

/**
 * Shows a web page (the legal pages, a creation type's page) in a [ParamWebView], which appends
 * the common request parameters to the URL. Arguments as written by app.di.WebViewFragmentArgs:
 * "title" (may be null), "url", "creationId".
 */
class WebViewFragment : BaseWebViewFragment<StatusBinding>() {

    /**
     * Read on each access; null when the fragment has no arguments or no such key.
     */
    private val title: String?
        get() = arguments?.getString("title")

    private val url: String?
        get() = arguments?.getString("url")

    /** The page's web view, created with the view and destroyed with it. */
    var webView: ParamWebView? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        val binding = DataBindingUtil.inflate<StatusBinding>(inflater, R.layout.fragment_web_view, container, false)
        binding.setText(title)
        return binding
    }

    override fun getClickableView(): View? = binding.backButton

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new web view per view creation; onDestroyView destroys it.
        val webView = ParamWebView(requireActivity(), url, ProgressHandler(this), ErrorHandler(this), SuccessHandler(this))
        this.webView = webView
        // The layout must contain fl_web, otherwise this throws.
        view.findViewById<ViewGroup>(R.id.fl_web)!!
            .addView(webView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    override fun onDestroyView() {
        webView?.destroy()
        // Cleared so the destroyed web view is not kept past the view.
        webView = null
        super.onDestroyView()
    }

    /** The progress bar follows the page's progress and hides at 100. */
    fun showProgress(progress: Int) {
        // No view, as after onDestroyView, leaves nothing to update.
        val progressBar = view?.findViewById<ProgressBar>(R.id.pb) ?: return
        progressBar.progress = progress
        progressBar.visibility = if (progress < 100) View.VISIBLE else View.GONE
    }

    fun showLoadError(webView: ParamWebView, error: ParamWebView.LoadError) {
        // The error value is not used: every failure shows the network-error state, and retry
        // reloads the same page.
        binding.loadStateView.showError(R.mipmap.ic_state_network_error, getString(R.string.state_network_error)) {
            webView.reload()
        }
    }

    fun showLoaded() {
        binding.loadStateView.showContent()
    }
}
