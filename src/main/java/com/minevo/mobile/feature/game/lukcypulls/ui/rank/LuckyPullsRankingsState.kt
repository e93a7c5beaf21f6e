package com.minevo.mobile.feature.game.lukcypulls.ui.rank

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.minevo.mobile.feature.game.lukcypulls.Rank

/**
 * Both the list and its items may be null, so readers must handle null after a Success.
 */
data class LuckyPullsRankingsState(val rankList: Async<List<Rank?>?>, val page: Int) :
    MavericksState
