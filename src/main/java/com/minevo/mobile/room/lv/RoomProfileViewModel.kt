/*
 * Mavericks view model that captures the current room and user from AvRoomDataManager at
 * construction and loads contributor avatars right away. The repository result is cut to three
 * entries, each mapped to a thumbnail URL, and execute stores Loading, then Success or Fail, in
 * contributorsList.
 */
package com.minevo.mobile.room.lv

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Loading
import com.pelridor.xchat_core.SIZE_MEDIUM_HEAD_PORTRAIT
import com.pelridor.xchat_core.bean.RoomInfo
import com.pelridor.xchat_core.bean.RoomUser
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.pelridor.xchat_core.utils.getThumbnailUrl
import mavericks.HiltMavericksViewModelFactory

class RoomProfileViewModel(
    initialState: RoomProfileState,
    private val repository: RoomProfileRepository
) : MavericksViewModel<RoomProfileState>(initialState) {

    companion object : MavericksViewModelFactory<RoomProfileViewModel, RoomProfileState> by HiltMavericksViewModelFactory<RoomProfileViewModel, RoomProfileState>(
        RoomProfileViewModel::class.java
    )

    /**
     * Both are read once at construction, so a later room change is not seen by this instance.
     */
    val roomInfo: RoomInfo? = AvRoomDataManager.get().currentRoomInfo
    val roomUser: RoomUser? = AvRoomDataManager.get().currentRoomUser

    /**
     * Initializers run in declaration order, so this must stay below roomInfo; placed above it,
     * the load would see null and skip.
     */
    init {
        getContributorsByDayList()
    }

    fun getContributorsByDayList() {
        // Nothing is requested while contributorsList is a Loading or there is no current room.
        withState { state ->
            if (state.contributorsList !is Loading && roomInfo != null) {
                suspend {
                    // Avatars of the top three contributors of the day
                    repository.getContributorsList(roomInfo.uid, roomInfo.roomId, 1)
                        .take(3).map {
                            getThumbnailUrl(
                                it.avatar,
                                SIZE_MEDIUM_HEAD_PORTRAIT,
                                SIZE_MEDIUM_HEAD_PORTRAIT,
                                roundPic = Int.MAX_VALUE
                            )
                        }
                }.execute { copy(contributorsList = it) }
            }
        }
    }
}
