/*
 * Ranking response that defaults to empty = true with no ranks when unset.
 */
package com.minevo.mobile.feature.game.lukcypulls

import androidx.annotation.Keep

@Keep
class LuckyPullsRankingModel {
    val empty: Boolean = true
    val ranks: List<Rank> = listOf()
}
