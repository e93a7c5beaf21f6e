/*
 * Fetches the game ranking list for the signed-in user from the ranking service and returns its
 * model, or an empty model when the call is not successful.
 */
package com.minevo.mobile.ui.rankinglist.fragment

import api.GameRankingService
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.net.RxNet
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.http_image.result.ServiceResult
import com.minevo.mobile.ui.rankinglist.model.GameRankingModel

class GameRankingRepository {
    /**
     * Read once when the repository is built, and 0 when the auth core lookup yields null.
     */
    private val currentUid: Long =
        CoreManager.getCore(IAuthCore::class.java)?.currentUid ?: 0L

    suspend fun loadRankingList(dateType: Int): GameRankingModel {
        val service = RxNet.create(GameRankingService::class.java)
        val rs: ServiceResult<GameRankingModel> = service.getRankingList(currentUid, dateType)
        return if (rs.isSuccess) rs.data!! else GameRankingModel()
    }
}
