/*
 * Mavericks view model that loads the ranking list via its own GameRankingRepository into
 * gameRankModel.
 */
package com.minevo.mobile.feature.rankinglist.fragment

import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModel

class GameRankingViewModel(initialState: GameRankingState) :
    MavericksViewModel<GameRankingState>(initialState) {

    private val repository = GameRankingRepository()

    fun loadGameRankingList(dateType: Int) {
        withState { state ->
            // Skip while a request is already in flight
            if (state.gameRankModel is Loading) return@withState
            // execute stores Loading, then Success or Fail, so the Loading guard blocks repeats
            // until this finishes.
            suspend {
                repository.fetchGameRankingList(dateType)
            }.execute {
                copy(gameRankModel = it)
            }
        }
    }
}
