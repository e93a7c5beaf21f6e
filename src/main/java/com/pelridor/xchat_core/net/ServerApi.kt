/*
 * Declares the Retrofit service for the chat backend's HTTP endpoints: sign-in SMS, rankings, room
 * moderation, mic queues, moments, couples, home feeds, ticket gifts, silver-coin missions,
 * withdrawals and log upload. Retrofit builds each request from the annotations, putting arguments
 * into the GET query string or a form-encoded POST body. Each method also sends a header named V2,
 * which defaults to "v2". Most methods return an RxJava Single, which sends its request only when
 * subscribed and again on every new subscription; the suspend methods send theirs when called and
 * return the ServiceResult directly. The interface holds no state, so calls can be made in any
 * order.
 */
package com.pelridor.xchat_core.net

import com.pelridor.xchat_core.bean.ActivityHtmlGetWeekStarRankResponse
import com.pelridor.xchat_core.bean.CountryInfo
import com.pelridor.xchat_core.bean.CoupleUserInfo
import com.pelridor.xchat_core.bean.FansListWithRecommendResponse
import com.pelridor.xchat_core.room.bean.FirstChargeBean
import com.pelridor.xchat_core.bean.GameModel
import com.pelridor.xchat_core.bean.GetGiftWall
import com.pelridor.xchat_core.bean.GuardianInfo
import com.pelridor.xchat_core.bean.HomeInfo
import com.pelridor.xchat_core.bean.HomeRoom
import com.pelridor.xchat_core.bean.HomeV10FindResponse
import com.pelridor.xchat_core.bean.LevelExperienceGetResponse
import com.pelridor.xchat_core.bean.RankVoListBean
import com.pelridor.xchat_core.bean.RedPackageRecordInfo
import com.pelridor.xchat_core.bean.RedPointState
import com.pelridor.xchat_core.bean.RoomInfo
import com.pelridor.xchat_core.bean.RoomInfoTicketGiftResponse
import com.pelridor.xchat_core.bean.RoomTagList
import com.pelridor.xchat_core.bean.SignGift
import com.pelridor.xchat_core.bean.SilverCoinGetMissionInfoResponse
import com.pelridor.xchat_core.bean.SilverCoinReceiveSilverCoinResponse
import com.pelridor.xchat_core.bean.UserInfo
import com.pelridor.xchat_core.bean.UserVisitorVisitorRecordResult
import com.pelridor.xchat_framework.http_image.result.ServiceResult

import io.reactivex.Single

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The defaulted version header often comes before required fields, so Kotlin callers name the
 * later arguments, for example fetchGuardianList(guardianUid = 5, pageNum = 1), to keep the
 * default and get pageSize 20.
 */
interface ServerApi {

    /**
     * As a suspend call with a plain body type, a non-2xx response or a network failure is thrown
     * into the calling coroutine instead of being returned as a ServiceResult.
     */
    @FormUrlEncoded
    @POST("/acc/sendSms")
    suspend fun getSmsCode(
        @Field("phone") phone: String,
        @Field("phoneCountry") phoneCountry: String,
        @Header("V2") version: String = "v2"
    ): ServiceResult<Unit>


    /**
     * weekType goes into the query string unchanged; the server defines what each value means.
     */
    @GET("/activity/html/getWeekStarRank")
    fun activityHtmlGetWeekStarRank(
        @Query("weekType") weekType: Int,
        @Header("V2") version: String = "v2"
    ): Single<ServiceResult<ActivityHtmlGetWeekStarRankResponse>>

    /**
     * Reads the first-charge data for the given uid, passed as a query parameter.
     */
    @GET("/activity/html/firstChargeData")
    fun getFirstCharge(
        @Query("uid") uid: Long,
        @Header("V2") version: String = "v2"
    ): Single<ServiceResult<FirstChargeBean>>

