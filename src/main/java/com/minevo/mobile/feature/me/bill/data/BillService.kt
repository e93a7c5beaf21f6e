package com.minevo.mobile.feature.me.bill.data

import com.pelridor.xchat_framework.http_image.result.ServiceResult
import com.minevo.mobile.feature.me.bill.module.AccountBill
import com.minevo.mobile.feature.me.bill.module.BillTotal
import io.reactivex.Single
import ufe73u2cb.u1d54_2
import ufe73u2cb.u2c6_2
import ufe73u2cb.u2ca_2

/**
 * Both calls take the same uid, type, date and addType filter.
 */
interface BillService {

    @u2c6_2("/billrecord/getBillTotalV2")
    fun getBillTotalDataV2(
        @u1d54_2("uid") uid: Long,
        @u1d54_2("type") type: Int,
        @u1d54_2("date") date: String,
        @u1d54_2("addType") addType: Int?,
        @u2ca_2("V2") version: String = "v2",
    ): Single<ServiceResult<BillTotal>>

    /**
     * recordId is null on a source's first request, then the last received bill's id. No caller
     * here overrides version "v2".
     */
    @u2c6_2("/billrecord/v4/get")
    fun getBillListDataV4(
        @u1d54_2("uid") uid: Long,
        @u1d54_2("type") type: Int,
        @u1d54_2("date") date: String,
        @u1d54_2("pageNo") pageNo: Int,
        @u1d54_2("pageSize") pageSize: Int,
        @u1d54_2("recordId") recordId: Long?,
        @u1d54_2("addType") addType: Int?,
        @u2ca_2("V2") version: String = "v2",
    ): Single<ServiceResult<AccountBill>>

}
