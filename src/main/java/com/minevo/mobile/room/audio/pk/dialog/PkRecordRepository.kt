/*
 * Builds a Paging 3 stream of PK records for one room, loading pages of 20 through a paging source
 * that calls the PK network API.
 */
package com.minevo.mobile.room.audio.pk.dialog

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.pelridor.xchat_core.net.RxNet
import com.minevo.mobile.room.audio.pk.model.PkRecordModel
import com.minevo.mobile.room.audio.pk.paging.PkRecordPagingSource
import kotlinx.coroutines.flow.Flow
import com.minevo.mobile.room.audio.pk.AudioRoomPkApi

class PkRecordRepository {

    companion object {
        private const val PAGE_SIZE = 20
    }

    fun getTextPagingData(roomId: Long): Flow<PagingData<PkRecordModel>> {
        // The factory lambda makes a new paging source whenever the Pager needs one, as after a
        // refresh, because an invalidated source cannot be reused.
        return Pager(
                config = PagingConfig(pageSize = PAGE_SIZE),
                pagingSourceFactory = { PkRecordPagingSource(RxNet.create(AudioRoomPkApi::class.java), roomId) }
        ).flow
    }
}
