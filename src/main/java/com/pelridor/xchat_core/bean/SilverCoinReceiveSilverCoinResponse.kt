/*
 * Holds the result of receiving a silver-coin reward, mapped by Gson from the JSON keys named in
 * the aliases.
 */
package com.pelridor.xchat_core.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Kept through shrinking for reflective mapping. giftId, giftType, giftUrl and id are declared
 * non-null, while the mission fields and the coin count may be null when absent.
 */
@Keep
data class SilverCoinReceiveSilverCoinResponse(
    @FieldAlias("giftId") val giftId: Int,
    @FieldAlias("giftType") val giftType: Int,
    @FieldAlias("giftUrl") val giftUrl: String,
    @FieldAlias("id") val id: Int,
    @FieldAlias("missionKey") val missionKey: String?,
    @FieldAlias("missionName") val missionName: String?,
    @FieldAlias("giftName") val giftName: String?,
    @FieldAlias("missionStatus") val missionStatus: Int?,
    @FieldAlias("missionType") val missionType: Int?,
    @FieldAlias("missionValue") val missionValue: Int?,
    @FieldAlias("silvercoinNum") val silvercoinNum: Int?
)
