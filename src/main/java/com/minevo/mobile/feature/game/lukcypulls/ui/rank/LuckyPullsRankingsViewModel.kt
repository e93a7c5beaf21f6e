/*
 * Holds the rankings dialog state and loads its rank list as soon as it is created.
 */
package com.minevo.mobile.feature.game.lukcypulls.ui.rank

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.pelridor.xchat_core.components.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.feature.game.lukcypulls.domain.GetLuckyPullsRankingsListUseCase

import mavericks.HiltMavericksViewModelFactory

class LuckyPullsRankingsViewModel(
    initState: LuckyPullsRankingsState,
    private val rankingsListUseCase: GetLuckyPullsRankingsListUseCase,
) : MavericksViewModel<LuckyPullsRankingsState>(initState) {

    /**
     * The load starts in init, so the page from the initial state selects what the use case
     * fetches.
     */
    init {
        getRankingsList(initState.page)
    }

    /**
     * Read once at construction from the cached login user; false when the core or its user info
     * is missing.
     */
    val middleEast =
        CoreManager.getCore(IUserCore::class.java)?.cacheLoginUserInfo?.isTheMiddleEast ?: false

    /**
     * execute stores Loading, then Success or Fail, in rankList, so the UI can react to each
     * stage.
     */
    private fun getRankingsList(type: Int) {
        suspend {
            rankingsListUseCase.fetchRankings(type)
        }.execute { copy(rankList = it) }
    }

    /**
     * Hilt supplies the use case, and Mavericks builds the initial state through its Int
     * constructor.
     */
    companion object : MavericksViewModelFactory<LuckyPullsRankingsViewModel, LuckyPullsRankingsState> by HiltMavericksViewModelFactory<LuckyPullsRankingsViewModel, LuckyPullsRankingsState>(
        LuckyPullsRankingsViewModel::class.java
    )
}
