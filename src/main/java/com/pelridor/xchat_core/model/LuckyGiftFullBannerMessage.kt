package com.pelridor.xchat_core.model

import x6.c_2

/**
 * 中奖广播
 */
data class LuckyGiftFullBannerMessage(
    @c_2("uid")
    val uid: Long,
    @c_2("nick")
    val nick: String,
    @c_2("outputGold")
    val outputGold: Double,
    @c_2("proportion")
    val proportion: Double,
    @c_2("giftName")
    val giftName: String,
    @c_2("giftId")
    val giftId: Long,
    @c_2("roomUid")
    val roomUid: Long,
    @c_2("roomType")
    val roomType: Long,
    @c_2("avatar")
    val avatar: String,
) {
    /**
     * Custom toString puts quotes around nick and giftName but not around avatar. Equality,
     * hashing and copy still come from the data class.
     */
    override fun toString(): String {
        return "LuckyGiftFullBannerMessage(uid=$uid, nick='$nick', outputGold=$outputGold, proportion=$proportion, giftName='$giftName', giftId=$giftId, roomUid=$roomUid, roomType=$roomType, avatar=$avatar)"
    }
}
