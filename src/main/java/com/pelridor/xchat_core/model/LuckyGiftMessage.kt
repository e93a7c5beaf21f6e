/*
 * Carries a lucky gift result parsed by Gson, like the full banner message but with a String uid
 * and mutable gift, room and avatar fields, plus a factory for made-up instances.
 */
package com.pelridor.xchat_core.model

import com.mooveit.library.Fakeit
import com.google.gson.annotations.SerializedName

data class LuckyGiftMessage(
    @SerializedName("nick")
    val nick: String,
    @SerializedName("outputGold")
    val outputGold: Double,
    @SerializedName("proportion")
    val proportion: Double,
    @SerializedName("uid")
    val uid: String,

    @SerializedName("giftName")
    var giftName: String,
    @SerializedName("giftId")
    var giftId: Long,
    @SerializedName("roomUid")
    var roomUid: Long,
    @SerializedName("roomType")
    var roomType: Long,
    @SerializedName("avatar")
    var avatar: String,
) {
    /**
     * Every text field is quoted here, avatar included.
     */
    override fun toString(): String {
        return "LuckyGiftMessage(nick='$nick', outputGold=$outputGold, proportion=$proportion, uid='$uid', giftName='$giftName', giftId=$giftId, roomUid=$roomUid, roomType=$roomType, avatar='$avatar')"
    }

    companion object {
        /**
         * Each currentTimeMillis call is read separately, so uid, giftId and roomUid can differ by
         * a millisecond; nick takes the first four digits, e.g. 1234567890123 gives "1234",
         * outputGold is a whole number from 100 to 10000 inclusive, and proportion is one of 5,
         * 10, 15 or 20.
         */
        fun fake() = LuckyGiftMessage(
            nick = System.currentTimeMillis().toString().substring(0, 4),
            outputGold = (100..10000).random().toDouble(),
            proportion = arrayOf(5, 10, 15, 20).random().toDouble(),
            uid = System.currentTimeMillis().toString(),

            giftName = Fakeit.name().name(),
            giftId = System.currentTimeMillis(),
            roomUid = System.currentTimeMillis(),
            roomType = 1,
            avatar = "",
        )

    }
}
