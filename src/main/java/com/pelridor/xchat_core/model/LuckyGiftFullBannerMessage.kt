/*
 * Gson fills each field from the JSON key in its annotation, with ids and room type as Long,
 * amounts as Double and text as non-null String types.
 */
package com.pelridor.xchat_core.model

import com.google.gson.annotations.SerializedName

/**
 * 中奖广播
 */
data class LuckyGiftFullBannerMessage(
    @SerializedName("uid")
    val uid: Long,
    @SerializedName("nick")
    val nick: String,
    @SerializedName("outputGold")
    val outputGold: Double,
    @SerializedName("proportion")
    val proportion: Double,
    @SerializedName("giftName")
    val giftName: String,
    @SerializedName("giftId")
    val giftId: Long,
    @SerializedName("roomUid")
    val roomUid: Long,
    @SerializedName("roomType")
    val roomType: Long,
    @SerializedName("avatar")
    val avatar: String,
) {
    /**
     * Replaces the generated form: nick and giftName are wrapped in single quotes, but avatar is
     * not.
     */
    override fun toString(): String {
        return "LuckyGiftFullBannerMessage(uid=$uid, nick='$nick', outputGold=$outputGold, proportion=$proportion, giftName='$giftName', giftId=$giftId, roomUid=$roomUid, roomType=$roomType, avatar=$avatar)"
    }
}