    /**
     * Sends no query or body, only the V2 header.
     */
    @GET("/fans/listWithRecommend")
    fun fetchFansListWithRecommend(
        @Header("V2") version: String = "v2"
    ): Single<ServiceResult<FansListWithRecommendResponse>>

    /**
     * Same path as fetchUserLevelExperience; this one returns a Single for Rx chains.
     */
    @GET("/level/exeperience/get")
    fun fetchLevelExperienceGet(
        @Header("V2") version: String = "v2"
    ): Single<ServiceResult<LevelExperienceGetResponse>>

    /**
     * Suspend form of fetchLevelExperienceGet, calling the same path.
     */
    @GET("/level/exeperience/get")
    suspend fun fetchUserLevelExperience(
        @Header("V2") version: String = "v2"
    ): ServiceResult<LevelExperienceGetResponse>

    /**
     * The target goes under the form key targerUid, spelled as written, so the server receives
     * that exact key. timeType and type are raw ints whose meaning the server defines.
     */
    @FormUrlEncoded
    @POST("/external/admin/block")
    fun externalAdminBlock(
        @Header("V2") version: String = "v2",
        @Field("targerUid") targetUid: Long,
        @Field("timeType") timeType: Int,
        @Field("type") blockType: Int,
        @Field("blockDesc") blockDesc: String = ""
    ): Single<ServiceResult<Any?>>

    /**
     * Uses the same targerUid and type form keys as externalAdminBlock.
     */
    @FormUrlEncoded
    @POST("/external/admin/unBlock")
    fun externalAdminUnBlock(
        @Header("V2") version: String = "v2",
        @Field("targerUid") targetUid: Long,
        @Field("type") blockType: Int
    ): Single<ServiceResult<Any?>>


    /**
     * The target uid and room id are sent as form fields targerUid and roomId.
     */
    @FormUrlEncoded
    @POST("/external/admin/downMic")
    fun externalAdminDownMic(
        @Header("V2") version: String = "v2",
        @Field("targerUid") targetUid: Long,
        @Field("roomId") roomID: Long
    ): Single<ServiceResult<Any?>>

    /**
     * Paging values go in the POST form body, not the query string.
     */
    @FormUrlEncoded
    @POST("/uservisitor/visitorRecord")
    fun fetchUserVisitorVisitorRecord(
        @Header("V2") version: String = "v2",
        @Field("pageNum") pageNum: Int,
        @Field("pageSize") pageSize: Int
    ): Single<ServiceResult<UserVisitorVisitorRecordResult>>

    /**
     * Suspend call; resetType and resetReason are raw ints passed through to the server.
     */
    @FormUrlEncoded
    @POST("/room/resetRoom")
    suspend fun roomResetInfo(
        @Header("V2") version: String = "v2",
        @Field("roomId") roomId: Long,
        @Field("uid") uid: Long,
        @Field("resetType") resetType: Int,
        @Field("resetReason") resetReason: Int
    ): ServiceResult<Any?>


    /**
     * The data inside the result is typed nullable, so callers handle a success that carries no
     * SignGift.
     */
    @FormUrlEncoded
    @POST("/room/getDetonatingGift")
    fun dutyRocketBlast(
        @Header("V2") version: String = "v2",
        @Field("roomId") roomID: Long
    ): Single<ServiceResult<SignGift?>>


    /**
     * Calls the same path as fetchImRoomV1getRoomVipMembers, but the list elements are typed Any,
     * so no UserInfo fields come typed to the caller.
     */
    @FormUrlEncoded
    @POST("/imroom/v1/getRoomVipMembers")
    fun fetchReceiverGiftsList(
        @Header("V2") version: String = "v2",
        @Field("room_id") roomId: Long
    ): Single<ServiceResult<List<Any>?>>


    /**
     * Sends the room id under the snake_case key room_id, unlike the roomId key used by /room
     * endpoints.
     */
    @FormUrlEncoded
    @POST("/imroom/v1/getRoomVipMembers")
    fun fetchImRoomV1getRoomVipMembers(
        @Header("V2") version: String = "v2",
        @Field("room_id") roomId: Long
    ): Single<ServiceResult<List<UserInfo>?>>

