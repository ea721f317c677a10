package com.mivavik.fast.core

import android.content.Context

/**
 * The process-wide core: holds the application context that FastCoreInitProvider sets before
 * Application.onCreate runs.
 */
class FastCore {

    lateinit var appContext: Context

    /** Set once by FastCoreInitProvider, before the activity callbacks are registered. */
    var isInitialized: Boolean = false

    companion object {
        @JvmField
        val instance: Lazy<FastCore> = lazy { FastCore() }

        /** The application context; fails if read before the provider ran. */
        fun getContext(): Context = instance.value.appContext
    }
}
