/*
 * Loads one page of winning records from the repository, turning both failed responses and thrown
 * exceptions into an empty list.
 */
package com.minevo.mobile.feature.game.lukcypulls.domain

import com.minevo.mobile.feature.game.lukcypulls.LuckyPullsRecordModel
import com.minevo.mobile.feature.game.lukcypulls.LuckyPullsRepository

/**
 * 获取Lucky Pulls中奖记录列表用例
 */
class GetLuckyPullsWinningRecordsListUseCase(
    private val repository: LuckyPullsRepository
) {
    /**
     * 获取中奖记录列表
     * @param pageNum 页码
     * @param pageSize 每页大小
     * @return 中奖记录列表
     */
    suspend fun fetchWinningRecords(pageNum: Int, pageSize: Int): List<LuckyPullsRecordModel> {
        // pageNum and pageSize pass to the repository unchanged, and any Exception from the call
        // is printed and then swallowed.
        return try {
            val result = repository.getRecordList(pageNum, pageSize)
        if (result.isSuccess) {
                // A successful response with null data also gives an empty list.
                result.data ?: emptyList()
        } else {
                emptyList()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }
}
