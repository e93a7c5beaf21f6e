/*
 * Room database holding the LocalMusicInfo table and handing out its DAO through one lazily built,
 * process-wide instance; callers use AppDatabase.database instead of building their own.
 */
package com.pelridor.xchat_core.components.roomdb

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.pelridor.xchat_core.bean.LocalMusicInfo
import com.pelridor.xchat_framework.util.config.BasicConfig

@Database(entities = [LocalMusicInfo::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    abstract fun localMusicDao(): LocalMusicDao

    companion object {

        @Volatile
        private var INSTANCE: AppDatabase? = null

        val database: AppDatabase
            get() {
                // Double-checked locking: the volatile read skips the lock once the database is
                // built, and the second check inside synchronized stops two racing threads from
                // each building one.
                INSTANCE ?: synchronized(this) {
                    INSTANCE = INSTANCE ?: Room.databaseBuilder(BasicConfig.INSTANCE.appContext,
                            AppDatabase::class.java, "yobi_db").build()
                }
                return INSTANCE!!
            }
    }
}
