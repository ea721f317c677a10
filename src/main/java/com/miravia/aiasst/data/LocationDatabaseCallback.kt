/*
 * Room callback that runs the database's initialization hook when the database is first created.
 */
package com.miravia.aiasst.data

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

class LocationDatabaseCallback : RoomDatabase.Callback() {
    override fun onCreate(db: SupportSQLiteDatabase) {
        LocationDatabase.initializeDb()
    }
}
