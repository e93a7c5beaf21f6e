/*
 * Immutable Mavericks state for the screen: defaults give no betting results, zero gold,
 * animations off and betting type 0.
 */
package com.minevo.mobile.feature.game.lukcypulls.ui.home

import com.airbnb.mvrx.MavericksState
import com.minevo.mobile.feature.game.lukcypulls.LuckyPullsBettingResultModel

data class LuckyPullsState(
    val bettingResultList: List<LuckyPullsBettingResultModel> = emptyList(),
    val goldNum: Double = 0.0,
    val animationPlay: Boolean = false,
    val animationSwitch: Boolean = false,
    val bettingType: Int = 0
) : MavericksState
