/*
 * Fetches, through a Retrofit suspend call, the game ranking for a user and dateType, sending a V2
 * header that defaults to "v2".
 */
package api

import com.minevo.mobile.feature.rankinglist.model.GameRankingModel
import com.pelridor.xchat_framework.http_image.result.ServiceResult
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface BasePresenter {

    @GET("/allrank/gameRank")
    suspend fun getGameRankingList(
        @Query("uid") uid: Long,
        @Query("dateType") dateType: Int,
        @Header("V2") version: String = "v2"
    ): ServiceResult<GameRankingModel>
}
