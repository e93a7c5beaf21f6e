/*
 * Mavericks state for a game ranking screen: one async ranking model, Uninitialized until a
 * request begins.
 */
package com.minevo.mobile.feature.rankinglist.fragment

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.minevo.mobile.feature.rankinglist.model.GameRankingModel

data class GameRankingState(
    val gameRankModel: Async<GameRankingModel> = Uninitialized
) :
    MavericksState
