package com.minevo.mobile.feature.game.lukcypulls.ui.rank

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.minevo.mobile.feature.game.lukcypulls.Rank

/**
 * Mavericks passes the screen's Int argument to the secondary constructor, so the initial page
 * comes from that argument.
 */
data class LuckyPullsRankingsState(
    val rankList: Async<List<Rank>> = Uninitialized,
    val page: Int = 0,
): MavericksState {
    // Starts with the rank list uninitialized at the given page.
    constructor(arguments: Int) : this(page = arguments)
}
