/*
 * One entry of a betting result list, giving the gift, giftNum, goldPrice, total, picUrl and
 * vggUrl.
 */
package com.minevo.mobile.feature.game.lukcypulls

import androidx.annotation.Keep

@Keep
class LuckyPullsBettingResultModel(
    val giftId: Int,
    val giftName: String,
    val giftNum: Int,
    val giftType: Int,
    val goldPrice: Int,
    val picUrl: String,
    val total: Int,
    val vggUrl: String
)
