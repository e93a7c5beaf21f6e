/*
 * Loads winning records page by page, numbering pages from 1 and asking the use case for each one,
 * with neighbouring page keys worked out from each response.
 */
package com.minevo.mobile.feature.game.lukcypulls.ui.record

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.minevo.mobile.feature.game.lukcypulls.LuckyPullsRecordModel
import com.minevo.mobile.feature.game.lukcypulls.domain.GetLuckyPullsWinningRecordsListUseCase

import java.io.IOException

class LuckyPullsWinningRecordsPagingSource(winningRecordsUseCase: GetLuckyPullsWinningRecordsListUseCase) : PagingSource<Int, LuckyPullsRecordModel>() {
  private val useCase: GetLuckyPullsWinningRecordsListUseCase = winningRecordsUseCase

  private fun toLoadResult(page: Int, response: List<LuckyPullsRecordModel>): LoadResult<Int, LuckyPullsRecordModel> {
    // The previous key exists only after page 1, and a next page is offered only when at least 10
    // records came back; for example, page 3 with 8 records gives keys 2 and null.
    return LoadResult.Page(response, if (page > 1) page - 1 else null, if (!response.isEmpty() && response.size >= 10) page + 1 else null)
  }

  /**
   * Both branches return the number of the page nearest the anchor, and null without an anchor
   * makes the refresh start at page 1.
   */
  override fun getRefreshKey(state: PagingState<Int, LuckyPullsRecordModel>): Int? {
    val anchorPosition = state.anchorPosition ?: return null
    val nearestPage = state.closestPageToPosition(anchorPosition) ?: return null
    val prevKey = nearestPage.prevKey
    if (prevKey != null) return prevKey + 1

    val nextKey = nearestPage.nextKey
    return if (nextKey != null) nextKey - 1 else null
  }

  override suspend fun load(params: LoadParams<Int>): LoadResult<Int, LuckyPullsRecordModel> {
    try {
      val pageNum = params.key ?: 1
      // This is always 20, whatever loadSize the pager asks for.
      val pageSize = if (params.loadSize == 20) params.loadSize else 20
      return toLoadResult(pageNum, this.useCase.fetchWinningRecords(pageNum, pageSize))
    } catch (e: IOException) {
      return LoadResult.Error(e)
    }
  }
}
