package com.miravia.aiasst.data.entity

import kotlinx.coroutines.Job

/**
 * Events for the app-wide loading dialog: Show opens it (cancelling it may cancel job), Dismiss
 * closes it.
 */
sealed class LoadingDialogEvent {
    class Show(
        val message: String?,
        val enableCancelable: Boolean,
        val job: Job?,
    ) : LoadingDialogEvent()

    /**
     * A class rather than an object, so each Dismiss is a distinct instance.
     */
    class Dismiss : LoadingDialogEvent()
}
