/*
 * Builds the LazyColumn body for the rankings dialog, adding one row per Rank, each drawn by
 * RankListItemContent with the shared list and dialog.
 */
package com.minevo.mobile.feature.game.lukcypulls.ui.rank

import androidx.compose.foundation.lazy.LazyListScope

import com.minevo.mobile.feature.game.lukcypulls.Rank

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

private class RankListLazyColumnContent(
    private val rankList: List<Rank>,
    private val dialog: LuckyPullsRankingsDialog,
) : Lambda<Unit>(1), Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        if (rankList.isNotEmpty()) {
            lazyColumn.items(
                count = rankList.size,
                key = null,
                contentType = { null },
            ) { index ->
                RankListItemContent(items = rankList, dialog = dialog, index = index)
            }
        }
    }
}
