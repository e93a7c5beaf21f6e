/*
 * Room DAO over LocalMusicInfo that returns RxJava Completable and Single, so each statement runs
 * only when the result is subscribed to, not when the method is called.
 */
package com.pelridor.xchat_core.components.roomdb

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.pelridor.xchat_core.bean.LocalMusicInfo
import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface LocalMusicDao {

    /**
     * REPLACE removes a conflicting row and inserts the new one, so inserting an existing entry
     * overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(localMusicInfo: LocalMusicInfo): Completable

    /**
     * Room reports a missing row through the Single's error path, not as a null value.
     */
    @Query("SELECT * FROM LocalMusicInfo WHERE id = :localId LIMIT 1")
    fun requestLocalMusicInfoByLocalId(localId: Long): Single<LocalMusicInfo>

    /**
     * Upserts only the given rows; rows not passed in stay in the table.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun replaceAllLocalMusics(vararg localMusicInfoList: LocalMusicInfo): Completable

    @Query("SELECT * FROM LocalMusicInfo WHERE isInPlayerList = 1")
    fun queryPlayerListLocalMusicInfos(): Single<MutableList<LocalMusicInfo>>

    @Query("SELECT * FROM LocalMusicInfo")
    fun queryAllLocalMusicInfos(): Single<MutableList<LocalMusicInfo>>


    /**
     * Only clears the flag; the row stays and still appears in queryAllLocalMusicInfos.
     */
    @Query("UPDATE LocalMusicInfo SET isInPlayerList = 0 WHERE id = :localId")
    fun deleteFromPlayerList(localId: Long): Completable


    /*
    * 干掉数据库
    * */
    @Query("DELETE FROM LocalMusicInfo")
    fun deleteAll(): Completable
}
