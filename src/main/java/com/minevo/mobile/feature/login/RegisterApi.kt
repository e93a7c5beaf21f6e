/*
 * Declares Retrofit suspend GET calls for the registration flow: checking an SMS code sent to a
 * phone, and checking a phone's registration status.
 */
package com.minevo.mobile.feature.login

import com.pelridor.xchat_framework.http_image.result.ServiceResult

import retrofit2.http.Query
import retrofit2.http.GET
import retrofit2.http.Header

interface RegisterApi {

    /**
     * Both calls send header V2, which defaults to "v2".
     */
    @GET("/acc/checkClSms")
    suspend fun checkSMSByChuangLan(
        @Query("phone") phone: String,
        @Query("clSmsCode") clSmsCode: String,
        @Header("V2") version: String = "v2",
    ): ServiceResult<Any>

    @GET("/acc/checkRegister")
    suspend fun checkPhone(
        @Query("phone") phone: String,
        @Header("V2") version: String = "v2",
    ): ServiceResult<Boolean>

}
