/*
 * Holds one PK record from the API: camp scores, start and end times, host fields and integer
 * codes. The predicates below turn the type, result and winning-camp codes into booleans.
 */
package com.minevo.mobile.room.audio.pk.model

import androidx.annotation.Keep

@Keep
data class PkRecordModel(
    val id: Int,
    val pkCamp1Score: Double,
    val pkCamp2Score: Double,
    val pkEndTime: Long,
    val pkHostAvatar: String,
    val pkHostUid: Int,
    val pkResultType: Int, //1 -- 无结果  3 -- 已奖励
    val pkRoomId: Int,
    val pkStartTime: Long,
    val pkType: Int,       //1 -- 时间模式
    val pkValue: Int,
    val pkWinCamp: Int, //1 -- 红方 2 -- 蓝方
) {
    /**
     * Only pkType 1 counts as time mode. Any other value gives false, and pkResultType or
     * pkWinCamp values outside the listed codes make both of their predicates false.
     */
    fun isTimeType(): Boolean = pkType == 1

    /**
     * 无结果
     */
    fun isNoResult(): Boolean = pkResultType == 1

    /**
     * 已奖励
     */
    fun isRewarded(): Boolean = pkResultType == 3

    /**
     * 红方获胜
     */
    fun isWinCampRed(): Boolean = pkWinCamp == 1

    /**
     * 蓝方获胜
     */
    fun isWinCampBlue(): Boolean = pkWinCamp == 2
}
