/*
 * Fetches the current user's game ranking list for a date type through RxNet, falling back to an
 * empty GameRankingModel on failure.
 */
package com.minevo.mobile.feature.rankinglist.fragment

import api.BasePresenter
import com.pelridor.xchat_core.components.auth.IAuthCore
import com.pelridor.xchat_core.net.RxNet
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.feature.rankinglist.model.GameRankingModel

class GameRankingRepository {

    /**
     * Read once at construction; 0L if no auth core or uid.
     */
    private val userId: Long = CoreManager.getCore(IAuthCore::class.java)?.currentUid ?: 0L

    suspend fun fetchGameRankingList(dateType: Int): GameRankingModel {
        val result = RxNet.create(BasePresenter::class.java).getGameRankingList(userId, dateType)
        return if (result.isSuccess) {
            result.data!!
        } else {
            GameRankingModel()
        }
    }
}
