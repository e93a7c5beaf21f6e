/*
 * Loads game rankings for a date type through the repository and publishes the async result into
 * the state's request field.
 */
package com.minevo.mobile.ui.rankinglist.fragment

import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModel

class GameRankingViewModel(initialState: GameRankingState) : MavericksViewModel<GameRankingState>(initialState) {
    private val repository = GameRankingRepository()

    fun getGameRankingList( dateType: Int) {
        withState {
            // Ignores repeat calls while a load is still running.
            if (it.request is Loading) return@withState
            suspend { repository.loadRankingList(dateType) }.execute {
                copy(request = it)
            }
        }
    }

}
