package com.minevo.mobile.room.audio.pk.dialog

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.Loading
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.minevo.mobile.component.RetrofitDelegate
import com.pelridor.xchat_framework.http_image.result.newData
import com.minevo.mobile.room.audio.pk.AudioRoomPkApi

/**
 * PK 贡献榜 ViewModel
 */
class PkContributionRankViewModel(initialState: PkContributionRankState) :
    MavericksViewModel<PkContributionRankState>(initialState) {

    private val service by RetrofitDelegate(AudioRoomPkApi::class)

    init {
        getContributionRankList()
    }

    fun getContributionRankList() {
        withState {
            // While the list state is a Loading, the call returns without starting another request.
            if (it.contributionRankList is Loading<*>) {
                return@withState
            }
            // Without a current room nothing is requested and the state is left unchanged.
            val roomInfo = AvRoomDataManager.get().currentRoomInfo ?: return@withState
            suspend {
                val result = service.getContributionRankList(roomInfo.roomId)
                // a failed request yields an empty list
                if (result?.isSuccess == true) result.newData() else emptyList()
            }.execute { copy(contributionRankList = it) }
        }
    }
}
