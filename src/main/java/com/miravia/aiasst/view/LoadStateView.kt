/*
 * A FrameLayout that lays loading and error states over a separate content view and switches
 * visibility among them. The content view is either set directly in bindContentView or looked up
 * once, on first attach, by the contentView attribute id within the enclosing fragment's view or
 * the window root. startDataFlow collects a Flow of DataResult and turns each emission into
 * showContent, showError or showLoading before passing it to the optional handler. The error
 * state's retry cancels the running collection and starts a new one on the same scope.
 */
package com.miravia.aiasst.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import app.databinding.LoadStateBinding
import com.miravia.aiasst.R
import com.miravia.aiasst.data.DataErrorType
import com.miravia.aiasst.data.DataResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import util.toResString

/**
 * Load state:
 * loading
 * error
 * data
 */
class LoadStateView(
    context: Context, attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0) {

    companion object {
        /**
         * Passed as both default style attribute and default style resource; 0 means no default
         * style.
         */
        const val FLAG_NONE = 0
    }

    /**
     * Inflated with attachToParent true, so the state layout becomes a child of this view.
     */
    val binding = LoadStateBinding.inflate(LayoutInflater.from(context), this, true)

    // id value meaning that no content view is to be looked up
    private val noContentId = -1

    /**
     * Read from the enableContentAnimation attribute, default true; controls the fade in
     * showContent.
     */
    private var animateContent = true

    /**
     * Reset to noContentId after the first lookup, so the search runs at most once.
     */
    private var contentId = noContentId

    /**
     * Public, so setting it before attach skips the id lookup entirely.
     */
    var bindContentView: View? = null

    /**
     * Keeps a detach and reattach from running the lookup again.
     */
    private var attached = false

    init {
        // The typed array is recycled in finally even if reading an attribute throws.
        context.theme.obtainStyledAttributes(attrs, R.styleable.LoadStateView, FLAG_NONE, FLAG_NONE)
            .apply {
                try {
                    contentId = getResourceId(R.styleable.LoadStateView_contentView, noContentId)
                    animateContent = getBoolean(R.styleable.LoadStateView_enableContentAnimation, true)
                } finally {
                    recycle()
                }
            }
        //hide
        binding.root.visibility = View.GONE
        // An empty listener makes the overlay clickable, so it takes touches instead of letting
        // them reach views underneath.
        binding.root.setOnClickListener { }
    }

    // root view of the enclosing fragment, or the window's root view when there is none
    private fun View.findContentView(): View {
        // Walks up the parents and returns the view whose parent is a FragmentContainerView, i.e.
        // the fragment's root; if none is found the window's rootView is used.
        var view: View? = this
        while (view != null) {
            val parent = view.parent
            if (parent is FragmentContainerView || parent is Fragment) {
                return view
            }
            view = parent as? View
        }
        return rootView
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!attached) {
            attached = true
            //load view
            if (contentId != noContentId && bindContentView == null) {
                // findViewById may return null, in which case the show methods change only the
                // state overlay.
                bindContentView = findContentView().findViewById(contentId)
                contentId = noContentId
            }
        }
    }

    fun showLoading() {
        binding.root.visibility = View.VISIBLE
        binding.flowFail.visibility = View.GONE
        binding.pbLoading.visibility = View.VISIBLE

        //hide content
        bindContentView?.visibility = View.GONE
    }

    fun showContent() {
        //hide state
        binding.root.visibility = View.GONE
        bindContentView?.visibility = View.VISIBLE
        // Alpha drops to 0 at once, and the fade to 1 is posted so it starts on a later turn of
        // the message loop.
        if (animateContent) {
            //animate show content
            bindContentView?.apply {
                alpha = 0f
                post { animate().alpha(1f).start() }
            }
        }
    }

    fun showError(@DrawableRes errorIcon: Int, tips: String, retry: () -> Unit) {
        binding.root.visibility = View.VISIBLE
        binding.pbLoading.visibility = View.GONE
        //show error view
        binding.flowFail.visibility = View.VISIBLE
        // An invalid drawable id throws, for example Resources.NotFoundException; the error is
        // then shown without an icon.
        val icon = try {
            binding.tvFail.context.getDrawable(errorIcon)
        } catch (e: Exception) {
            null
        }
        binding.tvFail.setIcon(icon)
        binding.tvFail.text = tips
        binding.tvRetry.visibility = View.VISIBLE
        // Each error replaces the previous retry listener, so only the latest callback runs.
        binding.tvRetry.setOnClickListener { retry() }
        //hide content
        bindContentView?.visibility = View.GONE
    }

    fun <T> observeDataFlow(
        fragment: Fragment,
        dataFlow: Flow<DataResult<T>>,
        handleDataResult: (suspend (DataResult<T>) -> Unit)? = null,
    ) {
        // Collects in the fragment's lifecycleScope, so collection stops when the fragment is
        // destroyed.
        startDataFlow(fragment.lifecycleScope, dataFlow, handleDataResult)
    }

    fun <T> startDataFlow(
        scope: CoroutineScope,
        dataFlow: Flow<DataResult<T>>,
        handleDataResult: (suspend (DataResult<T>) -> Unit)? = null,
    ) {
        dataFlow.onEach { result ->
            when (result) {
                is DataResult.Success -> {
                    showContent()
                }

                is DataResult.Error -> {
                    // A null errorType, or one whose icon is null, falls back to the service-error
                    // icon.
                    val errorIcon =
                        result.errorType?.icon ?: R.mipmap.ic_state_service_error
                    val tips =
                        if (result.errorType == DataErrorType.NetworkError) R.string.state_network_error.toResString()
                        else R.string.state_service_error.toResString()
                    // Job of the coroutine running this onEach, captured so the retry callback can
                    // end this collection.
                    val collector = currentCoroutineContext().job
                    showError(errorIcon, tips) {
                        // Retry ends this collection and collects the same flow again in a new
                        // coroutine, so only one collector drives this view.
                        collector.cancel()
                        startDataFlow(scope, dataFlow, handleDataResult)
                    }
                }

                else -> {
                    showLoading()
                }
            }
            //result callback
            handleDataResult?.invoke(result)
        }.launchIn(scope)
    }

}
