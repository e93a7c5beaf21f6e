/*
 * Holds the gift list response, and giftList defaults to an empty list.
 */
package com.minevo.mobile.feature.game.lukcypulls

import androidx.annotation.Keep

@Keep
class GiftListModel {
    val giftList: List<LuckyPullsGiftModel> = listOf()
}