    /**
     * Same room_id key and UserInfo list type as getRoomVipMembers, on its own path.
     */
    @FormUrlEncoded
    @POST("/imroom/v1/getRoomVipMembersCar")
    fun getRoomVipMembersCar(
        @Header("V2") version: String = "v2",
        @Field("room_id") roomId: Long
    ): Single<ServiceResult<List<UserInfo>?>>

    /**
     * Hides one moment by id.
     */
    @FormUrlEncoded
    @POST("/moment/hideMoment")
    fun hideDynamicByAdmin(
        @Header("V2") version: String = "v2",
        @Field("momentId") momentId: Long
    ): Single<ServiceResult<Any?>>

    @FormUrlEncoded
    @POST("/moment/hideUserMoment")
    fun hideDynamicByUser(
        @Header("V2") version: String = "v2",
        @Field("uid") uid: Long,
        @Field("optType") optType: Int,
        @Field("targetUid") targetUid: Long? = null,
        @Field("momentId") momentId: Long? = null
    ): Single<ServiceResult<Any?>>


    /**
     * The parameter names differ from the wire keys: dynamicInfoID is sent as momentId and
     * dynamicInfoCommentID as playerId.
     */
    @FormUrlEncoded
    @POST("/moment/delPlayer")
    fun deleteDynamicComment(
        @Header("V2") version: String = "v2",
        @Field("momentId") dynamicInfoID: Long,
        @Field("playerId") dynamicInfoCommentID: Long
    ): Single<ServiceResult<Any?>>

    /**
     * index is passed as a form field and picks which item of the new-user gift to receive.
     */
    @FormUrlEncoded
    @POST("/user/receive/newUserGift")
    fun getTheNewUserPackage(
        @Field("uid") uid: Long,
        @Field("index") index: Int,
        @Header("V2") version: String = "v2"
    ): Single<ServiceResult<Any?>>

    /**
     * account is a String, not a numeric uid. errorUser defaults to null and is then left out of
     * the body, so isErrorUser is sent only when given.
     */
    @FormUrlEncoded
    @POST("/imroom/v1/kickMember")
    fun imRoomV1KickMember(
        @Header("V2") version: String = "v2",
        @Field("account") account: String,
        @Field("room_id") roomID: Long,
        @Field("type") type: Int,
        @Field("isErrorUser") errorUser: Int? = null
    ): Single<ServiceResult<Any?>>

    @FormUrlEncoded
    @POST
    fun queueUpMic(
        @Url url: String = "/room/queueUpMic",
        @Header("V2") version: String = "v2",
        @Field("uid") uid: Long?,
        @Field("optUid") optUid: Long?,
        @Field("roomId") roomId: Long?,
        @Field("type") type: Int?
    ): Single<ServiceResult<MutableList<UserInfo>?>>

    /**
     * GET counterpart of queueUpMic that returns the same list type; uid and roomId are required
     * here.
     */
    @GET("/room/queueUpMicList")
    fun queueUpMicList(
        @Query("uid") uid: Long,
        @Query("roomId") roomId: Long,
        @Header("V2") version: String = "v2"
    ): Single<ServiceResult<MutableList<UserInfo>?>>

    @FormUrlEncoded
    @POST
    fun clearQueueUpMic(
        @Url url: String = "/room/clearQueueUpMic",
        @Header("V2") version: String = "v2",
        @Field("uid") uid: Long?,
        @Field("roomId") roomId: Long?
    ): Single<ServiceResult<Any?>>

    /**
     * Sends only the event id as a form field.
     */
    @FormUrlEncoded
    @POST("/home/clickEvent")
    fun clickActivityEvent(
        @Field("eventId") eventId: Int,
        @Header("V2") version: String = "v2"
    ): Single<ServiceResult<Any?>>

