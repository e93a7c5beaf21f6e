package com.pelridor.xchat_core.bean

import u2cbu2be.u2bd_2

data class LuckyGiftFullBannerMessage(
        @u2bd_2("uid") val uid: Long,
        @u2bd_2("nick") val nick: String,
        @u2bd_2("outputGold") val outputGold: Double,
        @u2bd_2("proportion") val proportion: Double,
        @u2bd_2("giftName") val giftName: String,
        @u2bd_2("giftId") val giftId: Long,
        @u2bd_2("roomUid") val roomUid: Long,
        @u2bd_2("roomType") val roomType: Long,
        @u2bd_2("avatar") val avatar: String
) {
        /**
         * This replaces the generated data-class toString, so a new constructor property must be
         * added here by hand. nick and giftName are quoted; avatar is not.
         */
        override fun toString(): String {
                return "LuckyGiftFullBannerMessage(uid=$uid, nick='$nick', outputGold=$outputGold, proportion=$proportion, giftName='$giftName', giftId=$giftId, roomUid=$roomUid, roomType=$roomType, avatar=$avatar)"
        }
}
