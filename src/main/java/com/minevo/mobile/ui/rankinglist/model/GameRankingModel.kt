/*
 * Holds a countdown, per-game rank lists and a gmt value, each defaulting to zero or empty.
 */
package com.minevo.mobile.ui.rankinglist.model

import androidx.annotation.Keep

@Keep
data class GameRankingModel(
    val countdown: Long = 0L,
    val gameRankVos: List<GameRankVo> = emptyList(),
    val gmt: Int = 0
)
