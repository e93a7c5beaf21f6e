/*
 * One past draw record: the gift, how many were received, gold spent, and createTime as a Long.
 */
package com.minevo.mobile.feature.game.lukcypulls

import androidx.annotation.Keep

@Keep
class LuckyPullsRecordModel(
    val giftId: Int,
    val picUrl: String,
    val goldCost: Int,
    val createTime: Long,
    val giftName: String,
    val giftNum: Int
)
