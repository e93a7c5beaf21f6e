/*
 * Holds the rewards screen state: one Mavericks Async list that stays Uninitialized until a fetch
 * updates it.
 */
package com.minevo.mobile.feature.game.lukcypulls.ui.reward

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.minevo.mobile.feature.game.lukcypulls.LuckyPullsGiftModel

data class LuckyPullsRewardsListState(
    val rewardsList: Async<List<LuckyPullsGiftModel>> = Uninitialized,
) : MavericksState
