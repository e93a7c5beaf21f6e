/*
 * Builds the SQLite open helper that Room uses for AppDatabase. On first creation it makes the
 * LocalMusicInfo table and Room's master table. On open it compares the table on disk with the
 * expected columns, and it passes the create, open and destructive-migration events to the
 * registered callbacks. The invalidation tracker watches LocalMusicInfo, clearAllTables empties
 * it, and the one LocalMusicDao is built on its first request.
 */
package com.pelridor.xchat_core.components.roomdb;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The implementation of AppDatabase that Room.databaseBuilder looks up by name: the schema of
 * version 1 (the LocalMusicInfo table), its check on open, and the DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {

    // volatile, so the unlocked first read in localMusicDao sees a fully built DAO published by
    // another thread.
    private volatile LocalMusicDao _localMusicDao;

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
        // Delegate(1) is schema version 1; RoomOpenHelper compares the identity hash stored in the
        // database with the hashes passed at the end to decide whether the schema changed.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                // The column types and null rules here must match onValidateSchema exactly, or
                // validation fails.
                db.execSQL("CREATE TABLE IF NOT EXISTS `LocalMusicInfo` (`id` INTEGER NOT NULL, `songName` TEXT, `artistNames` TEXT, `localUri` TEXT, `isInPlayerList` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the identity hash in the fixed row 42 of the master table, where
                // RoomOpenHelper reads it on later opens.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8f904b174954edcb2b69f4daab755cb3')");
            }

            @Override
            public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                // Runs on a destructive migration; callbacks hear onDestructiveMigration only
                // after the table is gone.
                db.execSQL("DROP TABLE IF EXISTS `LocalMusicInfo`");
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull final SupportSQLiteDatabase db) {
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull final SupportSQLiteDatabase db) {
                // The database handle and the invalidation tracker are set before the callbacks
                // run, so a callback that queries or observes finds them ready.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
                // Room's usual step before a migration; with no FTS tables in this schema there
                // are no sync triggers to drop.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
                final HashMap<String, TableInfo.Column> _columnsLocalMusicInfo = new HashMap<String, TableInfo.Column>(5);
                // Each column gives name, type, not-null, primary key position (1 for id, 0 for
                // the rest) and no default value.
                _columnsLocalMusicInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocalMusicInfo.put("songName", new TableInfo.Column("songName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocalMusicInfo.put("artistNames", new TableInfo.Column("artistNames", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocalMusicInfo.put("localUri", new TableInfo.Column("localUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocalMusicInfo.put("isInPlayerList", new TableInfo.Column("isInPlayerList", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLocalMusicInfo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLocalMusicInfo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLocalMusicInfo = new TableInfo("LocalMusicInfo", _columnsLocalMusicInfo, _foreignKeysLocalMusicInfo, _indicesLocalMusicInfo);
                final TableInfo _existingLocalMusicInfo = TableInfo.read(db, "LocalMusicInfo");
                // TableInfo compares columns, foreign keys and indices; a mismatch returns a
                // failed result whose message shows both tables, and RoomOpenHelper turns it into
                // an exception.
                if (!_infoLocalMusicInfo.equals(_existingLocalMusicInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "LocalMusicInfo(com.pelridor.xchat_core.bean.LocalMusicInfo).\n"
                            + " Expected:\n" + _infoLocalMusicInfo + "\n"
                            + " Found:\n" + _existingLocalMusicInfo);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "8f904b174954edcb2b69f4daab755cb3", "8f904b174954edcb2b69f4daab755cb3");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(_openCallback)
                .build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only LocalMusicInfo is tracked, with no shadow or view tables, so only writes to it
        // reach Room's change observers.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "LocalMusicInfo");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread, since the delete, checkpoint and vacuum all block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `LocalMusicInfo`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint writes the deletions into the main
            // file and VACUUM shrinks it; VACUUM is skipped inside an outer transaction, where
            // SQLite refuses it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public LocalMusicDao localMusicDao() {
        // Double-checked: once the DAO exists the lock is skipped, and the second check inside the
        // lock keeps two threads from each building one.
        if (_localMusicDao != null) {
            return _localMusicDao;
        }
        synchronized (this) {
            if (_localMusicDao == null) {
                _localMusicDao = new LocalMusicDao_Impl(this);
            }
            return _localMusicDao;
        }
    }
}
