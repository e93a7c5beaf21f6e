/*
 * Keeps a reference to the rankList property of LuckyPullsRankingsState.
 */
package com.minevo.mobile.feature.game.lukcypulls.ui.rank

private val RankListStateProperty = LuckyPullsRankingsState::rankList
