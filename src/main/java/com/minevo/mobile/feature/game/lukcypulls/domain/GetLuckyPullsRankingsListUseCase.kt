/*
 * Fetches the ranks for one ranking type from the repository, giving an empty list when the call
 * reports failure.
 */
package com.minevo.mobile.feature.game.lukcypulls.domain

import com.minevo.mobile.feature.game.lukcypulls.LuckyPullsRepository
import com.minevo.mobile.feature.game.lukcypulls.Rank

/**
 * 获取Lucky Pulls排行榜列表用例
 */
class GetLuckyPullsRankingsListUseCase(
    private val repository: LuckyPullsRepository
) {
    /**
     * 获取排行榜列表
     * @param type 排行榜类型
     */
    suspend fun fetchRankings(type: Int): List<Rank> {
        val result = repository.getRankingList(type)
        if (result.isSuccess) {
            // A successful response with null data or null ranks also yields an empty list.
            return result.data?.ranks ?: emptyList()
        }
        return emptyList()
    }
}
