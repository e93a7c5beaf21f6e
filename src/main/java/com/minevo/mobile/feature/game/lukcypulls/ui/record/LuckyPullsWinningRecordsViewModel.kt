/*
 * Exposes the winning records as a paged flow for the UI, backed by a new paging source built on
 * the injected use case. The view model's state only carries a count.
 */
package com.minevo.mobile.feature.game.lukcypulls.ui.record

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.minevo.mobile.feature.game.lukcypulls.LuckyPullsRecordModel
import com.minevo.mobile.feature.game.lukcypulls.domain.GetLuckyPullsWinningRecordsListUseCase

import kotlinx.coroutines.flow.Flow

import mavericks.HiltMavericksViewModelFactory

class LuckyPullsWinningRecordsViewModel(initState: LuckyPullsRecordsState, winningRecordsUseCase: GetLuckyPullsWinningRecordsListUseCase) : MavericksViewModel<LuckyPullsRecordsState>(initState) {
  private val winningRecordsUseCase: GetLuckyPullsWinningRecordsListUseCase = winningRecordsUseCase

  /**
   * Pager calls this factory each time it needs a fresh paging source. cachedIn keeps the loaded
   * pages in viewModelScope, so collectors share them for as long as the view model lives.
   */
  val data: Flow<PagingData<LuckyPullsRecordModel>> = Pager(PagingConfig(pageSize = 20)) {
    LuckyPullsWinningRecordsPagingSource(this.winningRecordsUseCase)
  }.flow.cachedIn(viewModelScope)

  /**
   * Delegating to the Hilt factory lets Mavericks create this view model with its use case
   * injected.
   */
  companion object : MavericksViewModelFactory<LuckyPullsWinningRecordsViewModel, LuckyPullsRecordsState>
      by HiltMavericksViewModelFactory<LuckyPullsWinningRecordsViewModel, LuckyPullsRecordsState>(LuckyPullsWinningRecordsViewModel::class.java)
}
