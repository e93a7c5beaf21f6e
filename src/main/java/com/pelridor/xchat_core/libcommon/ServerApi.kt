/*
 * Declares the HTTP endpoints the app calls on its backend. They cover level experience, ticket
 * gifts, silver-coin missions, the mic queue, admin moderation, the home feed, countries,
 * rankings, red packages, room settings, withdrawal binding and couple relationships. Retrofit
 * turns the interface into a working client: GETs send their arguments as query parameters, and
 * @FormUrlEncoded POSTs send them as form fields. Almost every method returns an RxJava Observable
 * of ServiceResult; getSmsCode instead suspends and returns the ServiceResult directly. Every
 * method carries a "V2" header that defaults to "v2", so Kotlin callers may leave it out.
 */
package com.pelridor.xchat_core.libcommon

import com.pelridor.xchat_core.across.FansListWithRecommendResponse
import com.pelridor.xchat_core.activityhtmlgetweekstarrank.ActivityHtmlGetWeekStarRankResponse
import com.pelridor.xchat_core.bean.RoomTagList
import com.pelridor.xchat_core.bean.SignGift
import com.pelridor.xchat_core.dailycheckin.SilverCoinGetMissionInfoResponse
import com.pelridor.xchat_core.dailycheckin.SilverCoinReceiveSilverCoinResponse
import com.pelridor.xchat_core.explore.HomeV10FindResponse
import com.pelridor.xchat_core.explore.RoomInfoTicketGiftResponse
import com.pelridor.xchat_core.getgiftwall.GetGiftWall
import com.pelridor.xchat_core.bean.CountryInfo
import com.pelridor.xchat_core.home.CountryModelV2
import com.pelridor.xchat_core.home.HomeInfo
import com.pelridor.xchat_core.home.HomeRoom
import com.pelridor.xchat_core.model.UserVisitorVisitorRecordResult
import com.pelridor.xchat_core.redpackage.RedPackageRecordInfo
import com.pelridor.xchat_core.results.CoupleUserInfo
import com.pelridor.xchat_core.room.LevelExperienceGetResponse
import com.pelridor.xchat_core.room.bean.FirstChargeBean
import com.pelridor.xchat_core.room.bean.RankVoListBean
import com.pelridor.xchat_core.room.bean.RoomInfo
import com.pelridor.xchat_core.user.bean.GuardianInfo
import com.pelridor.xchat_core.user.bean.UserInfo
import com.pelridor.xchat_framework.http_image.result.ServiceResult
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface ServerApi {
    // 获取升级经验信息
    @GET("/level/exeperience/get")
    fun fetchLevelExperienceGet(
        @Header("V2") version: String = "v2"
    ): Observable<ServiceResult<LevelExperienceGetResponse>>

    //获取房间ticket礼物信息
    @FormUrlEncoded
    @POST("/room/infoTicketGift")
    fun getRoomInfoTicketGift(
        @Header("V2") version: String = "v2",
        @Field("roomId") roomId: Long
    ): Observable<ServiceResult<RoomInfoTicketGiftResponse>>

    //房间送出ticket礼物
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
    ): Observable<ServiceResult<RoomInfoTicketGiftResponse>>

    //设置Ticket礼物ID
    @FormUrlEncoded
    @POST("/room/setTicketGift")
    fun roomSetTicketGift(
        @Header("V2") version: String = "v2",
        @Field("giftId") giftId: Int,
        @Field("roomId") roomId: Long
    ): Observable<ServiceResult<String>>

    //结束ticket礼物活动
    @FormUrlEncoded
    @POST("/room/endTicketGift")
    fun roomEndTicketGift(
        @Header("V2") version: String = "v2",
        @Field("roomId") roomId: Long
    ): Observable<ServiceResult<RoomInfoTicketGiftResponse>>

    //获取房间火箭引爆礼物
    @FormUrlEncoded
    @POST("/room/getDetonatingGift")
    fun dutyRocketBlast(
        @Header("V2") version: String = "v2",
        @Field("roomId") roomID: Long
    ): Observable<ServiceResult<SignGift>>

    // 首页活动点击事件
    @FormUrlEncoded
    @POST("/home/clickEvent")
    fun clickActivityEvent(
        @Field("eventId") eventId: Int,
        @Header("V2") version: String = "v2"
    ): Observable<ServiceResult<Any>>

    //获取静默币任务
    @GET("/silvercoin/getMissionInfo")
    fun silverCoinGetMissionInfo(
        @Header("V2") version: String = "v2"
    ): Observable<ServiceResult<SilverCoinGetMissionInfoResponse>>

    //领取静默币
    @FormUrlEncoded
    @POST("/silvercoin/receiveSilverCoin")
    fun silverCoinReceiveSilverCoin(
        @Header("V2") version: String = "v2",
        @Field("missionId") missionId: Int
    ): Observable<ServiceResult<SilverCoinReceiveSilverCoinResponse>>

    //获取周星榜
    @GET("/activity/html/getWeekStarRank")
    fun activityHtmlGetWeekStarRank(
        @Query("weekType") weekType: Int,
        @Header("V2") version: String = "v2"
    ): Observable<ServiceResult<ActivityHtmlGetWeekStarRankResponse>>

    //获取守护信息接口
    @GET("/user/guardian/v1/rank/list")
    fun fetchGuardianList(
        @Header("V2") version: String = "v2",
        @Query("guardianUid") guardianUid: Long, //被守护的uid
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int = 20
    ): Observable<ServiceResult<GuardianInfo>>

    //上麦队列
    @FormUrlEncoded
    @POST
    fun queueUpMic(
        @Url url: String = "/room/queueUpMic",
        @Header("V2") version: String = "v2",
        @Field("uid") uid: Long?,         // 用户U卡
        @Field("optUid") optUid: Long?,       //要上麦玩家uid
        @Field("roomId") roomId: Long?,       // 房间U卡
        @Field("type") type: Int?,             // 操作类型
    ): Observable<ServiceResult<List<UserInfo?>>>

    //获取上麦队列列表
    @GET("/room/queueUpMicList")
    fun queueUpMicList(
        @Query("uid") uid: Long,
        @Query("roomId") roomId: Long,
        @Header("V2") version: String = "v2"
    ): Observable<ServiceResult<List<UserInfo>>>

    //下麦或者删除上麦队列
    @FormUrlEncoded
    @POST("/external/admin/downMic")
    fun externalAdminDownMic(
        @Header("V2") version: String = "v2",
        @Field("targerUid") targetUid: Long,     //被操作的uid
        @Field("roomId") roomID: Long,           // 房间U卡
    ): Observable<ServiceResult<Any?>>

    //封禁用户
    @FormUrlEncoded
    @POST("/external/admin/block")
    fun externalAdminBlock(
        @Header("V2") version: String = "v2",
        @Field("targerUid") targetUid: Long,     //被操作的uid
        @Field("timeType") timeType: Int,           // 封禁时间类型
        @Field("type") blockType: Int,           //封禁类型
    ): Observable<ServiceResult<Any?>>

    // 解禁用户
    @FormUrlEncoded
    @POST("/external/admin/unBlock")
    fun externalAdminUnBlock(
        @Header("V2") version: String = "v2",
        @Field("targerUid") targetUid: Long,     //被操作的uid
        @Field("type") blockType: Int,
    ): Observable<ServiceResult<Any?>>

    //获取轮播图片
    @GET("/home/v10/find")
    fun fetchHomeV10Find(
        @Header("V2") version: String = "v2",
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("gender") gender: String?,
        @Query("country") country: String?,
    ): Observable<ServiceResult<List<HomeV10FindResponse?>>>

    //首页接口请求
    @GET("/home/v10/index")
    fun fetchHomeV10Index(
        @Header("V2") version: String = "v2",
        @Query("pageNum") pageNum: Int,
        @Query("country") country: String,
        @Query("snapshot") snapshot: Int?,
    ): Observable<ServiceResult<HomeInfo>>

    //获取关注数据
    @GET("/fans/listWithRecommend")
    fun fetchFansListWithRecommend(
        @Header("V2") version: String = "v2"
    ): Observable<ServiceResult<FansListWithRecommendResponse?>>

    //获取房间VIP list
    @FormUrlEncoded
    @POST("/imroom/v1/getRoomVipMembers")
    fun fetchImRoomV1getRoomVipMembers(
        @Header("V2") version: String = "v2",
        @Field("room_id") roomId: Long
    ): Observable<ServiceResult<List<UserInfo?>?>>

    //获取房间内的receiver 礼物列表
    @FormUrlEncoded
    @POST("/imroom/v1/getRoomVipMembers")
    fun fetchReceiverGiftsList(
        @Header("V2") version: String = "v2",
        @Field("room_id") roomId: Long
    ): Observable<ServiceResult<List<Any?>?>>

    //获取礼物墙热门接收者
    @GET("/gift/getHelpWall")
    fun fetchTopReceiverList(
        @Header("V2") version: String = "v2",
        @Query("targetUid") targetUid: Long,
    ): Observable<ServiceResult<GetGiftWall?>>

    //用户信息卡
    @GET("/user/v3/get")
    fun fetchUserInfo(
        @Header("V2") version: String = "v2",
        @Query("roomId") roomId: Long,
        @Query("type") type: Int,
        @Query("queryUid") queryUid: Long,
    ): Observable<ServiceResult<UserInfo?>>

    //访客记录
    @FormUrlEncoded
    @POST("/uservisitor/visitorRecord")
    fun fetchUserVisitorVisitorRecord(
        @Header("V2") version: String = "v2",
        @Field("pageNum") pageNum: Int,
        @Field("pageSize") pageSize: Int,
    ): Observable<ServiceResult<UserVisitorVisitorRecordResult?>>

    //获取短信验证码
    @FormUrlEncoded
    @POST("/acc/sendSms")
    suspend fun getSmsCode(
        @Field("phone") phone: String,
        @Field("phoneCountry") phoneCountry: String,
        @Header("V2") version: String = "v2",
    ): ServiceResult<Unit>

    //获取国家列表V2
    @GET("/client/countryV2")
    fun getCountryDataV2(
        @Header("V2") version: String = "v2",
    ): Observable<ServiceResult<CountryModelV2?>>

    //获取国家列表
    @GET("/client/country")
    fun getCountryData(
        @Header("V2") version: String = "v2",
    ): Observable<ServiceResult<List<CountryInfo?>?>>

    //获取当前国家列表
    @Headers("Cache-Control: max-age=2592000")
    @GET("/home/v10/getCountryList")
    fun getCountryList(
        @Header("V2") version: String = "v2",
        @Query("uid") uid: Long?,
    ): Observable<ServiceResult<Map<String?, List<CountryInfo?>?>?>>

    //热门国家
    @GET("/home/v10/hotCountry")
    fun getHotCountry(
        @Header("V2") version: String = "v2",
        @Query("uid") uid: Long?,
    ): Observable<ServiceResult<List<CountryInfo?>?>>

    //各种排行榜
    @GET("/allrank/geth5")
    fun getAllRankList(
        @Query("datetype") datetype: Int,
        @Query("type") type: Int,
        @Query("uid") uid: Long,
        @Header("V2") version: String = "v2",
    ): Observable<ServiceResult<RankVoListBean?>?>

    //游戏排行榜
    @GET("/allrank/gameRankDetail")
    fun getGameRankList(
        @Query("dateType") dateType: Int,
        @Query("gameType") gameType: Int,
        @Query("uid") uid: Long,
        @Header("V2") version: String = "v2",
    ): Observable<ServiceResult<RankVoListBean?>?>

    //活动-首充
    @GET("/activity/html/firstChargeData")
    fun getFirstCharge(
        @Query("uid") uid: Long,
        @Header("V2") version: String = "v2",
    ): Observable<ServiceResult<FirstChargeBean?>?>

    //获取房间排行榜
    @GET("/allrank/getRoomRank")
    fun getRoomRankList(
        @Query("dateType") datetype: Int,
        @Query("type") type: Int,
        @Query("uid") uid: Long,
        @Header("V2") version: String = "v2",
    ): Observable<ServiceResult<RankVoListBean?>?>

    //获取房间红包
    @GET("/room/lucky/bag/detail")
    fun getRoomRedPackageDetailList(
        @Header("V2") version: String = "v2",
        @Query("roomId") roomId: Long?,//房间id
        @Query("luckyBagsId") luckyBagsId: Long,//红包id
        @Query("pageNum") pageNum: Int,//第几页
        @Query("pageSize") pageSize: Int
    ): Observable<ServiceResult<RedPackageRecordInfo?>?>

    //获取房间内vipCar 用户
    @FormUrlEncoded
    @POST("/imroom/v1/getRoomVipMembersCar")
    fun getRoomVipMembersCar(
        @Header("V2") version: String = "v2",
        @Field("room_id") roomId: Long
    ): Observable<ServiceResult<List<UserInfo?>?>?>

    //访问过的房间列表
    @GET("/room/roomVisitRecord")
    fun getRoomVisitRecord(
        @Header("V2") version: String = "v2",
        @Query("uid") uid: Long?,
        @Query("pageNum") pageNo: Int?,
        @Query("pageSize") pageSize: Int?
    ): Observable<ServiceResult<List<HomeRoom?>?>?>

    //房间平台栏目
    @GET("/room/tag/list")
    fun getTagList(
        @Header("V2") version: String = "v2",
        @Query("uid") uid: Long?,
    ): Observable<ServiceResult<RoomTagList?>?>

    //获取新用户礼物包
    @FormUrlEncoded
    @POST("/user/receive/newUserGift")
    fun getTheNewUserPackage(
        @Field("uid") uid: Long,//用户id
        @Field("index") index: Int,//礼包序号
        @Header("V2") version: String = "v2",
    ): Observable<ServiceResult<Any?>?>

    //更新宣言
    @FormUrlEncoded
    @POST
    fun updateCpDeclaration(
        @Url url: String = "/user/cp/updateCpDeclaration",
        @Header("V2") version: String = "v2",
        @Field("uid") uid: Long?,         // 用户U卡
        @Field("targetUid") targetUid: Long?,         // 要修改宣言的用户
        @Field("declaration") declaration: String         // 要修改的宣言
    ): Observable<ServiceResult<Any?>?>

    //清空上麦队列
    @FormUrlEncoded
    @POST
    fun clearQueueUpMic(
        @Url url: String = "/room/clearQueueUpMic",
        @Header("V2") version: String = "v2",
        @Field("uid") uid: Long?,         // 用户U卡
        @Field("roomId") roomId: Long?,         // 房间U卡
    ): Observable<ServiceResult<Any?>?>

    //删除评论
    @FormUrlEncoded
    @POST("/moment/delPlayer")
    fun deleteDynamicComment(
        @Header("V2") version: String = "v2",
        @Field("momentId") dynamicInfoID: Long,         // 当前动态id
        @Field("playerId") dynamicInfoCommentID: Long         // 评论ID
    ): Observable<ServiceResult<Any?>?>

    //踢出房间成员
    @FormUrlEncoded
    @POST("/imroom/v1/kickMember")
    fun imRoomV1KickMember(
        @Header("V2") version: String = "v2",
        @Field("account") account: String, // 被踢的U卡
        @Field("room_id") roomID: Long, // 房间id
        @Field("type")
        type: Int, // 操作类型
        @Field("isErrorUser") errorUser: Int? = null,
    ): Observable<ServiceResult<Any?>?>


    //踢出违规用户
    @FormUrlEncoded
    @POST("/room/kickIllegalUser")
    fun kickIllegalUser(
        @Header("V2") version: String = "v2",
        @Field("uid") uid: Long, // 当前房管
        @Field("roomUid") roomID: Long, // 房间id
        @Field("roomType") type: Int, // 房间类型
        @Field("targetUid") targetUid: Long, // 要操作的用户
    ): Observable<ServiceResult<Any?>?>

    //隐藏动态
    @FormUrlEncoded
    @POST("/moment/hideMoment")
    fun hideDynamic(
        @Header("V2") version: String = "v2",
        @Field("momentId") momentId: Long         // 当前动态id
    ): Observable<ServiceResult<Any?>?>

    //关注或取消关注
    @FormUrlEncoded
    @POST("/fans/like")
    fun followUser(
        @Header("V2") version: String = "v2",
        @Field("likedUid") likedUid: Long,         // 用户U卡
        @Field("type") status: Int         // 类型
    ): Observable<ServiceResult<Any?>?>

    //检查弹窗活动
    @FormUrlEncoded
    @POST("/home/checkPopUpActivity")
    fun checkActivity(
        @Field("uid") uid: Long,
        @Field("check") check: Int,
        @Header("V2") version: String = "v2"
    ): Observable<ServiceResult<Any>>

    //更新房间公告
    @FormUrlEncoded
    @POST
    fun updateRoomAnnouncementInfo(
        @Header("V2") version: String = "v2",
        @Url url: String,
        @Field("roomUid") roomUid: Long,
        @Field("type") type: Int,
        @Field("roomNotice") roomNotice: String?,
        @Field("roomDesc") roomDesc: String?
    ): Observable<ServiceResult<RoomInfo?>>

    //更新房间麦位数
    @FormUrlEncoded
    @POST
    fun updateRoomMicNum(
        @Url url: String,
        @Header("V2") version: String = "v2",
        @Field("roomId") roomId: Long?,       // 房间U卡
        @Field("type") type: Int?,             // 类型
        @Field("micNum") micNum: Int
    ): Observable<ServiceResult<RoomInfo?>>

    //更新房间密码
    @FormUrlEncoded
    @POST
    fun updateRoomPwdInfo(
        @Header("V2") version: String = "v2",
        @Url url: String,
        @Field("roomUid") roomUid: Long,
        @Field("type") type: Int,
        @Field("roomPwd") roomPwd: String?
    ): Observable<ServiceResult<RoomInfo?>>

    //绑定Tikipay提现账户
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
    ): Observable<ServiceResult<Any?>>

    //couple 用户关系列表
    @GET("/user/cp/list")
    fun userCoupleList(
        @Query("targetUid") targetUid: Long,//目标用户id
        @Header("V2") version: String = "v2",
    ): Observable<ServiceResult<List<CoupleUserInfo>>>

    /**
     * Removes a couple relationship by posting passiveUid as a form field to /user/cp/del. The
     * result is typed Any, so callers learn only success or failure through the ServiceResult
     * wrapper. Because version comes first and is a String, a positional call such as
     * userCoupleRemove(uid) does not compile. Callers must write passiveUid = uid or pass the
     * version explicitly.
     */
    @FormUrlEncoded
    @POST("/user/cp/del")
    fun userCoupleRemove(
        @Header("V2") version: String = "v2",
        @Field("passiveUid") passiveUid: Long,//目标用户id
    ): Observable<ServiceResult<Any>>

}
