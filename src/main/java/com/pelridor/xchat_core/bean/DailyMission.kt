/*
 * Describes one daily mission that Gson builds from JSON; every field is nullable.
 */
package com.pelridor.xchat_core.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as FieldAlias

@Keep
data class DailyMission(
    @FieldAlias("giftId")
    val giftId: Int?,
    @FieldAlias("giftType")
    val giftType: Int?,
    @FieldAlias("giftUrl")
    val giftUrl: String?,
    @FieldAlias("id")
    val id: Int?,
    @FieldAlias("missionKey")
    val missionKey: String?,
    @FieldAlias("missionName")
    val missionName: String?,
    @FieldAlias("missionStatus")
    val missionStatus: Int?,
    @FieldAlias("missionType")
    val missionType: Int?,
    @FieldAlias("missionValue")
    val missionValue: Int?,
    @FieldAlias("silvercoinNum")
    val silvercoinNum: Int?
)
