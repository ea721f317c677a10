/*
 * Content provider kept for its onCreate hook, which Android runs during app startup. The hook
 * gives the shared core object the application context and registers activity lifecycle callbacks.
 * Its query, insert, update, delete and type methods return null or zero.
 */
package com.mivavik.fast.core

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import lifecycle.ActivityCallbacks

class FastCoreInitProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        val applicationContext = context?.applicationContext
        val core = FastCore.instance.value
        if (applicationContext != null) {
            // The flag makes setup run at most once, and the context is stored before the flag is
            // set.
            if (!core.isInitialized) {
                core.appContext = applicationContext
                core.isInitialized = true
                (applicationContext as Application)
                    .registerActivityLifecycleCallbacks(ActivityCallbacks())
            }
        }
        // Returns true even when no context was available and setup was skipped.
        return true
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? = null

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int = 0

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun getType(uri: Uri): String? = null

}
