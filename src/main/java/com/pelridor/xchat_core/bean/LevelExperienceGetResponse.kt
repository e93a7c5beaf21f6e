package com.pelridor.xchat_core.bean

import androidx.annotation.Keep
import u2cbu2be.u2bd_2

/**
 * Only uid, ifMaxLevel, needMin, needMax and experience are non-null. The level, name, picture and
 * percent fields may be null.
 */
@Keep
data class LevelExperienceGetResponse(
    @u2bd_2("avatar")
    val avatar: String?,
    @u2bd_2("leftGoldNum")
    val leftGoldNum: Double?,
    @u2bd_2("level")
    val level: Int?,
    @u2bd_2("levelName")
    val levelName: String?,
    @u2bd_2("levelPercent")
    val levelPercent: Double?,
    @u2bd_2("levelPic")
    val levelPic: String?,
    @u2bd_2("uid")
    val uid: Int,
    val ifMaxLevel: Boolean,
    @u2bd_2("needMin")
    val needMin: Double,
    @u2bd_2("needMax")
    val needMax: Double,
    @u2bd_2("experience")
    val experience: Double
)
