package com.miravia.aiasst.data

/**
 * Result of a data-layer call: Loading while it runs, then Success with the data or Error with a
 * message to show (null when nothing should be shown, e.g. when an event was posted instead).
 */
sealed class DataResult<T>(
    val data: T? = null,
    val message: String? = null,
) {
    class Loading<T> : DataResult<T>()

    class Success<T>(data: T?) : DataResult<T>(data)

    /**
     * Error always has null data; errorType and apiCode stay null unless the caller sets them.
     */
    class Error<T>(
        message: String?,
        val exception: Throwable? = null,
        val errorType: DataErrorType? = null,
        val apiCode: Int? = null,
    ) : DataResult<T>(null, message)
}
