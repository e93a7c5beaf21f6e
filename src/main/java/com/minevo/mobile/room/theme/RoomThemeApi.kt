/*
 * Retrofit declaration of a suspend GET for a room's background list, filtered by room id and
 * theme type, with a V2 header defaulting to "v2".
 */
package com.minevo.mobile.room.theme

import com.pelridor.xchat_framework.http_image.result.ServiceResult
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface RoomThemeApi {

    /**
     * 获取房间背景列表
     */
    @GET("/room/bg/listV2")
    suspend fun getRoomThemeList(
        @Query("roomId") roomId: Long,
        @Query("themeType") themeType: Int,
        @Header("V2") version: String = "v2"
    ): ServiceResult<List<RoomThemeModel>>
}
