/*
 * Gson fills a lucky-gift banner payload from JSON, with every field non-null, and the class adds
 * only a hand-written toString for logging.
 */
package com.pelridor.xchat_core.bean

import com.google.gson.annotations.SerializedName

data class LuckyGiftFullBannerMessage(
        @SerializedName("uid") val uid: Long,
        @SerializedName("nick") val nick: String,
        @SerializedName("outputGold") val outputGold: Double,
        @SerializedName("proportion") val proportion: Double,
        @SerializedName("giftName") val giftName: String,
        @SerializedName("giftId") val giftId: Long,
        @SerializedName("roomUid") val roomUid: Long,
        @SerializedName("roomType") val roomType: Long,
        @SerializedName("avatar") val avatar: String
) {
        /**
         * Replaces the data class's generated toString with the same field order, but wraps nick
         * and giftName in single quotes while avatar stays unquoted.
         */
        override fun toString(): String {
                return "LuckyGiftFullBannerMessage(uid=$uid, nick='$nick', outputGold=$outputGold, proportion=$proportion, giftName='$giftName', giftId=$giftId, roomUid=$roomUid, roomType=$roomType, avatar=$avatar)"
        }
}
