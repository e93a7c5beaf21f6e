/*
 * Declares the bill total and bill record page endpoints. Both filter by uid, type, date and an
 * optional addType, and both send a V2 header of "v2" unless the caller passes another value.
 */
package com.minevo.mobile.feature.me.bill.data

import com.pelridor.xchat_framework.http_image.result.ServiceResult
import com.minevo.mobile.feature.me.bill.module.AccountBill
import com.minevo.mobile.feature.me.bill.module.BillTotal
import io.reactivex.Single
import retrofit2.http.Query
import retrofit2.http.GET
import retrofit2.http.Header

interface BillService {

    @GET("/billrecord/getBillTotalV2")
    fun getBillTotalDataV2(
        @Query("uid") uid: Long,
        @Query("type") type: Int,
        @Query("date") date: String,
        @Query("addType") addType: Int?,
        @Header("V2") version: String = "v2",
    ): Single<ServiceResult<BillTotal>>

    /**
     * pageNo and pageSize select the page, and recordId is the cursor from the previous page;
     * Retrofit leaves a null query out of the URL.
     */
    @GET("/billrecord/v4/get")
    fun getBillListDataV4(
        @Query("uid") uid: Long,
        @Query("type") type: Int,
        @Query("date") date: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("recordId") recordId: Long?,
        @Query("addType") addType: Int?,
        @Header("V2") version: String = "v2",
    ): Single<ServiceResult<AccountBill>>

}
