/*
 * Holds one gift record as read from JSON by Gson, with each property bound to its JSON key
 * through the aliased SerializedName annotation rather than through the property name. The class
 * has no logic: giftId, giftName and picUrl are the only constructor parameters without a default,
 * so Kotlin callers must always supply them, while every other property defaults to null.
 */
package com.pelridor.xchat_core.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Keep stops code shrinking from renaming or removing this class, which Gson reads by reflection.
 * Gson fills each Any? property with whatever type the JSON holds, so a JSON 5 becomes the Double
 * 5.0.
 */
@Keep
data class TicketGiftDetail(
    @FieldAlias(value = "country") val country: Any? = null,
    @FieldAlias(value = "createTime") val createTime: Long? = null,
    @FieldAlias(value = "endValidTime") val endValidTime: Any? = null,
    @FieldAlias(value = "gifUrl") val gifUrl: Any? = null,
    @FieldAlias(value = "giftId") val giftId: Int,
    @FieldAlias(value = "giftName") val giftName: String,
    @FieldAlias(value = "giftStatus") val giftStatus: Int? = null,
    @FieldAlias(value = "giftType") val giftType: Int? = null,
    @FieldAlias(value = "goldPrice") val goldPrice: Int? = null,
    @FieldAlias(value = "group") val group: Any? = null,
    @FieldAlias(value = "hasEffect") val hasEffect: Boolean? = null,
    @FieldAlias(value = "hasGifPic") val hasGifPic: Any? = null,
    @FieldAlias(value = "hasVggPic") val hasVggPic: Boolean? = null,
    @FieldAlias(value = "isActivity") val isActivity: Any? = null,
    @FieldAlias(value = "isCanGive") val isCanGive: Boolean? = null,
    @FieldAlias(value = "isComboGift") val isComboGift: Any? = null,
    @FieldAlias(value = "isExclusive") val isExclusive: Any? = null,
    @FieldAlias(value = "isLatest") val isLatest: Boolean? = null,
    @FieldAlias(value = "isNobleGift") val isNobleGift: Boolean? = null,
    @FieldAlias(value = "isPea") val isPea: Any? = null,
    @FieldAlias(value = "isTimeLimit") val isTimeLimit: Boolean? = null,
    @FieldAlias(value = "isVoice") val isVoice: Any? = null,
    @FieldAlias(value = "nobleId") val nobleId: Int? = null,
    @FieldAlias(value = "nobleName") val nobleName: String? = null,
    @FieldAlias(value = "picUrl") val picUrl: String,
    @FieldAlias(value = "seqNo") val seqNo: Int? = null,
    @FieldAlias(value = "startValidTime") val startValidTime: Any? = null,
    @FieldAlias(value = "vggUrl") val vggUrl: String? = null,
    @FieldAlias(value = "voiceUrl") val voiceUrl: String? = null
)
