/*
 * Holds a phone number and verification code and requests an SMS code, keeping the request's async
 * state in SmsState.smsRequest.
 */
package com.minevo.mobile.ui.login

import com.airbnb.mvrx.MavericksViewModel
import com.pelridor.xchat_core.libcommon.ServerApi
import com.minevo.mobile.component.RetrofitDelegate

class SmsViewModel(initialState: SmsState) : MavericksViewModel<SmsState>(initialState) {
    companion object

    private val service: ServerApi by RetrofitDelegate(ServerApi::class)

    var phoneNumber:String?=null
    var verifyCode:String?=null

    fun getSmsCode() {
        // Both fields must be non-blank; otherwise no request is sent and the state does not
        // change.
        if (phoneNumber.isNullOrBlank() || verifyCode.isNullOrBlank()) {
            return
        }
        suspend {
            service.getSmsCode(phoneNumber!!, verifyCode!!)
        }.execute { copy(smsRequest = it) }
    }


}
