package com.minevo.mobile.data.service

import com.pelridor.xchat_core.net.RxNet
import com.pelridor.xchat_framework.http_image.result.ServiceResult
import io.reactivex.Single

/**
 * Binds the TikiPay payout account. instance() gives one shared instance.
 */
class TenapayApi {

    companion object {
        private val sharedLazy = lazy { TenapayApi() }
        fun instance(): TenapayApi = sharedLazy.value
    }

    /**
     * type is 1 for a first binding and 2 for a change. The raw ServiceResult is returned, so the
     * caller must check the result code.
     */
    fun bindAccount(
        accountHolderName: String,
        accountNumber: String,
        bankCode: String,
        channel: String,
        currency: String,
        type: Int
    ): Single<ServiceResult<Any?>> {
        return RxNet.get().serverApi.withDrawBoundTikipay(
            accountHolderName = accountHolderName,
            accountNumber = accountNumber,
            bankCode = bankCode,
            channel = channel,
            currency = currency,
            type = type
        )
    }
}