    /**
     * Suspend call; check is a raw int flag sent as a form field.
     */
    @FormUrlEncoded
    @POST("/home/checkPopUpActivity")
    suspend fun checkActivity(
        @Field("uid") uid: Long,
        @Field("check") check: Int,
        @Header("V2") version: String = "v2"
    ): ServiceResult<Any?>


    /**
     * The wire keys differ from the parameter names: roomID goes out as roomUid and type as
     * roomType.
     */
    @FormUrlEncoded
    @POST("/room/kickIllegalUser")
    fun kickIllegalUser(
        @Header("V2") version: String = "v2",
        @Field("uid") uid: Long,
        @Field("roomUid") roomID: Long,
        @Field("roomType") type: Int,
        @Field("targetUid") targetUid: Long
    ): Single<ServiceResult<Any?>>


    /**
     * The period uses the query key dateType (camel case).
     */
    @GET("/allrank/getRoomRank")
    fun getRoomRankList(
        @Query("dateType") datetype: Int,
        @Query("type") type: Int,
        @Query("uid") uid: Long,
        @Header("V2") version: String = "v2"
    ): Single<ServiceResult<RankVoListBean?>>

    /**
     * Here the period key is datetype, all lower case; the server gets each key exactly as
     * written.
     */
    @GET("/allrank/geth5")
    fun getAllRankList(
        @Query("datetype") datetype: Int,
        @Query("type") type: Int,
        @Query("uid") uid: Long, @Header("V2") version: String = "v2"
    ): Single<ServiceResult<RankVoListBean?>>

    /**
     * Ranks by game: gameType picks the game, dateType the period.
     */
    @GET("/allrank/gameRankDetail")
    fun getGameRankList(
        @Query("dateType") dateType: Int,
        @Query("gameType") gameType: Int,
        @Query("uid") uid: Long, @Header("V2") version: String = "v2"
    ): Single<ServiceResult<RankVoListBean?>>

    @FormUrlEncoded
    @POST
    fun updateCpDeclaration(
        @Url url: String = "/user/cp/updateCpDeclaration",
        @Header("V2") version: String = "v2",
        @Field("uid") uid: Long?,
        @Field("targetUid") targetUid: Long?,
        @Field("declaration") declaration: String
    ): Single<ServiceResult<Any?>>

    /**
     * passiveUid is the other user in the couple.
     */
    @FormUrlEncoded
    @POST("/user/cp/del")
    fun userCoupleRemove(
        @Header("V2") version: String = "v2",
        @Field("passiveUid") passiveUid: Long
    ): Single<ServiceResult<Any?>>

    /**
     * Returns the couple list of targetUid, which may be null inside the result.
     */
    @GET("/user/cp/list")
    fun userCoupleList(
        @Query("targetUid") targetUid: Long,
        @Header("V2") version: String = "v2"
    ): Single<ServiceResult<List<CoupleUserInfo>?>>

    /**
     * max-age is in seconds: 2592000 = 30 × 86400. The result maps each String key to a list of
     * CountryInfo.
     */
    @GET("/home/v10/getCountryList")
    @Headers("Cache-Control: max-age=2592000") // 缓存30天
    fun getCountryList(
        @Header("V2") version: String = "v2",
        @Query("uid") uid: Long?
    ): Single<ServiceResult<MutableMap<String, MutableList<CountryInfo>>?>>

    /**
     * Reads the room's ticket-gift state; the other ticket-gift calls below change it.
     */
    @FormUrlEncoded
    @POST("/room/infoTicketGift")
    fun getRoomInfoTicketGift(
        @Header("V2") version: String = "v2",
        @Field("roomId") roomId: Long
    ): Single<ServiceResult<RoomInfoTicketGiftResponse>>

