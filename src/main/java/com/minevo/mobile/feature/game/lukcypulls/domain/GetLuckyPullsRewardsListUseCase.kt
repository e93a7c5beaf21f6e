/*
 * Loads the gift list from the repository as a plain list.
 */
package com.minevo.mobile.feature.game.lukcypulls.domain

import com.minevo.mobile.feature.game.lukcypulls.LuckyPullsGiftModel
import com.minevo.mobile.feature.game.lukcypulls.LuckyPullsRepository

/**
 * 获取Lucky Pulls可奖励列表用例
 */
class GetLuckyPullsRewardsListUseCase(
    private val repository: LuckyPullsRepository
) {
    /**
     * 获取可奖励列表
     */
    suspend fun fetchRewards(): List<LuckyPullsGiftModel> {
        val result = repository.getGiftList()
        // Only whether data is present matters here: null data or a null gift list gives an empty
        // list, whatever the response status.
        return result.data?.giftList ?: emptyList()
    }
}
