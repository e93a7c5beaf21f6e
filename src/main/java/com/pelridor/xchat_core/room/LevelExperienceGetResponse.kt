/*
 * Gson-mapped response carrying a user's level data; every field except uid is nullable, so
 * callers must handle null for any missing value.
 */
package com.pelridor.xchat_core.room

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LevelExperienceGetResponse(
    @SerializedName("avatar") val avatar: String?,
    @SerializedName("leftGoldNum") val leftGoldNum: Double?,
    @SerializedName("level") val level: Int?,
    @SerializedName("levelName") val levelName: String?,
    @SerializedName("levelPercent") val levelPercent: Double?,
    @SerializedName("levelPic") val levelPic: String?,
    @SerializedName("uid") val uid: Int
)