    /**
     * Sets the ticket gift by giftId. Unlike the sibling calls, the result carries a plain String.
     */
    @FormUrlEncoded
    @POST("/room/setTicketGift")
    fun roomSetTicketGift(
        @Header("V2") version: String = "v2",
        @Field("giftId") giftId: Int,
        @Field("roomId") roomId: Long
    ): Single<ServiceResult<String>>

    /**
     * Ends the ticket gift and returns the same response type as getRoomInfoTicketGift.
     */
    @FormUrlEncoded
    @POST("/room/endTicketGift")
    fun roomEndTicketGift(
        @Header("V2") version: String = "v2",
        @Field("roomId") roomId: Long
    ): Single<ServiceResult<RoomInfoTicketGiftResponse>>


    /**
     * type defaults to 3 and is sent as a form field like the others. The response data is
     * nullable.
     */
    @FormUrlEncoded
    @POST("/gift/sendWholeMicroV10")
    fun sendGiftSendWholeMicroV10(
        @Header("V2") version: String = "v2",
        @Field("giftId") giftId: Int,
        @Field("giftNum") giftNum: Int,
        @Field("roomUid") roomUid: Long,
        @Field("targetUid") targetUid: Long,
        @Field("roomType") roomType: Int,
        @Field("type") type: Int = 3
    ): Single<ServiceResult<RoomInfoTicketGiftResponse?>>

    /**
     * Sends only the header; the mission list comes back in the response type.
     */
    @GET("/silvercoin/getMissionInfo")
    fun silverCoinGetMissionInfo(
        @Header("V2") version: String = "v2"
    ): Single<ServiceResult<SilverCoinGetMissionInfoResponse>>


    /**
     * Claims the silver coins of one mission, chosen by missionId.
     */
    @FormUrlEncoded
    @POST("/silvercoin/receiveSilverCoin")
    fun silverCoinReceiveSilverCoin(
        @Header("V2") version: String = "v2",
        @Field("missionId") missionId: Int
    ): Single<ServiceResult<SilverCoinReceiveSilverCoinResponse>>

    /**
     * Bank account details travel as form fields. type defaults to 1 and is always sent.
     */
    @FormUrlEncoded
    @POST("/withDraw/boundTikipay")
    fun withDrawBoundTikipay(
        @Header("V2") version: String = "v2",
        @Field("accountHolderName") accountHolderName: String,
        @Field("accountNumber") accountNumber: String,
        @Field("bankCode") bankCode: String,
        @Field("channel") channel: String,
        @Field("currency") currency: String,
        @Field("type") type: Int = 1
    ): Single<ServiceResult<Any?>>

    @GET("/home/v10/find")
    fun fetchHomeV10Find(
        @Header("V2") version: String = "v2",
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("gender") gender: String?,
        @Query("country") country: String?,
    ): Single<ServiceResult<List<HomeV10FindResponse>?>>

    /**
     * country is required; snapshot is sent only when it is not null.
     */
    @GET("/home/v10/index")
    fun fetchHomeV10Index(
        @Header("V2") version: String = "v2",
        @Query("pageNum") pageNum: Int,
        @Query("country") country: String,
        @Query("snapshot") snapshot: Int?,
    ): Single<ServiceResult<HomeInfo?>>

    /**
     * Badge status is fetched per uid.
     */
    @GET("/home/getBadgeStatus")
    fun getRedPointState(
        @Query("uid") uid: Long,
        @Header("V2") version: String = "v2"
    ): Single<ServiceResult<RedPointState?>>

    /**
     * pageSize defaults to 20. guardianUid selects whose guardian ranking to page through.
     */
    @GET("/user/guardian/v1/rank/list")
    fun fetchGuardianList(
        @Header("V2") version: String = "v2",
        @Query("guardianUid") guardianUid: Long,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int = 20
    ): Single<ServiceResult<GuardianInfo?>>

    /**
     * The parameter status goes out under the form key type.
     */
    @FormUrlEncoded
    @POST("/fans/like")
    fun followUser(
        @Header("V2") version: String = "v2",
        @Field("likedUid") likedUid: Long,
        @Field("type") status: Int
    ): Single<ServiceResult<Any?>>

