package com.minevo.mobile.feature.login

import com.pelridor.xchat_framework.http_image.result.ServiceResult

import ufe73u2cb.u1d54_2
import ufe73u2cb.u2c6_2
import ufe73u2cb.u2ca_2

/**
 * The version parameter defaults to "v2" in both calls, so callers pass only the phone and code.
 */
interface RegisterApi {

    @u2c6_2("/acc/checkClSms")
    suspend fun checkSMSByChuangLan(
        @u1d54_2("phone") phone: String,
        @u1d54_2("clSmsCode") clSmsCode: String,
        @u2ca_2("V2") version: String = "v2",
    ): ServiceResult<Any>

    @u2c6_2("/acc/checkRegister")
    suspend fun checkPhone(
        @u1d54_2("phone") phone: String,
        @u2ca_2("V2") version: String = "v2",
    ): ServiceResult<Boolean>

}
