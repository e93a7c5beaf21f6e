/*
 * Maps a level response to display values, and null fields become an empty name or zero. The
 * fractional percent is multiplied by 100 and truncated against a fixed maximum of 100, for
 * example 0.456 becomes 45.
 */
package com.minevo.mobile.room.gift

import com.pelridor.xchat_core.bean.LevelExperienceGetResponse

/**
 * 房间用户等级界面模型，提供给展示界面。
 */
data class RoomLevelUIModel(
    val currentLevel: String,
    val nextLevelDiffValue: Long,
    val currentLevelProgress: Int,
    val currentLevelMaxProgress: Int
) {
    companion object Factory {
        fun fromResponse(userLevelDetails: LevelExperienceGetResponse): RoomLevelUIModel =
            RoomLevelUIModel(
                userLevelDetails.levelName ?: "",
                userLevelDetails.leftGoldNum?.toLong() ?: 0,
                ((userLevelDetails.levelPercent ?: 0.0) * 100).toInt(),
                100
            )
    }
}
