/*
 * Loads the Lucky Pulls rewards list once, when the view model is built, and writes each stage of
 * that fetch into the rewardsList field of the state. The companion hands both creation and
 * initial state to a Hilt-backed Mavericks factory, so the use case is injected rather than passed
 * in by callers.
 */
package com.minevo.mobile.feature.game.lukcypulls.ui.reward

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.minevo.mobile.feature.game.lukcypulls.domain.GetLuckyPullsRewardsListUseCase
import mavericks.HiltMavericksViewModelFactory

class LuckyPullsRewardsListViewModel(
    initState: LuckyPullsRewardsListState,
    private val rewardsListUseCase: GetLuckyPullsRewardsListUseCase
) : MavericksViewModel<LuckyPullsRewardsListState>(initState) {

    /**
     * The fetch starts in the constructor, so each new view model instance sends one request, and
     * nothing here starts it again.
     */
    init {
        getRewardsList()
    }

    private fun getRewardsList() {
        // execute first sets rewardsList to Loading, then to Success with the returned list or to
        // Fail with the thrown error.
        suspend { rewardsListUseCase.fetchRewards() }.execute { copy(rewardsList = it) }
    }

    companion object :
        MavericksViewModelFactory<LuckyPullsRewardsListViewModel, LuckyPullsRewardsListState> {

        private val factory = HiltMavericksViewModelFactory<LuckyPullsRewardsListViewModel, LuckyPullsRewardsListState>(
            LuckyPullsRewardsListViewModel::class.java
        )

        override fun create(
            viewModelContext: ViewModelContext,
            state: LuckyPullsRewardsListState
        ): LuckyPullsRewardsListViewModel? {
            return factory.create(viewModelContext, state)
        }

        override fun initialState(viewModelContext: ViewModelContext): LuckyPullsRewardsListState? {
            return factory.initialState(viewModelContext)
        }
    }
}
