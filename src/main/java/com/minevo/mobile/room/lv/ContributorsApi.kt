/*
 * Retrofit declaration of the room support ranking request, returning a ServiceResult of
 * ContributorsEntity; callers pass uid, roomId and type.
 */
package com.minevo.mobile.room.lv

import com.pelridor.xchat_framework.http_image.result.ServiceResult
import com.minevo.mobile.room.lv.entity.ContributorsEntity
import retrofit2.http.Query
import retrofit2.http.GET
import retrofit2.http.Header

interface ContributorsApi {

    /**
     * Paging defaults to page 1 of ten entries, and the V2 header carries "v2" unless the caller
     * overrides it.
     */
    @GET("/room/level/supportRank")
    suspend fun getContributorsList(
        @Query("uid") uid: Long,
        @Query("roomId") roomId: Long,
        @Query("type") type: Int,
        @Query("pageNo") pageNo: Int = 1,
        @Query("pageSize") pageSize: Int = 10,
        @Header("V2") version: String = "v2",
    ): ServiceResult<ContributorsEntity>
}
