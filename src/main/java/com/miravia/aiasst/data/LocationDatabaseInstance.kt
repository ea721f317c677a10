/*
 * Factory for the lazy database instance. It builds the Room database on the application context
 * under a fixed file name and attaches the creation callback.
 */
package com.miravia.aiasst.data

import androidx.room.Room
import com.miravia.aiasst.AiasstApp
import kotlin.Function0

internal class LocationDatabaseInstance : Function0<LocationDatabase> {
    override fun invoke(): LocationDatabase {
        val context = AiasstApp.AppUtils.getInstance()
        return Room.databaseBuilder(
            context,
            LocationDatabase::class.java,
            "LocationDatabase"
        ).addCallback(LocationDatabaseCallback()).build()
    }
}
