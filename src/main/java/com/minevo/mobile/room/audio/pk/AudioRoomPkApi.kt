/*
 * Declares the Retrofit endpoints for in-room PK: reading the current PK state, starting and
 * closing a PK, the received-contribution rank, paged PK history, and paged per-camp supporter
 * rankings. Every call is a suspend function returning a nullable ServiceResult. The two POSTs
 * send form-encoded fields, and the reads use query parameters.
 */
package com.minevo.mobile.room.audio.pk

import com.pelridor.xchat_core.bean.AudioPkModel
import com.pelridor.xchat_framework.http_image.result.ServiceResult
import com.minevo.mobile.room.audio.pk.model.CampSupportersModel
import com.minevo.mobile.room.audio.pk.model.ContributionRankModel
import com.minevo.mobile.room.audio.pk.model.PkRecordModel
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Each method ends with a version argument that defaults to "v2" and is sent as header V2. Callers
 * therefore pass only the business arguments.
 */
interface AudioRoomPkApi {

    @GET("room/roomPkInfo")
    suspend fun getRoomPkInfo(@Query("roomId") roomId: Long, @Header("V2") version: String = "v2"): ServiceResult<AudioPkModel>?

    @FormUrlEncoded
    @POST("room/roomPkInit")
    suspend fun openAudioInnerPK(
            @Field("roomId") roomId: Long,
            @Field("type") type: Int,
            @Field("value") value: Int,
            @Header("V2") version: String = "v2"
    ): ServiceResult<Unit>?

    @GET("room/roomRecvPkRank")
    suspend fun getContributionRankList(@Query("roomId") roomId: Long, @Header("V2") version: String = "v2"): ServiceResult<List<ContributionRankModel>>?

    @GET("room/roomPkRecord")
    suspend fun getRecordList(
            @Query("roomId") roomId: Long,
            @Query("pageNo") pageNo: Int,
            @Query("pageSize") pageSize: Int,
            @Header("V2") version: String = "v2"
    ): ServiceResult<List<PkRecordModel>>?

    @GET("room/roomSendPkRank")
    suspend fun getCampSupportersList(
            @Query("roomId") roomId: Long,
            @Query("campType") campType: Int,
            @Query("pageNo") pageNo: Int,
            @Query("pageSize") pageSize: Int,
            @Header("V2") version: String = "v2"
    ): ServiceResult<List<CampSupportersModel>>?

    @FormUrlEncoded
    @POST("room/roomPkClose")
    suspend fun endAudioInnerPK(
            @Field("roomId") roomId: Long,
            @Header("V2") version: String = "v2"
    ): ServiceResult<Unit>?
}
