/*
 * UI model for a gift notice banner, built either from a GiftReceiveInfo or with random names.
 * fromGiftReceiveInfo copies the sender, receiver, room and gift fields across. It derives two
 * values from the gift's total price: the isInterrupt flag and one of five background drawables.
 * createRandom sets only the names, room, count and background, and leaves every other field at
 * its default.
 */
package com.minevo.mobile.view

import com.mooveit.library.Fakeit
import com.pelridor.xchat_core.bean.GiftReceiveInfo
import com.minevo.mobile.R

data class SuperGiftFullServiceNoticeBannerUIModel(
    var targetUid: Long = 0,
    val giftNum: Int = 0,
    val targetNick: String? = null,
    val targetAvatar: String? = null,
    val nick: String? = null,
    val avatar: String? = null,
    val roomId: Long = 0,
    val roomType: Int = 0,
    val giftType: Int = 0,
    val giftUrl: String? = null,
    val giftName: String? = null,
    val isInterrupt: Boolean = false,
    val backgroundRes: Int = R.drawable.icon_gift_effect_bg_1,
    val roomUserErbanNo: Long = 0
) {
    companion object {
        fun fromGiftReceiveInfo(
            giftReceiveInfo: GiftReceiveInfo
        ): SuperGiftFullServiceNoticeBannerUIModel {
            // The total is goldPrice times giftNum, multiplied by personCount only when that is
            // positive. For example, price 100 with 5 gifts and 3 people gives 1500, while
            // personCount 0 gives 500.
            val totalGiftAmount = if (giftReceiveInfo.personCount > 0) {
                giftReceiveInfo.goldPrice * giftReceiveInfo.giftNum * giftReceiveInfo.personCount
            } else {
                giftReceiveInfo.goldPrice * giftReceiveInfo.giftNum
            }

            // Gift type 10 is always flagged, as is any total under 2000; a total of 1500 is
            // flagged, while 2000 is not.
            val isInterrupt = (giftReceiveInfo.giftType == 10) || totalGiftAmount < 2000

            // Thresholds are tested from the highest down, so the first match wins: 50000 gives
            // bg_5, 20000 bg_4, 10000 bg_3, 5000 bg_2, and 4999 or less bg_1.
            val backgroundResId = when {
                totalGiftAmount > 49999 -> R.drawable.icon_gift_effect_bg_5
                totalGiftAmount > 19999 -> R.drawable.icon_gift_effect_bg_4
                totalGiftAmount > 9999 -> R.drawable.icon_gift_effect_bg_3
                totalGiftAmount > 4999 -> R.drawable.icon_gift_effect_bg_2
                else -> R.drawable.icon_gift_effect_bg_1
            }

            return SuperGiftFullServiceNoticeBannerUIModel(
                targetUid = giftReceiveInfo.targetUid,
                giftNum = giftReceiveInfo.giftNum,
                targetNick = giftReceiveInfo.targetNick,
                targetAvatar = giftReceiveInfo.targetAvatar,
                nick = giftReceiveInfo.nick,
                avatar = giftReceiveInfo.avatar,
                roomId = giftReceiveInfo.roomId,
                roomType = giftReceiveInfo.roomType,
                giftType = giftReceiveInfo.giftType,
                giftUrl = giftReceiveInfo.giftUrl,
                giftName = giftReceiveInfo.giftName,
                isInterrupt = isInterrupt,
                backgroundRes = backgroundResId,
                roomUserErbanNo = giftReceiveInfo.roomUserErbanNo
            )
        }

        /**
         * The background is picked from the lower four tiers only, so bg_5 never appears here.
         */
        fun createRandom(): SuperGiftFullServiceNoticeBannerUIModel {
            return SuperGiftFullServiceNoticeBannerUIModel(
                targetNick = Fakeit.name().name(),
                nick = Fakeit.name().name(),
                roomId = 1000L,
                giftNum = 10,
                backgroundRes = arrayOf(
                    R.drawable.icon_gift_effect_bg_4,
                    R.drawable.icon_gift_effect_bg_3,
                    R.drawable.icon_gift_effect_bg_2,
                    R.drawable.icon_gift_effect_bg_1
                ).random()
            )
        }
    }
}
