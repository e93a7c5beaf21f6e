/*
 * Turns each LocalMusicDao call into SQL on the LocalMusicInfo table and wraps it in an RxJava
 * Completable or Single. Every write runs inside a transaction of the given database, through a
 * shared insertion adapter or through one of two reusable compiled statements. The reads bind a
 * pooled query, turn the cursor into entities with readRows and close it.
 */
package com.pelridor.xchat_core.components.roomdb;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelridor.xchat_core.bean.LocalMusicInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * The implementation of LocalMusicDao that AppDatabase_Impl hands out. Each Completable and Single
 * runs its statement when subscribed, on the subscribing thread.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalMusicDao_Impl implements LocalMusicDao {

    // The database that every statement and transaction here runs through.
    private final RoomDatabase __db;

    // Shared by every insert; because of INSERT OR REPLACE, a row with an existing id is
    // overwritten rather than rejected.
    private final EntityInsertionAdapter<LocalMusicInfo> __insertionAdapterOfLocalMusicInfo;

    // Clears isInPlayerList for one id; the row itself stays in the table.
    private final SharedSQLiteStatement __preparedStmtOfDeleteFromPlayerList;

    // Compiled once and reused; removes every row of the table.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public LocalMusicDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLocalMusicInfo = new EntityInsertionAdapter<LocalMusicInfo>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `LocalMusicInfo` (`id`,`songName`,`artistNames`,`localUri`,`isInPlayerList`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final LocalMusicInfo entity) {
                // Parameters follow the column order of the insert: id, songName, artistNames,
                // localUri, isInPlayerList.
                statement.bindLong(1, entity.getLocalId());
                // A null string is bound as SQL NULL, which the nullable TEXT columns accept.
                if (entity.getSongName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getSongName());
                }
                if (entity.getArtistNames() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getArtistNames());
                }
                if (entity.getLocalUri() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getLocalUri());
                }
                // SQLite has no boolean type, so the flag is stored as 1 or 0 in the NOT NULL
                // INTEGER column.
                final int _tmp = entity.isInPlayerList() ? 1 : 0;
                statement.bindLong(5, _tmp);
            }
        };
        this.__preparedStmtOfDeleteFromPlayerList = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "UPDATE LocalMusicInfo SET isInPlayerList = 0 WHERE id = ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "DELETE FROM LocalMusicInfo";
            }
        };
    }

    @Override
    public Completable insert(final LocalMusicInfo localMusicInfo) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            @Nullable
            public Void call() throws Exception {
                // setTransactionSuccessful must run before endTransaction in the finally block, or
                // the insert is rolled back, as it is when the insert throws.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfLocalMusicInfo.insert(localMusicInfo);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable replaceAllLocalMusics(final LocalMusicInfo... localMusicInfoList) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            @Nullable
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    // All rows go in one transaction, so a failure part way rolls back the whole
                    // batch; rows whose id is not among them are left as they are, and an empty
                    // array changes nothing.
                    __insertionAdapterOfLocalMusicInfo.insert(localMusicInfoList);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable deleteFromPlayerList(final long localId) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            @Nullable
            public Void call() throws Exception {
                // acquire hands out the shared compiled statement and the outer finally gives it
                // back even if the update throws; the id is bound again on each call because the
                // statement is reused.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFromPlayerList.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, localId);
                try {
                    __db.beginTransaction();
                    try {
                        // An id with no row updates nothing and the Completable still completes.
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return null;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDeleteFromPlayerList.release(_stmt);
                }
            }
        });
    }

    @Override
    public Completable deleteAll() {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            @Nullable
            public Void call() throws Exception {
                // The same acquire and release pattern, with nothing to bind.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return null;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        });
    }

    @Override
    public Single<LocalMusicInfo> requestLocalMusicInfoByLocalId(final long localId) {
        final String _sql = "SELECT * FROM LocalMusicInfo WHERE id = ? LIMIT 1";
        // The query and its bound id come from Room's pool when this method is called, not on
        // subscribe, and go back to the pool in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, localId);
        return RxRoom.createSingle(new Callable<LocalMusicInfo>() {
            @Override
            @Nullable
            public LocalMusicInfo call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<LocalMusicInfo> _rows = readRows(_cursor);
                    // No row with that id makes the Single fail with EmptyResultSetException
                    // instead of emitting null.
                    if (_rows.isEmpty()) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _rows.get(0);
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Single<List<LocalMusicInfo>> queryPlayerListLocalMusicInfos() {
        // The playlist is the rows whose flag is set; with no ORDER BY, the order is whatever
        // SQLite returns.
        return queryList("SELECT * FROM LocalMusicInfo WHERE isInPlayerList = 1");
    }

    @Override
    public Single<List<LocalMusicInfo>> queryAllLocalMusicInfos() {
        return queryList("SELECT * FROM LocalMusicInfo");
    }

    private Single<List<LocalMusicInfo>> queryList(final String _sql) {
        // Nothing to bind; the one pooled query serves every subscription to the returned Single
        // until it is finalized.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createSingle(new Callable<List<LocalMusicInfo>>() {
            @Override
            @Nullable
            public List<LocalMusicInfo> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // The cursor is closed even if reading a row throws.
                    return readRows(_cursor);
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    private static List<LocalMusicInfo> readRows(final Cursor _cursor) {
        // Columns are looked up by name, so the column order of SELECT * does not matter; a
        // missing column throws.
        final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfSongName = CursorUtil.getColumnIndexOrThrow(_cursor, "songName");
        final int _cursorIndexOfArtistNames = CursorUtil.getColumnIndexOrThrow(_cursor, "artistNames");
        final int _cursorIndexOfLocalUri = CursorUtil.getColumnIndexOrThrow(_cursor, "localUri");
        final int _cursorIndexOfInPlayerList = CursorUtil.getColumnIndexOrThrow(_cursor, "isInPlayerList");
        // getCount sizes the list up front; a query with no rows gives an empty list, not an
        // error.
        final List<LocalMusicInfo> _result = new ArrayList<LocalMusicInfo>(_cursor.getCount());
        while (_cursor.moveToNext()) {
            final LocalMusicInfo _item = new LocalMusicInfo();
            _item.setLocalId(_cursor.getLong(_cursorIndexOfLocalId));
            _item.setSongName(_cursor.isNull(_cursorIndexOfSongName) ? null : _cursor.getString(_cursorIndexOfSongName));
            _item.setArtistNames(_cursor.isNull(_cursorIndexOfArtistNames) ? null : _cursor.getString(_cursorIndexOfArtistNames));
            _item.setLocalUri(_cursor.isNull(_cursorIndexOfLocalUri) ? null : _cursor.getString(_cursorIndexOfLocalUri));
            // Any non-zero value reads as true.
            _item.setInPlayerList(_cursor.getInt(_cursorIndexOfInPlayerList) != 0);
            _result.add(_item);
        }
        return _result;
    }
}
