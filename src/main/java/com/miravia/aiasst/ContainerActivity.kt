package com.miravia.aiasst

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.databinding.MainBinding
import app.di.AppViewModel
import app.di.ContainerActivityBase
import app.dialog2.BuyVipDialog
import app.dialog2.LoadingDialog
import app.dialog2.UpdateAppDialog
import app.media.LoadingDialogHandler
import app.media.ToastUtil
import app.ui.util.NavigationUtilsKt
import com.miravia.aiasst.data.DataResult
import com.miravia.aiasst.data.GoLoginEvent
import com.miravia.aiasst.data.ShowBuyVipDialogEvent
import com.miravia.aiasst.data.entity.AppUpdate
import com.miravia.aiasst.data.entity.LoadingDialogEvent
import com.miravia.aiasst.data.fastEvents
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The single activity: hosts the navigation graph and shows what the shared AppViewModel and the
 * app's event bus ask for (toasts, the loading dialog, the update and buy-VIP dialogs, the login
 * screen).
 */
class ContainerActivity : ContainerActivityBase(), CoreContainer {

    /** The nav host's controller, for code that has no fragment of the graph at hand. */
    val navControllerState = MutableStateFlow<NavController?>(null)

    /**
     * Scoped to the activity, so the same instance survives recreation and is shared with
     * fragments that ask the activity for it.
     */
    private val appViewModel: AppViewModel by viewModels()

    lateinit var binding: MainBinding

    private var currentLoadingDialog: LoadingDialog? = null
    private var loadingJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Handed on before any screen builds a view model that needs it.
        AppViewModelProvider.setAppViewModel(this, appViewModel)
        binding = MainBinding.inflate(layoutInflater)
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = this
        setContentView(binding.root)
        // The nav host exists once setContentView has inflated the layout; the cast throws if
        // fragmentNavHost is not a NavHostFragment.
        val navHost = supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment
        navControllerState.value = navHost.navController

        // Collected only while started, so dialogs are never shown after the state was saved.
        lifecycleScope.launch {
            // The four collectors are cancelled on stop and started again on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    appViewModel.toastEvents.collect { message ->
                        if (!message.isNullOrBlank()) {
                            ToastUtil.showToast(this@ContainerActivity, message, 0)
                        }
                    }
                }
                launch {
                    appViewModel.loadingDialogEvents.collect { dispatch(it) }
                }
                launch {
                    appViewModel.uiEvents.collect { event ->
                        if (event is AppUpdate) {
                            CoreContainer.showDialogFragment(this@ContainerActivity, UpdateAppDialog(event))
                        }
                    }
                }
                launch {
                    fastEvents.collect { event ->
                        when (event) {
                            is GoLoginEvent -> goLogin(event)
                            is ShowBuyVipDialogEvent -> CoreContainer.showDialogFragment(this@ContainerActivity, BuyVipDialog())
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens the login screen; an invalid token also ends the stored session first.
     */
    private fun goLogin(event: GoLoginEvent) {
        // The session is cleared even when no navigation follows below.
        if (event.isTokenInvalid) {
            appViewModel.setLogin(null)
        }
        val navController = navControllerState.value ?: return
        // Already on the login screen: a second login screen is not pushed.
        if (navController.currentDestination?.id == R.id.loginFragment) {
            return
        }
        NavigationUtilsKt.navigateWithDirections(navController, ActionOnlyNavDirections(R.id.action_global_loginFragment))
    }

    // CoreContainer: one loading dialog for the activity-wide events.

    override fun getLoadingDialog(): LoadingDialog? = currentLoadingDialog

    override fun setLoadingDialog(loadingDialog: LoadingDialog?) {
        currentLoadingDialog = loadingDialog
    }

    override fun getJob(): Job? = loadingJob

    override fun setJob(coroutineJob: Job?) {
        // Set while a loading dialog runs a job; CancelLoadingJobLambda reads it and clears it.
        loadingJob = coroutineJob
    }

    override fun getHostFragmentManager(): FragmentManager = supportFragmentManager

    override fun getLifecycleOwner(): LifecycleOwner = this

    override fun showLoadingDialog(loadingDialog: LoadingDialog) {
        CoreContainer.CoreContainerHelper.showDialogFragment(this, loadingDialog)
    }

    override fun dismiss() {
        CoreContainer.CoreContainerHelper.dismissLoading(this)
    }

    override fun showDialog(event: LoadingDialogEvent.Show) {
        CoreContainer.CoreContainerHelper.handleShowEvent(this, event)
    }

    override fun showResult(state: DataResult<*>, msg: String?, cancelable: Boolean, job: Job?) {
        LoadingDialogHandler.LoadingDialogs.handleState(this, state, msg, cancelable, job)
    }

    override fun showError(msg: String?) {
        if (!msg.isNullOrBlank()) {
            ToastUtil.showToast(this, msg, 0)
        }
    }

    override fun dispatch(event: LoadingDialogEvent) {
        LoadingDialogHandler.LoadingDialogs.handleEvent(this, event)
    }
}
