/*
 * Loads the current audio room's camp supporters into Mavericks state. The room comes from
 * AvRoomDataManager, the fetch runs through CampSupportersRepository in a suspend block, and
 * execute writes Loading, then the result or failure, into pkCampSupportersListModel.
 */
package com.minevo.mobile.room.audio.pk.fragment

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.Loading
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.pelridor.xchat_framework.http_image.result.newData

class PkCampSupportersListViewModel(
    initialState: PkCampSupportersListState
) : MavericksViewModel<PkCampSupportersListState>(initialState) {

    private val repository =
        CampSupportersRepository()

    fun loadCampSupporters(campType: Int) {
        // Returns early while the model is a Loading, so no second fetch starts then.
        withState { state ->
            if (state.pkCampSupportersListModel is Loading<*>) return@withState
            val roomInfo = AvRoomDataManager.get().currentRoomInfo
            // With no current room, nothing is fetched and the state stays as it was.
            roomInfo?.let {
                suspend {
                    val it = repository.fetchCampSupporters(it.roomId, campType)
                    // A null or unsuccessful response becomes an empty list, so it ends as an
                    // empty success, not a Fail.
                    if (it?.isSuccess == true) {
                        it.newData()
                    } else {
                        emptyList()
                    }
                }.execute {
                    copy(pkCampSupportersListModel = it)
                }
            }
           
        }
    }
}
