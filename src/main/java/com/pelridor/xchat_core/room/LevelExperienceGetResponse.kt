package com.pelridor.xchat_core.room

import androidx.annotation.Keep
import x6.c_2

/**
 * Every field except uid is nullable, so callers must handle absent values.
 */
@Keep
data class LevelExperienceGetResponse(
    @c_2("avatar") val avatar: String?,
    @c_2("leftGoldNum") val leftGoldNum: Double?,
    @c_2("level") val level: Int?,
    @c_2("levelName") val levelName: String?,
    @c_2("levelPercent") val levelPercent: Double?,
    @c_2("levelPic") val levelPic: String?,
    @c_2("uid") val uid: Int
)
