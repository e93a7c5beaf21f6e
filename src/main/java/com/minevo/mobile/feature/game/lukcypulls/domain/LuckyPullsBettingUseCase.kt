/*
 * Places a bet of the given type in a room through the repository and wraps the outcome in a
 * Kotlin Result.
 */
package com.minevo.mobile.feature.game.lukcypulls.domain

import com.minevo.mobile.feature.game.lukcypulls.LuckyPullsBettingResultModel
import com.minevo.mobile.feature.game.lukcypulls.LuckyPullsRepository

/**
 * Lucky Pulls下注用例
 */
class LuckyPullsBettingUseCase(
    private val repository: LuckyPullsRepository
) {
    /**
     * 下注
     */
    suspend fun placeBet(type: Int, roomId: Long): Result<List<LuckyPullsBettingResultModel>> {
        val result = repository.bet(type, roomId)
        return if (result.isSuccess) {
            Result.success(result.data ?: emptyList())
        } else {
            // A failure carries the response code and message in a NetworkException; exceptions
            // thrown by the repository call are not caught and reach the caller.
            Result.failure(com.pelridor.xchat_core.utils.NetworkException(result.code, result.message))
        }
    }
}
