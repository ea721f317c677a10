package com.miravia.aiasst.aboutus

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.aboutus.HiltAboutUsFragment
import app.databinding.AboutUsBaseBinding
import app.media.MediaStoreExporter
import app.media.ToastUtil
import coil.imageLoader
import com.miravia.aiasst.R
import kotlinx.coroutines.launch

/**
 * About-us page: company profile, company name, customer-service name and QR code from the
 * backend, with the load-state view while loading and its retry on failure. A long press on the
 * QR code saves it to the gallery.
 */
class AboutUsFragment : HiltAboutUsFragment<AboutUsBaseBinding>() {

    val viewModel: AboutUsViewModel by viewModels()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        AboutUsBaseBinding.inflate(inflater, container, false)

    /** backButton is the back button (iv_back). */
    override fun getClickableView(): View = getBinding().backButton

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = getBinding()
        // A recreated view with data already loaded skips the loading state.
        if (viewModel.aboutUs.value == null) {
            binding.loadState.observeDataFlow(this, viewModel.aboutUsFlow)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Launched in the view's scope, so collection ends with the view and never sets the
            // binding of a destroyed view.
            viewModel.aboutUs.collect { binding.setAboutUs(it) }
        }
        binding.qrView.setOnLongClickListener {
            saveQrCode()
            // True consumes the long press.
            true
        }
    }

    /** Copies the QR image Coil cached for the shown URL into the gallery. */
    fun saveQrCode() {
        val url = viewModel.aboutUs.value?.cs_qrcode
        // No QR URL means nothing to save, and no toast is shown.
        if (url.isNullOrBlank()) return
        // Null when Coil has no disk cache or has not cached this URL; use closes the snapshot
        // once the path is read.
        val path = requireContext().imageLoader.diskCache?.get(url)?.use { it.data.toFile().path }
        if (path == null) {
            SaveErrorCallback(this).invoke(Exception("qr code not cached"))
            return
        }
        MediaStoreExporter.saveToMediaStore(path, viewLifecycleOwner.lifecycleScope, SaveErrorCallback(this), SaveSuccessCallback(this))
    }

    /** Save failed: the failure toast. */
    class SaveErrorCallback(val fragment: AboutUsFragment) : (Exception) -> Unit {
        override fun invoke(e: Exception) {
            // The save can finish after the fragment is detached; then no toast is shown.
            val context = fragment.context ?: return
            ToastUtil.showToastRes(context, R.string.save_qrcode_fail)
        }
    }

    /** Saved: the success toast. */
    class SaveSuccessCallback(val fragment: AboutUsFragment) : (Uri) -> Unit {
        override fun invoke(uri: Uri) {
            val context = fragment.context ?: return
            ToastUtil.showToastRes(context, R.string.save_qrcode_success)
        }
    }
}
