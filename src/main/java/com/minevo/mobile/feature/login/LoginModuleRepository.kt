/*
 * Wraps login server calls. Phone and SMS checks suspend on RetrofitDelegate-backed services and
 * pass unsuccessful results to throwException, while password reset goes through UserMvpModel and
 * reports through plain callbacks.
 */
package com.minevo.mobile.feature.login

import com.pelridor.xchat_core.ext.throwException
import com.pelridor.xchat_core.net.ServerApi
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack
import com.pelridor.xchat_core.repository.UserMvpModel
import com.pelridor.xchat_framework.http_image.result.ServiceResult
import com.minevo.mobile.component.RetrofitDelegate

class LoginModuleRepository {

    /**
     * Both Retrofit services come from the RetrofitDelegate property delegate.
     */
    private val service by RetrofitDelegate(RegisterApi::class)

    private val serviceApi by RetrofitDelegate(ServerApi::class)

    private val userModel = UserMvpModel()

    suspend fun checkPhone(phone: String): Boolean {
        val result = service.checkPhone(phone)
        if (result.isSuccess.not()) {
            throwException(result.message, result.code)
        }
        // Successful responses with null data count as false.
        return result.data ?: false
    }

    // Returns the submitted code once the server has accepted it.
    suspend fun checkSmsCode(phone: String, clSmsCode: String): String {
        val result = service.checkSMSByChuangLan(phone, clSmsCode)
        if (result.isSuccess.not()) {
            // Only the message is passed, unlike checkPhone, which also forwards the code.
            throwException(result.message)
        }
        return clSmsCode
    }

    suspend fun requestSmsCode(phone: String, countryShort: String): ServiceResult<Unit> {
        // Returned unchecked; the caller must inspect isSuccess itself.
        return serviceApi.getSmsCode(phone, countryShort)
    }

    fun resetPassword(
        areaCode: String,
        phone: String,
        password: String,
        onSuccess: () -> Unit = {},
        onFailure: (code: Int, msg: String) -> Unit = { _, _ -> }
    ) {
        userModel.resetPassword(
            phone, areaCode, password,
            object : HttpRequestCallBack<Any>() {
                override fun onFailure(code: Int, msg: String?) {
                    // A null server message becomes an empty string for the non-null callback
                    // parameter.
                    onFailure.invoke(code, msg.orEmpty())
                }

                override fun onSuccess(message: String?, response: Any?) {
                    // The server message and response body are dropped.
                    onSuccess.invoke()
                }
            })
    }
}
