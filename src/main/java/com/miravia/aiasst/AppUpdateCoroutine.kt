/*
 * Handles the result of an update check. It optionally shows the outcome, then emits the update to
 * the view model's UI events only when a download URL exists and the offered version is newer.
 */
package com.miravia.aiasst

import com.miravia.aiasst.data.DataResult
import com.miravia.aiasst.data.entity.AppUpdate
import kotlinx.coroutines.Job
import app.media.LoadingDialogHandler
import app.di.AppViewModel

/**
 * App update handler coroutine
 */
class AppUpdateCoroutine(
    private val showNotification: Boolean,
    private val viewModel: AppViewModel
) : suspend (DataResult<AppUpdate>, Job?) -> Unit {

    override suspend fun invoke(result: DataResult<AppUpdate>, loadingJob: Job?) {
        viewModel.run {
            if (showNotification) {
                LoadingDialogHandler.LoadingDialogs.showResultWithDefaults(this, result, true, loadingJob, 2)
            }
            // A missing or blank package URL ends handling silently, even when notifications are
            // on.
            if (result.data?.download_package_url.isNullOrBlank()) {
                return
            }
            val version = result.data?.version ?: 0L
            val currentVersionCode = AiasstApp.AppUtils.getVersionCode()
            // For example, offered version 5 against installed 5 is not newer, so only the
            // optional toast appears.
            if (version <= currentVersionCode) {
                if (showNotification) {
                    showToastResource(R.string.current_is_last_version)
                }
                return
            }
            val data = result.data ?: return
            uiEvents.emit(data)
        }
    }
}
