/*
 * Requests an SMS code using the phone and area code set on this view model, tracking the request
 * in the state's sms field.
 */
package com.minevo.mobile.feature.login.vm

import com.airbnb.mvrx.MavericksViewModel
import com.pelridor.xchat_core.net.ServerApi
import com.minevo.mobile.component.RetrofitDelegate
import login.state.SmsState

class SmsViewModel(initialState: SmsState) : MavericksViewModel<SmsState>(initialState) {

    private val service by RetrofitDelegate(ServerApi::class)

    var phone: String? = null
    var areaCode: String? = null

    companion object

    fun getSmsCode() {
        phone?.takeIf { it.isNotBlank() }?.let {
            areaCode?.takeIf { it.isNotBlank() }?.let {
                // Reached only when both fields are non-blank; execute sets sms to Loading, then
                // Success or Fail.
                suspend { service.getSmsCode(phone!!, areaCode!!) }.execute { copy(sms = it) }
            }
        }
    }
}
