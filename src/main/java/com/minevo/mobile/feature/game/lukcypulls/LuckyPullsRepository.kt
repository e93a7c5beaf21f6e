/*
 * Wraps the lucky-pulls HTTP service and the wallet refresh. The four suspend functions pass their
 * arguments to LuckyPullsService and return its ServiceResult unchanged, so callers must run them
 * in a coroutine and handle the results themselves. refreshGoldNum works through a callback
 * instead. It asks PayModel for wallet info and, on success, updates the shared pay core before
 * passing the gold count on.
 */
package com.minevo.mobile.feature.game.lukcypulls

import com.pelridor.xchat_core.bean.WalletInfo
import com.pelridor.xchat_core.components.pay.IPayCore
import com.pelridor.xchat_core.components.pay.IPayCoreClient
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack
import com.pelridor.xchat_core.repository.PayModel
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.component.RetrofitDelegate

class LuckyPullsRepository {

    private val service: LuckyPullsService by RetrofitDelegate(LuckyPullsService::class)
    private val payModel = PayModel()

    suspend fun bet(type: Int, roomId: Long) = service.betting(type = type, roomId = roomId)

    suspend fun getRankingList(type: Int) = service.getRankingList(type = type)

    suspend fun getRecordList(pageNum: Int, pageSize: Int) =
        service.getRecordList(pageNum = pageNum, pageSize = pageSize)

    suspend fun getGiftList() = service.getGiftList()

    fun refreshGoldNum(onGoldNum: (Double) -> Unit) {
        payModel.refreshWalletInfo(object : HttpRequestCallBack<WalletInfo>() {
            override fun onSuccess(message: String, walletInfo: WalletInfo) {
                CoreManager.getCore(IPayCore::class.java).currentWalletInfo = walletInfo
                CoreManager.notifyClients(IPayCoreClient::class.java, "onWalletInfoUpdate", walletInfo)
                onGoldNum(walletInfo.goldNum)
            }

            // Failures are dropped here, so onGoldNum is never called in that case.
            override fun onFailure(code: Int, msg: String) {
            }
        })

    }
}
