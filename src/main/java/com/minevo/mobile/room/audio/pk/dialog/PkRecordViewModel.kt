/*
 * Exposes paged PK records for the room the user is currently in, read from a repository owned by
 * this view model.
 */
package com.minevo.mobile.room.audio.pk.dialog

import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.airbnb.mvrx.MavericksViewModel
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.minevo.mobile.room.audio.pk.model.PkRecordModel
import kotlinx.coroutines.flow.Flow

class PkRecordViewModel(initialState: PkRecordState) :
    MavericksViewModel<PkRecordState>(initialState) {

    private val pkRecordRepository = PkRecordRepository()

    /**
     * Each read of this property builds a new flow from the current room's id and caches it in the
     * view model's scope.
     */
    val pagingFlow: Flow<PagingData<PkRecordModel>>
        get() = AvRoomDataManager.get().currentRoomInfo.let {
            pkRecordRepository.getTextPagingData(it.roomId).cachedIn(viewModelScope)
        }
}
