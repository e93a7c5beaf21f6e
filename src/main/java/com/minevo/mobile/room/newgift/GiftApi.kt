/*
 * Declares Retrofit suspend endpoints for a room's backpack gift list, its recent gift list and a
 * user's first-charge state. Each one sends a V2 header that defaults to v2 and returns a
 * ServiceResult.
 */
package com.minevo.mobile.room.newgift

import com.pelridor.xchat_core.bean.GiftListInfo
import com.pelridor.xchat_framework.http_image.result.ServiceResult
import com.minevo.mobile.feature.me.wallet.vm.FirstRechargeState
import retrofit2.http.Query
import retrofit2.http.GET
import retrofit2.http.Header

interface GiftApi {

    /**
     * This is the only call whose result is nullable, so callers must handle null.
     */
    @GET("/gift/listPackage")
    suspend fun getBackpackGiftList(
        @Query("roomId") roomId: Long,
        @Header("V2") version: String = "v2",
    ): ServiceResult<GiftListInfo>?

    @GET("/gift/listRecently")
    suspend fun getRecentlyGiftList(
        @Query("roomId") roomId: Long,
        @Header("V2") version: String = "v2",
    ): ServiceResult<GiftListInfo>

    @GET("/activity/html/firstChargeData")
    suspend fun getFirstChargeState(
        @Query("uid") uid: Long,
        @Header("V2") version: String = "v2",
    ): ServiceResult<FirstRechargeState>
}
