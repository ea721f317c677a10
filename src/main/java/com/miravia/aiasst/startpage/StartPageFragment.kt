/*
 * Shows the launch logo and then moves to the main screen. When the view is created and terms are
 * already accepted, delayGoMain starts at once. Otherwise an agreement dialog either records
 * acceptance, starts crash reporting and continues the same way, or closes the whole task.
 * delayGoMain plays the logo animation once and, after 1.8 seconds, reports a page view, navigates
 * and sets navigated. onResume reads that flag, so returning to this fragment after that first
 * navigation repeats the page view and navigation straight away.
 */
package com.miravia.aiasst.startpage

import app.report.Analytics
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.miravia.aiasst.BaseFragment
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.drawable.MovieDrawable
import coil.drawable.ScaleDrawable
import coil.load
import coil.request.ImageRequest
import coil.target.Target
import com.miravia.aiasst.AiasstApp
import com.miravia.aiasst.CoreContainer
import com.miravia.aiasst.R
import com.miravia.aiasst.data.AppData
import app.databinding.LogoBaseBinding
import app.dialog2.AgreeTermsDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.util.NavigationUtilsKt.navigate

class StartPageFragment : BaseFragment<LogoBaseBinding>() {
    /**
     * Stays false until the delayed navigation in delayGoMain has run.
     */
    private var navigated = false

    val keepAliveVisible: Boolean = true

    override fun onResume() {
        super.onResume()
        // Coming back to the start page after leaving it goes straight to the main page
        if (navigated) {
            Analytics.reportPageView(1, 0)
            navigate(this@StartPageFragment, StartPageFragmentDirections.actionStartPageFragmentToMainFragment())
            navigated = true
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (AppData.isAgreeTerms) {
            delayGoMain()
        } else {
            CoreContainer.showDialogFragment(
                this@StartPageFragment,
                AgreeTermsDialog { isAgree ->
                    if (isAgree) {
                        AppData.isAgreeTerms = true
                        AiasstApp.instance.initCrashReportIfAgreed()
                        delayGoMain()
                    } else {
                        requireActivity().finishAffinity()
                    }
                })
        }
    }

    private fun delayGoMain() {
        // On API 28 and above the platform ImageDecoder path is used, and below that the GIF
        // decoder; onSuccess unwraps the matching drawable type for each.
        val imageLoader = ImageLoader.Builder(requireContext())
            .components {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    add(ImageDecoderDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }
            }
            .build()
        val request = ImageRequest.Builder(requireContext())
            .data(R.mipmap.start_logo)
            .target(object : Target {
                override fun onError(error: Drawable?) {

                }

                override fun onStart(placeholder: Drawable?) {

                }

                override fun onSuccess(result: Drawable) {
                    // A repeat count of 0 makes the animation play once and stop on its last
                    // frame, on both the ScaleDrawable-wrapped AnimatedImageDrawable and the
                    // MovieDrawable.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        val drawable = (result as? ScaleDrawable)?.child
                        if (drawable is AnimatedImageDrawable) {
                            drawable.repeatCount = 0
                        }
                    } else {
                        (result as? MovieDrawable)?.setRepeatCount(0)
                    }
                    binding.ivLogo.apply {
                        load(result)
                    }
                }
            })
            .build()

        imageLoader.enqueue(request)
        // The timer does not wait for the image, so navigation happens even if decoding fails. It
        // runs in the view lifecycle scope, so if the view is destroyed before the 1800 ms pass,
        // the coroutine is cancelled and it does not navigate.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(1800L)
            Analytics.reportPageView(1, 0)
            navigate(this@StartPageFragment, StartPageFragmentDirections.actionStartPageFragmentToMainFragment())
            navigated = true
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LogoBaseBinding {
        return LogoBaseBinding.inflate(inflater, container, false)
    }
}
