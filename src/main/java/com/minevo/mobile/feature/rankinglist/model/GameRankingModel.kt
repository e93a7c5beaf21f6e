/*
 * Holds a countdown, per-game rank lists and a gmt value, each with a default.
 */
package com.minevo.mobile.feature.rankinglist.model

import androidx.annotation.Keep

@Keep
data class GameRankingModel(
    val countdown: Long = 0,
    val gameRankVos: List<GameRankVo> = emptyList(),
    val gmt: Int = 0
)
