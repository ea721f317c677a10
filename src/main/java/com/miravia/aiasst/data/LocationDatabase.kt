/*
 * Room database for location data, exposing one lazily built instance whose creation is
 * synchronized across threads.
 */
package com.miravia.aiasst.data

import androidx.room.RoomDatabase

abstract class LocationDatabase : RoomDatabase() {
    abstract fun locationDao(): LocationDao

    companion object {
        val instance: LocationDatabase by lazy(LazyThreadSafetyMode.SYNCHRONIZED, LocationDatabaseInstance())

        internal fun initializeDb() {
        }
    }
}
