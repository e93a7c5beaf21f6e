/*
 * Loads a user's first-recharge state through a Retrofit-backed GiftApi service, converting the
 * response with newData. Any exception propagates to the suspending caller.
 */
package com.minevo.mobile.feature.me.wallet.vm

import com.minevo.mobile.component.RetrofitDelegate
import com.minevo.mobile.room.newgift.GiftApi
import com.pelridor.xchat_framework.http_image.result.newData

class RechargeCoinsRepository {

    private val service by RetrofitDelegate(GiftApi::class)

    suspend fun getFirstRechargeState(uid: Long): FirstRechargeState {
        return service.getFirstChargeState(uid).newData()
    }
}
