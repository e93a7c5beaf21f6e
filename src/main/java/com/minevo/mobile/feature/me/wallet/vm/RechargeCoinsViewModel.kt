/*
 * A Mavericks view model that loads two async values into state: first-recharge state from the
 * repository, and wallet info from PayModel through a callback. On success, wallet info is first
 * stored in the pay core and broadcast to pay clients, then placed into state.
 */
package com.minevo.mobile.feature.me.wallet.vm

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Fail
import com.pelridor.xchat_core.bean.WalletInfo
import com.pelridor.xchat_core.components.auth.IAuthCore
import com.pelridor.xchat_core.components.pay.IPayCore
import com.pelridor.xchat_core.components.pay.IPayCoreClient
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack
import com.pelridor.xchat_core.repository.PayModel
import com.pelridor.xchat_framework.coremanager.CoreManager

class RechargeCoinsViewModel(initialState: RechargeCoinsState) :
    MavericksViewModel<RechargeCoinsState>(initialState) {

    private val currentUid: Long
    private val repository: RechargeCoinsRepository
    private val payModel: PayModel

    init {
        val iAuthCore = CoreManager.getCore(IAuthCore::class.java)
        // Read once at construction, so later account changes are not seen here. Falls back to 0
        // when no auth core is available.
        currentUid = iAuthCore?.currentUid ?: 0L
        repository = RechargeCoinsRepository()
        payModel = PayModel()
    }

    var shown: Boolean = false

    fun getFirstRechargeState() {
        withState { state ->
            if (state.firstRecharge is Loading) {
                return@withState
            }
            // If the repository throws, execute stores Fail in firstRecharge instead of crashing.
            suspend { repository.getFirstRechargeState(currentUid) }.execute {
                copy(firstRecharge = it)
            }
        }
    }

    fun getWalletInfo() {
        payModel.refreshWalletInfo(object : HttpRequestCallBack<WalletInfo>() {

            override fun onSuccess(message: String, data: WalletInfo) {
                CoreManager.getCore(IPayCore::class.java).setCurrentWalletInfo(data)
                CoreManager.notifyClients(
                    IPayCoreClient::class.java,
                    "onWalletInfoUpdate",
                    data
                )

                // Wrapping data that is already available in a suspend block routes it through
                // execute, so walletInfo passes through Loading before Success.
                suspend { data }.execute {
                    copy(walletInfo = it)
                }
            }

            override fun onFailure(code: Int, msg: String) {
                // Only the message is kept in the Exception, and the error code is dropped.
                setState { copy(walletInfo = Fail(Exception(msg))) }
            }
        })
    }
}
