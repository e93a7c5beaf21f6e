/*
 * Flattens a SilverCoinGetMissionInfoResponse into what the check-in list needs. A null mission
 * list becomes an empty list with totalSignDayNum 0.
 */
package com.minevo.mobile.feature.dialog.dailycheckin

import com.pelridor.xchat_core.bean.SignMission
import com.pelridor.xchat_core.bean.SilverCoinGetMissionInfoResponse

data class DailyCheckInListPreloadModel(
    val currentSignDay: Int,
    val totalSignDayNum: Int,
    val isContinueDailyCheckIn: Boolean,
    val todaySignStatus: Boolean,
    val signMissions: List<SignMission>
) {

    companion object {

        fun fromResponse(response: SilverCoinGetMissionInfoResponse): DailyCheckInListPreloadModel {
            // isContinueDailyCheckIn is derived rather than read: it is true whenever signDay is
            // positive.
            return DailyCheckInListPreloadModel(
                response.signDay,
                response.signMissions?.size ?: 0,
                response.signDay > 0,
                response.signStatus,
                response.signMissions ?: ArrayList()
            )
        }
    }

}
