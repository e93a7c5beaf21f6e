/*
 * Runs the login screen's phone flows on a Mavericks state. SMS code requests and checks run the
 * repository call inside execute, which writes each async result into fetchSMSCode or smsResult.
 * Password login and registration go straight to the auth core, and password reset hands its
 * callbacks to the repository. A channel flag is worked out from a stored country list.
 */
package com.minevo.mobile.feature.login.vm

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.alibaba.fastjson.JSON
import com.pelridor.xchat_core.components.auth.IAuthCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.extend.isValidText
import com.minevo.mobile.feature.login.LoginModuleRepository
import mavericks.HiltMavericksViewModelFactory
import login.state.LoginModuleState
import app.storage.KeyValueStore

class LoginModuleViewModel(
    initialState: LoginModuleState,
    private val repository: LoginModuleRepository
) : MavericksViewModel<LoginModuleState>(initialState) {

    /**
     * Only refreshSmsChannel changes this flag, and it stays false until that call sets it.
     */
    var useOtherSmsChannel = false // 验证码使用通道等处理
        private set

    fun checkChuanglanSMS(phone: String, smsCode: String) {
        suspend {
            repository.checkSmsCode(phone, smsCode)
        }.execute {
            copy(smsResult = it)
        }
    }

    // Switches channel when the country is missing from the configured list
    @JvmOverloads
    fun refreshSmsChannel(countryShort: String? = null) {
        // The stored value is parsed as a JSON array of country short codes. A blank value, an
        // empty list or an invalid country leaves the flag unchanged.
        val smsChannelPhase1 = KeyValueStore.getString("chuanLanSms")
        if (smsChannelPhase1.isNotBlank()) {
            val collection = JSON.parseArray(smsChannelPhase1, String::class.java)
            if (!collection.isNullOrEmpty()) {
                if (countryShort.isValidText()) {
                    // With a stored list ["CN","HK"], "HK" gives false and "US" gives true.
                    useOtherSmsChannel = !collection.contains(countryShort)
                }
            }
        }
    }

    fun getChuanglanSMSCode(
        areaCode: String, // +86/87...
        countryShort: String, // CN/HK/...
        phone: String // 电话号码
    ) {
        suspend {
            // The number is sent as "areaCode-phone", so "86" and "5551234" become "86-5551234".
            repository.requestSmsCode("$areaCode-$phone", countryShort)
        }.execute {
            copy(fetchSMSCode = it)
        }
    }

    fun loginWithPassword(phone: String, psw: String) {
        CoreManager.getCore(IAuthCore::class.java).accPhonePwdLogin(phone, psw, "")
    }

    fun register2(areaCode: String, phone: String, psw: String) {
        // This same joined string fills the second, third and fourth arguments of register.
        val phoneWithAreaCode = "$areaCode-$phone"
        CoreManager.getCore(IAuthCore::class.java).register(
            "",
            phoneWithAreaCode,
            phoneWithAreaCode,
            phoneWithAreaCode,
            "",
            psw,
            ""
        )
    }

    fun resetPassword(
        areaCode: String, // 86
        phone: String,
        password: String,
        onSuccess: () -> Unit = {},
        onFailure: (Int, String) -> Unit = { _, _ -> }
    ) {
        repository.resetPassword(areaCode, "$areaCode-$phone", password, onSuccess, onFailure)
    }

    fun resetSmsResult() {
        setState {
            copy(smsResult = Uninitialized)
        }
    }

    /**
     * Marks verification as succeeded without calling the repository, and stores the code itself
     * as the result.
     */
    fun setSMSResultToSuccess(smsCode: String) {
        setState {
            copy(smsResult = Success(smsCode))
        }
    }

    companion object : MavericksViewModelFactory<LoginModuleViewModel, LoginModuleState> by HiltMavericksViewModelFactory<LoginModuleViewModel, LoginModuleState>(
        LoginModuleViewModel::class.java
    )
}
