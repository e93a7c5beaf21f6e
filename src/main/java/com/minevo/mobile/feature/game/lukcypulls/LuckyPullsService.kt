/*
 * Declares the Retrofit endpoints for records, drawing, ranking and the gift list, and each one
 * returns a ServiceResult from a suspend call. Every method sends a V2 header that defaults to
 * "v2", so callers pass only the named parameters.
 */
package com.minevo.mobile.feature.game.lukcypulls

import com.pelridor.xchat_framework.http_image.result.ServiceResult
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Field
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface LuckyPullsService {

    @GET("user/giftPurse/v4/record")
    suspend fun getRecordList(
        @Header("V2") version: String = "v2",
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): ServiceResult<List<LuckyPullsRecordModel>>

    /**
     * This is a form-encoded POST, so type and roomId are sent as body fields and not as query
     * parameters.
     */
    @FormUrlEncoded
    @POST("/user/giftPurse/v4/draw")
    suspend fun betting(
        @Header("V2") version: String = "v2",
        @Field("type") type: Int,
        @Field("roomId") roomId: Long
    ): ServiceResult<List<LuckyPullsBettingResultModel>>

    @GET("/user/giftPurse/v4/getRank")
    suspend fun getRankingList(
        @Header("V2") version: String = "v2",
        @Query("type") type: Int
    ): ServiceResult<LuckyPullsRankingModel>

    @GET("/user/giftPurse/v4/drawGiftList")
    suspend fun getGiftList(
        @Header("V2") version: String = "v2"
    ): ServiceResult<GiftListModel>
}