    /**
     * Fetches the gift-wall data of targetUid.
     */
    @GET("/gift/getHelpWall")
    fun fetchTopReceiverList(
        @Header("V2") version: String = "v2", @Query("targetUid") targetUid: Long
    ): Single<ServiceResult<GetGiftWall?>>

    /**
     * Suspend call. Both the list and each element may be null, so callers filter them before use.
     */
    @GET("/room/gameConfigList")
    suspend fun getGameListData(
        @Query("uid") uid: Long,
        @Header("V2") version: String = "v2"
    ): ServiceResult<MutableList<GameModel?>?>

    /**
     * Suspend call that returns the token as a nullable String; pubRole is a raw int sent with uid
     * and roomId.
     */
    @FormUrlEncoded
    @POST("/inner/im/getAgoraToken")
    suspend fun getMicrophoneToken(
        @Field("uid") uid: Long,
        @Field("roomId") roomId: Long,
        @Field("pubRole") pubRole: Int,
        @Header("V2") version: String = "v2"
    ): ServiceResult<String?>

    /**
     * url has no default, so each caller supplies the path. roomNotice and roomDesc are omitted
     * when null, so one call can send the notice, the description, or both.
     */
    @FormUrlEncoded
    @POST
    fun updateRoomAnnouncementInfo(
        @Header("V2") version: String = "v2",
        @Url url: String,
        @Field("roomUid") roomUid: Long,
        @Field("type") type: Int,
        @Field("roomNotice") roomNotice: String?,
        @Field("roomDesc") roomDesc: String?
    ): Single<ServiceResult<RoomInfo?>>


    /**
     * url has no default, as in updateRoomAnnouncementInfo; a null roomPwd is left out of the
     * body.
     */
    @FormUrlEncoded
    @POST
    fun updateRoomPwdInfo(
        @Header("V2") version: String = "v2",
        @Url url: String,
        @Field("roomUid") roomUid: Long,
        @Field("type") type: Int,
        @Field("roomPwd") roomPwd: String?

    ): Single<ServiceResult<RoomInfo?>>

    /**
     * 修改麦位数量
     */
    @FormUrlEncoded
    @POST
    fun updateRoomMicNum(
        @Url url: String,
        @Header("V2") version: String = "v2",
        @Field("roomId") roomId: Long?,
        @Field("type") type: Int?,
        @Field("micNum") micNum: Int
    ): Single<ServiceResult<RoomInfo?>>

    /**
     * uid is nullable and is dropped from the query when null.
     */
    @GET("/room/tag/list")
    fun getTagList(
        @Header("V2") version: String = "v2",
        @Query("uid") uid: Long?
    ): Single<ServiceResult<RoomTagList?>>

    /**
     * pageNo goes out under the key pageNum. A null argument drops that key from the query.
     */
    @GET("/room/roomVisitRecord")
    fun getRoomVisitRecord(
        @Header("V2") version: String = "v2",
        @Query("uid") uid: Long?,
        @Query("pageNum") pageNo: Int?,
        @Query("pageSize") pageSize: Int?
    ): Single<ServiceResult<List<HomeRoom>?>>

    /**
     * 拉取房间红包列表
     * room Id 房间Id（房间列表）
     */
    @GET("/room/lucky/bag/detail")
    fun getRoomRedPackageDetailList(
        @Header("V2") version: String = "v2",
        @Query("roomId") roomId: Long?,
        @Query("luckyBagsId") luckyBagsId: Long,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): Single<ServiceResult<RedPackageRecordInfo>>

    /**
     * The result data is a nullable Boolean, so callers treat null apart from true and false.
     */
    @GET("/client/askUplog")
    fun askUploadLog(
        @Header("V2") version: String = "v2",
    ): Single<ServiceResult<Boolean?>>
}
