/*
 * Gson fills a user's level and experience snapshot from JSON; avatar, gold, level, name, percent
 * and picture may be null, while the other fields have non-null types.
 */
package com.pelridor.xchat_core.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LevelExperienceGetResponse(
    @SerializedName("avatar")
    val avatar: String?,
    @SerializedName("leftGoldNum")
    val leftGoldNum: Double?,
    @SerializedName("level")
    val level: Int?,
    @SerializedName("levelName")
    val levelName: String?,
    @SerializedName("levelPercent")
    val levelPercent: Double?,
    @SerializedName("levelPic")
    val levelPic: String?,
    @SerializedName("uid")
    val uid: Int,
    val ifMaxLevel: Boolean,
    @SerializedName("needMin")
    val needMin: Double,
    @SerializedName("needMax")
    val needMax: Double,
    @SerializedName("experience")
    val experience: Double
)
