/*
 * Supplies the HTTP, WebSocket and H5 page addresses the app calls, each as a static string or a
 * static method. Most methods append a fixed path to the mutable JAVA_WEB_URL at call time, so
 * their result follows whichever server init(), initDevUri() or initProductUri() last selected,
 * and an address built before a switch keeps the old host. A few methods instead return a full
 * address with its own fixed host, a bare path with no host, or a URL with a runtime value
 * appended, such as a room id, VIP level, login ticket or language tag. The two static final page
 * constants are computed once when the class is initialized and do not follow a later server
 * switch.
 */
package com.pelridor.xchat_core;

import com.blankj.utilcode.util.LanguageUtils;
import com.pelridor.xchat_core.components.auth.IAuthCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.util.Locale;

import org.jetbrains.annotations.Nullable;

import app.storage.KeyValueStore;

/**
 * <p> 接口相关的http请求地址
 */
public class UriProvider {

    /**
     * Base address for most endpoints below. It is read on every call rather than captured, so
     * reassigning it in initDevUri() or initProductUri() redirects every JAVA_WEB_URL-based method
     * at once. Its starting value is the same one initProductUri() writes, so production is in
     * effect even if init() is never called.
     */
    public static String JAVA_WEB_URL = "https://www.server.example";

    /**
     * im服务器地址
     */
    public static String IM_SERVER_URL = "wss://im.server.example/";

    /** The test server's address, which initDevUri() switches to. */
    public static final String DEV_WEB_URL = "http://beta.dev-server.example";

    /**
     * Complete page address with its own host, returned unchanged by getLudoUrl(). Neither
     * initDevUri() nor initProductUri() writes to it, so it stays the same whichever server is
     * selected.
     */
    public static String LUDO_GAME_HOST_URL = "https://cdn.games.example/games/ludo2/index.html";

    /**
     * Computed once, when the class is initialized, from JAVA_WEB_URL's starting production value,
     * so a later initDevUri() does not change it. getLuckDrawRank() builds the same path at call
     * time and does follow the switch.
     */
    public static final String LUCK_DRAW_RANK = JAVA_WEB_URL + "/front/luckdrawRank/index.html";

    /**
     * Like LUCK_DRAW_RANK, this is fixed at class initialization from the production base, so it
     * keeps the production host even after initDevUri() has run.
     */
    @Nullable
    public static final String USER_MEDAL = JAVA_WEB_URL + "/front/medalRule/index.html";

    public static String PKCheck() {
        return JAVA_WEB_URL.concat("/pk/check");
    }

    public static String activeList() {
        return JAVA_WEB_URL.concat("/room/mic/activeList");
    }

    public static String addPhoto() {
        return JAVA_WEB_URL.concat("/photo/v2/upload");
    }

    public static String addTurntable() {
        return JAVA_WEB_URL.concat("/turn/establish");
    }

    public static String agree() {
        return JAVA_WEB_URL.concat("/user/friend/v1/agree");
    }

    public static String agreeJoinTeam() {
        return JAVA_WEB_URL.concat("/matchMaker/agreeJoinTeam");
    }

    /**
     * applies(), apply(), agree() and sent() all sit under /user/friend/v1. applies() and apply()
     * differ by a single letter but reach different paths, so a slip at a call site silently picks
     * the other endpoint.
     */
    public static String applies() {
        return JAVA_WEB_URL.concat("/user/friend/v1/applies");
    }

    public static String apply() {
        return JAVA_WEB_URL.concat("/user/friend/v1/apply");
    }

    public static String applyExitGroup() {
        return JAVA_WEB_URL.concat("/family/applyExitTeam");
    }

    public static String applyJoinGroup() {
        return JAVA_WEB_URL.concat("/family/applyJoinFamilyTeam");
    }

    public static String applyJoinGroupFromRoom() {
        return JAVA_WEB_URL.concat("/family/roomJoinFamilyTeam");
    }

    public static String applyWaitList() {
        return JAVA_WEB_URL.concat("/room/mic/applyWaitList");
    }

    public static String applyWaitQueue() {
        return JAVA_WEB_URL.concat("/room/mic/applyWaitQueue");
    }

    public static String attentionStatus() {
        return JAVA_WEB_URL.concat("/room/attention/saveOrCancel");
    }

    public static String audioRecordMsgStatus() {
        return JAVA_WEB_URL.concat("/chat/sendmsg/callback");
    }

    public static String bindPhone() {
        return JAVA_WEB_URL.concat("/user/bind/phone");
    }

    public static String bindWeixinWithdraw() {
        return JAVA_WEB_URL.concat("/withDraw/boundWeixin");
    }

    public static String binder() {
        return JAVA_WEB_URL.concat("/withDraw/bound");
    }

    public static String binderPhone() {
        return JAVA_WEB_URL.concat("/withDraw/phone");
    }

    public static String boundMailBox() {
        return JAVA_WEB_URL.concat("/withDraw/boundMailbox");
    }

    public static String buildNewGroup() {
        return JAVA_WEB_URL.concat("/family/createFamilyTeam");
    }

    public static String cancelPKMatching() {
        return JAVA_WEB_URL.concat("/pk/cancel");
    }

    public static String changeCarState() {
        return JAVA_WEB_URL.concat("/giftCar/use");
    }

    public static String changeEntryState() {
        return JAVA_WEB_URL.concat("/entryEffects/use");
    }

    public static String changeGold() {
        return JAVA_WEB_URL.concat("/withDraw/exchangeGold");
    }

    public static String changeHeadWearState() {
        return JAVA_WEB_URL.concat("/headwear/use");
    }

    public static String chatVipConfirm() {
        return JAVA_WEB_URL.concat("/chat/v1/vip/confirm");
    }

    public static String checkAttention() {
        return JAVA_WEB_URL.concat("/room/attention/checkAttentions");
    }

    public static String checkCode() {
        return JAVA_WEB_URL.concat("/withDraw/checkCode");
    }

    public static String checkFirstChat() {
        return JAVA_WEB_URL.concat("/user/chat/quick/sentence");
    }

    public static String checkJoinGroup() {
        return JAVA_WEB_URL.concat("/family/checkFamilyJoin");
    }

    /**
     * checkOrder() and checkOrderV2() reach separate paths that differ only by the trailing V2, so
     * moving a caller between them changes the server endpoint it talks to.
     */
    public static String checkOrder() {
        return JAVA_WEB_URL.concat("/google/check/order");
    }

    public static String checkOrderV2() {
        return JAVA_WEB_URL.concat("/google/check/orderV2");
    }

    public static String checkPushAuth() {
        return JAVA_WEB_URL.concat("/imroom/v1/checkPushAuth");
    }

    public static String checkPwd() {
        return JAVA_WEB_URL.concat("/user/checkPwd");
    }

    public static String checkRedPackageValue() {
        return JAVA_WEB_URL.concat("/redpack/v1/info");
    }

    public static String checkSmsCode() {
        return JAVA_WEB_URL.concat("/user/validateCode");
    }

    public static String checkUpdate() {
        return JAVA_WEB_URL.concat("/version/get");
    }

    public static String clientReport() {
        return JAVA_WEB_URL.concat("/client/report");
    }

    public static String closeRoom() {
        return JAVA_WEB_URL.concat("/room/close");
    }

    public static String closeTurntable() {
        return JAVA_WEB_URL.concat("/turn/stop");
    }

    public static String commentPlayerLike() {
        return JAVA_WEB_URL.concat("/moment/player/like");
    }

    public static String commitFeedback() {
        return JAVA_WEB_URL.concat("/feedback");
    }

    public static String deleteAttention() {
        return JAVA_WEB_URL.concat("/room/attention/delAttentions");
    }

    public static String deleteFriend() {
        return JAVA_WEB_URL.concat("/user/friend/v1/defriend");
    }

    public static String deleteLike() {
        return JAVA_WEB_URL.concat("/fans/fdelete");
    }

    public static String deletePhoto() {
        return JAVA_WEB_URL.concat("/photo/delPhoto");
    }

    public static String deleteRoomBgList() {
        return JAVA_WEB_URL.concat("/room/bg/delete");
    }

    public static String dissolveGroup() {
        return JAVA_WEB_URL.concat("/family/dissolveTeam");
    }

    public static String doRequestThirdLogin() {
        return JAVA_WEB_URL.concat("/acc/third/login");
    }

    /**
     * Ignores JAVA_WEB_URL and returns a fixed external host, so initDevUri() has no effect here.
     * code is appended without URL encoding: code "ab" gives "...index.html?code=ab", and a null
     * code produces the text "null".
     */
    public static String dragonKingWebUrl(String code) {
        return "https://cdn.partner-games.example/app/pro/gdsngl/index.html?code=" + code;
    }

    public static String dynamicTopicDetail() {
        return JAVA_WEB_URL.concat("/moment/topic/detail");
    }

    public static String editGroupInfo() {
        return JAVA_WEB_URL.concat("/family/editFamilyTeam");
    }

    /**
     * The '#' splits the address into a page under /build and a front-end route after it. The
     * fragment is not sent to the server, so the route is resolved by the page itself. /build and
     * /build_v are separate page bundles, and several methods differ only in which one they use.
     */
    public static String eggRule() {
        return JAVA_WEB_URL.concat("/build/index.html#/bomb");
    }

    public static String emptyRoomHandle() {
        return JAVA_WEB_URL.concat("/room/emptyRoomHandle");
    }

    public static String fetchRoomBlackList() {
        return JAVA_WEB_URL.concat("/imroom/v1/fetchRoomBlackList");
    }

    public static String fetchRoomManagers() {
        return JAVA_WEB_URL.concat("/imroom/v1/fetchRoomManagers");
    }

    public static String fetchRoomManagersNew() {
        return JAVA_WEB_URL.concat("/imroom/v1/fetchRoomManagersNew");
    }

    public static String fetchRoomMembers() {
        return JAVA_WEB_URL.concat("/imroom/v1/fetchRoomMembers");
    }

    /**
     * Despite the numeric suffix, this reaches the fetchRoomNoVipMembers path, which is different
     * from the paths of fetchRoomMembers() and fetchRoomMembersNew().
     */
    public static String fetchRoomMembers2() {
        return JAVA_WEB_URL.concat("/imroom/v1/fetchRoomNoVipMembers");
    }

    public static String fetchRoomMembersNew() {
        return JAVA_WEB_URL.concat("/imroom/v1/fetchRoomMembersNew");
    }

    /**
     * A plain endpoint path, while firstRechargeOfH5() below returns a '#' page route under
     * /build. The two addresses are not interchangeable.
     */
    public static String firstRecharge() {
        return JAVA_WEB_URL.concat("/charge/firstRecharge");
    }

    public static String firstRechargeOfH5() {
        return JAVA_WEB_URL.concat("/build/index.html#/firstRecharge");
    }

    public static String generateOrder() {
        return JAVA_WEB_URL.concat("/google/generate/order");
    }

    public static String getAlipayChannel() {
        return JAVA_WEB_URL.concat("/charge/getAliWebPayChannel");
    }

    public static String getAllFollowedUsers() {
        return JAVA_WEB_URL.concat("/fans/following");
    }

    public static String getAuthTicket() {
        return JAVA_WEB_URL.concat("/oauth/ticket");
    }

    public static String getAvgChattime() {
        return JAVA_WEB_URL.concat("/basicorder/avgchattime");
    }

    public static String getBackpackGiftList() {
        return JAVA_WEB_URL.concat("/gift/listPackage");
    }

    public static String getBillRecord() {
        return JAVA_WEB_URL.concat("/billrecord/v2/get");
    }

    public static String getBindInfo() {
        return JAVA_WEB_URL.concat("/user/bind/status");
    }

    public static String getBonusLists() {
        return JAVA_WEB_URL.concat("/user/invitation/bonus/list");
    }

    public static String getChargeList() {
        return JAVA_WEB_URL.concat("/chargeprod/list");
    }

    public static String getConfigUrl() {
        return JAVA_WEB_URL.concat("/client/configure");
    }

    public static String getCountryListData() {
        return JAVA_WEB_URL.concat("/client/countryV2");
    }

    public static String getDailyGiftPopup() {
        return JAVA_WEB_URL.concat("/chat/gift/popup");
    }

    public static String getDatingRecord() {
        return JAVA_WEB_URL.concat("/live/v1/getGuestDating");
    }

    public static String getFHDStateData() {
        return JAVA_WEB_URL.concat("/room/getRoomFhdList");
    }

    public static String getFamilyOnline() {
        return JAVA_WEB_URL.concat("/room/mic/getFamilyOnline");
    }

    public static String getFansFansList() {
        return JAVA_WEB_URL.concat("/fans/fanslist");
    }

    public static String getFerrisWheel() {
        return JAVA_WEB_URL + "/front/luckWheel/index.html";
    }

    public static String getFirstFamilyTeamJoin() {
        return JAVA_WEB_URL.concat("/family/getFirstFamilyTeamJoinByUid");
    }

    public static String getFriendListByGroup() {
        return JAVA_WEB_URL.concat("/fans/friend");
    }

    public static String getFruit() {
        return JAVA_WEB_URL + "/front/luckFruit/index.html";
    }

    public static String getGiftList() {
        return JAVA_WEB_URL.concat("/gift/listV3");
    }

    /**
     * getGiftRankList() and getGiftRankList2() differ only in queryByType versus queryByTypeV2.
     * getRoomConsumeList() reaches the plain /roomctrb/query path under the same prefix.
     */
    public static String getGiftRankList() {
        return JAVA_WEB_URL.concat("/roomctrb/queryByType");
    }

    public static String getGiftRankList2() {
        return JAVA_WEB_URL.concat("/roomctrb/queryByTypeV2");
    }

    public static String getGroupInfoByTid() {
        return JAVA_WEB_URL.concat("/family/v2/getFamilyByUidAndRoomId");
    }

    public static String getGroupList() {
        return JAVA_WEB_URL.concat("/family/getList");
    }

    /**
     * 每个人守护列表
     */
    public static String getGuardList() {
        return JAVA_WEB_URL.concat("/gift/v3/userReceiveGift");
    }

    public static String getGuestInfo() {
        return JAVA_WEB_URL.concat("/user/matchmaker/getGuestInfo");
    }

    public static String getGuestList() {
        return JAVA_WEB_URL.concat("/room/mic/getGuestList");
    }

    public static String getGuildInfo() {
        return JAVA_WEB_URL.concat("/guild/info");
    }

    public static String getGuildInvite() {
        return JAVA_WEB_URL.concat("/guild/app/invite");
    }

    public static String getGuildJoin() {
        return JAVA_WEB_URL.concat("/guild/join");
    }

    public static String getHomeRoomList() {
        return JAVA_WEB_URL.concat("/home/landingPage");
    }

    public static String getHomeV10Discover() {
        return JAVA_WEB_URL.concat("/home/v10/discover");
    }

    public static String getHotCountry() {
        return JAVA_WEB_URL.concat("/home/v10/hotCountry");
    }

    public static String getHotSearchMatchmaker() {
        return JAVA_WEB_URL.concat("/family/getHotMatchmaker");
    }

    public static String getInit() {
        return JAVA_WEB_URL.concat("/client/init");
    }

    public static String getInvitationLists() {
        return JAVA_WEB_URL.concat("/user/invitation/invitation/list");
    }

    public static String getInvite() {
        return JAVA_WEB_URL.concat("/front/invite/index.html");
    }

    public static String getInviteRule() {
        return JAVA_WEB_URL.concat("/front/invite/rule.html");
    }

    public static String getLiveRankList() {
        return JAVA_WEB_URL.concat("/live/rank");
    }

    public static String getLoginResourceUrl() {
        return JAVA_WEB_URL.concat("/oauth/token");
    }

    public static String getLotteryActivityPage() {
        return JAVA_WEB_URL.concat("/mm/luckdraw/index.html");
    }

    /**
     * Produces the same path as LUCK_DRAW_RANK but reads JAVA_WEB_URL at call time. After
     * initDevUri() it returns the test host, while the constant still holds the production one.
     */
    public static String getLuckDrawRank() {
        return JAVA_WEB_URL.concat("/front/luckdrawRank/index.html");
    }

    public static String getLuckyGiftDescriptionPop() {
        return JAVA_WEB_URL.concat("/build/index.html#/luckyGiftDescriptionPop");
    }

    /**
     * Returns the field itself rather than a path on JAVA_WEB_URL, so the result does not change
     * when the server is switched.
     */
    public static String getLudoUrl() {
        return LUDO_GAME_HOST_URL;
    }

    public static String getMatchmakerJoinTipList() {
        return JAVA_WEB_URL.concat("/matchMaker/joinTips");
    }

    public static String getMatchmakingData() {
        return JAVA_WEB_URL.concat("/room/mic/getMatchmakingData");
    }

    public static String getMedalDetail() {
        return JAVA_WEB_URL.concat("/medal/details");
    }

    /**
     * Medal listing and medal wearing (requestMedalWear()) use /title paths, while
     * getMedalDetail() and getMedalRank() use /medal paths. A change to one group does not carry
     * over to the other.
     */
    public static String getMedalList() {
        return JAVA_WEB_URL.concat("/title/getList");
    }

    public static String getMedalRank() {
        return JAVA_WEB_URL.concat("/medal/rank");
    }

    public static String getMemberList() {
        return JAVA_WEB_URL.concat("/family/getFamilyTeamJoin");
    }

    /**
     * Returns exactly the same address as getSMSCode(), since both map to /acc/sms. Changing that
     * path means updating both methods.
     */
    public static String getModifyPhoneSMS() {
        return JAVA_WEB_URL.concat("/acc/sms");
    }

    public static String getMyComeAcross() {
        return JAVA_WEB_URL.concat("/home/v10/myComeAcross");
    }

    /**
     * Differs from getPkRulePop() only in using the /build_v bundle instead of /build. Both end in
     * the same #/pkRule route.
     */
    public static String getPkInstructionUrl() {
        return JAVA_WEB_URL.concat("/build_v/index.html#/pkRule");
    }

    public static String getPkRulePop() {
        return JAVA_WEB_URL.concat("/build/index.html#/pkRule");
    }

    public static String getPowerRoomData() {
        return JAVA_WEB_URL.concat("/room/getPowerRoom");
    }

    /**
     * 隐私政策页面
     */
    public static String getPrivacyPolicyUrl() {
        // Hard-codes the production host instead of reading JAVA_WEB_URL, so this page stays on
        // production even after initDevUri().
        return "https://www.server.example/build/index.html#/policy";
    }

    public static String getPublicComment() {
        return JAVA_WEB_URL.concat("/moment/player/push");
    }

    public static String getRandomRoom() {
        return JAVA_WEB_URL.concat("/home/v10/getOnlineRoom");
    }

    public static String getRankList() {
        return JAVA_WEB_URL.concat("/allrank/geth5");
    }

    public static String getRecentVisitors() {
        return JAVA_WEB_URL.concat("/uservisitor/visitorRecord");
    }

    public static String getRechargeShareInfos() {
        return JAVA_WEB_URL.concat("/user/invitation/my/list");
    }

    public static String getRecommend() {
        return JAVA_WEB_URL.concat("/home/v10/recommend");
    }

    public static String getRedBagDialogType() {
        return JAVA_WEB_URL.concat("/activity/query");
    }

    public static String getRedBagList() {
        return JAVA_WEB_URL.concat("/redpacket/list");
    }

    public static String getRedPacket() {
        return JAVA_WEB_URL.concat("/statpacket/get");
    }

    public static String getRedWithdraw() {
        return JAVA_WEB_URL.concat("/redpacket/withdraw");
    }

    public static String getReplayCommentList() {
        return JAVA_WEB_URL.concat("/moment/info");
    }

    public static String getRoomBeautyStickerList() {
        return JAVA_WEB_URL.concat("/room/beauty/sticker/list");
    }

    /**
     * 获取房间图片列表
     */
    public static String getRoomBgList() {
        return JAVA_WEB_URL.concat("/room/bg/list");
    }

    public static String getRoomConsumeList() {
        return JAVA_WEB_URL.concat("/roomctrb/query");
    }

    public static String getRoomEggInfo() {
        return JAVA_WEB_URL.concat("/room/getDetonatingInfo");
    }

    public static String getRoomInfo() {
        return JAVA_WEB_URL.concat("/room/get");
    }

    public static String getRoomOwnerLiveFinishData() {
        return JAVA_WEB_URL.concat("/home/v10/getEndLiveInfo");
    }

    public static String getRoomPkInfo() {
        return JAVA_WEB_URL.concat("/room/roomPkInfo");
    }

    public static String getRoomPkList() {
        return JAVA_WEB_URL.concat("/room/pkvote/pkList");
    }

    /**
     * The query sits after '#', so it belongs to the front-end route, not the server request. For
     * example, roomId 42 and region "SA" give
     * ".../build_v/index.html#/roomContributors?roomId=42&region=SA". region is not encoded, and
     * null becomes "null".
     */
    public static String getRoomProfileContributorUrl(long roomId, String region) {
        return JAVA_WEB_URL.concat("/build_v/index.html#/roomContributors?roomId=" + roomId + "&region=" + region);
    }

    public static String getRoomProfileLevelUrl(long roomId) {
        return JAVA_WEB_URL.concat("/build_v/index.html#/roomLevel?roomId=" + roomId);
    }

    public static String getRoomRecommendList() {
        return JAVA_WEB_URL.concat("/room/leftSide/list");
    }

    public static String getRoomTagList() {
        return JAVA_WEB_URL.concat("/room/tag/all");
    }

    public static String getRouletteUrl() {
        return JAVA_WEB_URL + "/front/roulette/index.html";
    }

    public static String getSMSCode() {
        return JAVA_WEB_URL.concat("/acc/sms");
    }

    public static String getSeatUrl() {
        return JAVA_WEB_URL + "/front/luckChair/index.html";
    }

    public static String getSendSms() {
        return JAVA_WEB_URL.concat("/user/getSendSms");
    }

    public static String getSensitiveWordList() {
        return JAVA_WEB_URL.concat("/sensitiveWord/getByType");
    }

    public static String getShareRedPacket() {
        return JAVA_WEB_URL.concat("/usershare/save");
    }

    public static String getShareTaskSave() {
        return JAVA_WEB_URL.concat("/usershare/task/save");
    }

    public static String getSignInCoin() {
        return JAVA_WEB_URL.concat("/silvercoin/signInReceiveGift");
    }

    @Nullable
    public static String getSingleLiveMoment() {
        return JAVA_WEB_URL.concat("/build/index.html#/singleLiveMoment");
    }

    /**
     * getSmS() and getSms() differ only in letter case. They reach /withDraw/phoneCode here and
     * /withDraw/getSms below, so a case slip at a call site picks the other endpoint without any
     * compile error.
     */
    public static String getSmS() {
        return JAVA_WEB_URL.concat("/withDraw/phoneCode");
    }

    public static String getSms() {
        return JAVA_WEB_URL.concat("/withDraw/getSms");
    }

    public static String getThumbsupList() {
        return JAVA_WEB_URL.concat("/thumbsup/list");
    }

    public static String getTopUpBannerList() {
        return JAVA_WEB_URL.concat("/home/getBannerList");
    }

    public static String getTopUpUrgeToStayData() {
        return JAVA_WEB_URL.concat("/google/checkUserUnpaidOrder");
    }

    public static String getTurntableInfo() {
        return JAVA_WEB_URL.concat("/turn/details");
    }

    public static String getTurntableInit() {
        return JAVA_WEB_URL.concat("/turn/initial/information");
    }

    /**
     * 用户协议页面
     */
    public static String getUserAgreementUrl() {
        // As in getPrivacyPolicyUrl(), the host is part of the literal, so this page is served
        // from production whichever server init() selected.
        return "https://www.server.example/build/index.html#/service";
    }

    public static String getUserCoinRecord() {
        return JAVA_WEB_URL.concat("/silvercoin/getRecordInfo");
    }

    public static String getUserConfig() {
        return JAVA_WEB_URL.concat("/user/config/get");
    }

    public static String getUserGiftCar() {
        return JAVA_WEB_URL.concat("/giftCar/user/list");
    }

    public static String getUserHeadwear() {
        return JAVA_WEB_URL.concat("/headwear/user/list");
    }

    public static String getUserInfo() {
        return JAVA_WEB_URL.concat("/user/v3/get");
    }

    public static String getUserInfoListUrl() {
        return JAVA_WEB_URL.concat("/user/list");
    }

    public static String getUserRoom() {
        return JAVA_WEB_URL.concat("/userroom/get");
    }

    public static String getUserTaskInfo() {
        return JAVA_WEB_URL.concat("/silvercoin/getMissionInfo");
    }

    /**
     * Returns a /front index.html page address, not a data endpoint like getUserTaskInfo(),
     * although both relate to tasks.
     */
    public static String getUserTaskOfDaily() {
        return JAVA_WEB_URL.concat("/front/everyTaskNew/index.html");
    }

    /**
     * The plain VIP page route. getVipDetailUrl(int) calls this and, for a non-zero level, adds a
     * vip query after it.
     */
    public static String getVipDetailUrl() {
        return JAVA_WEB_URL.concat("/build_v/index.html#/vip");
    }

    public static String getWalletInfos() {
        return JAVA_WEB_URL.concat("/purse/query");
    }

    public static String getWechatChannel() {
        return JAVA_WEB_URL.concat("/charge/joinpay/getConf");
    }

    /**
     * 获取提现信息
     */
    public static String getWithdrawInfo() {
        return JAVA_WEB_URL.concat("/withDraw/exchange");
    }

    public static String getWithdrawList() {
        return JAVA_WEB_URL.concat("/withDraw/findList");
    }

    public static String getlockMicroPhone() {
        return JAVA_WEB_URL.concat("/room/mic/lockpos");
    }

    /**
     * 获取礼物墙
     */
    public static String giftWall() {
        return JAVA_WEB_URL.concat("/giftwall/get");
    }

    /**
     * Fixed external host with the current login ticket appended. The ticket is fetched from the
     * auth core on every call, so the result changes whenever the ticket does. The ticket is added
     * without URL encoding.
     */
    public static String greedyWebUrl() {
        return "https://games.server.example/app-web/foodTurntable/?ver=v1.0.0&code="
                + CoreManager.getCore(IAuthCore.class).getTicket();
    }

    public static String guardianAngel() {
        return JAVA_WEB_URL.concat("/user/guardian/angel");
    }

    public static String guardianList() {
        return JAVA_WEB_URL.concat("/user/guardian/v1/rank/list");
    }

    public static String hideDeleteCommentInfo() {
        return JAVA_WEB_URL.concat("/moment/hideMoment");
    }

    public static String hostTask() {
        return JAVA_WEB_URL.concat("/build/index.html#/hostTask");
    }

    /**
     * 调试包按本地配置的环境选择服务器，其余情况使用正式服务器
     */
    public static void init(boolean debug) {
        // Because the endpoint methods read JAVA_WEB_URL and IM_SERVER_URL at call time, this
        // should run before any address is built. Strings built earlier keep whatever host was set
        // then.
        if (debug) {
            // Only a stored app_environment of exactly 0 selects the test server. Any other value,
            // such as 1, falls to the else branch and selects production.
            if (KeyValueStore.getInt("app_environment") == 0) {
                initDevUri();
            } else {
                initProductUri();
            }
        } else {
            // Release builds never read app_environment, so a leftover debug setting cannot point
            // them at the test server.
            initProductUri();
        }
    }

    /**
     * Rewrites both the HTTP base and the IM socket address. LUDO_GAME_HOST_URL, the two final
     * page constants and the hard-coded page methods keep their production hosts.
     */
    public static void initDevUri() {
        JAVA_WEB_URL = DEV_WEB_URL;
        IM_SERVER_URL = "ws://203.0.113.10:3016/";
    }

    /**
     * Writes back the same values the fields start with. Calling this after initDevUri() restores
     * production for every method that reads the fields at call time.
     */
    public static void initProductUri() {
        JAVA_WEB_URL = "https://www.server.example";
        IM_SERVER_URL = "wss://im.server.example/";
    }

    /**
     * Only returns an address; it performs no initialization itself.
     */
    public static String initTuringSDK() {
        return JAVA_WEB_URL.concat("/acc/user/turingShield");
    }

    public static String invitationCodeCheck() {
        return JAVA_WEB_URL.concat("/user/invitation/check/code");
    }

    public static String inviteEnterRoom() {
        return JAVA_WEB_URL.concat("/room/mic/requestNoRoomUser");
    }

    public static String inviteJoinTeam() {
        return JAVA_WEB_URL.concat("/matchMaker/inviteJoinTeam");
    }

    public static String inviteUpMicroOnVideoRoom() {
        return JAVA_WEB_URL.concat("/room/mic/passmic");
    }

    public static String isLike() {
        return JAVA_WEB_URL.concat("/fans/islike");
    }

    public static String isPhones() {
        return JAVA_WEB_URL.concat("/user/isBindPhone");
    }

    public static String joinTurntable() {
        return JAVA_WEB_URL.concat("/turn/add");
    }

    public static String kickGuest() {
        return JAVA_WEB_URL.concat("/live/kick/guest");
    }

    public static String kickIllegalAll() {
        return JAVA_WEB_URL.concat("/room/kickIllegalAll");
    }

    public static String kickMember() {
        return JAVA_WEB_URL.concat("/imroom/v1/kickMember");
    }

    public static String kickMembers() {
        return JAVA_WEB_URL.concat("/imroom/v1/kickMembers");
    }

    public static String kickUserOutGroup() {
        return JAVA_WEB_URL.concat("/family/kickOutTeam");
    }

    public static String listRecord() {
        return JAVA_WEB_URL.concat("/moment/listRecord");
    }

    public static String lockLoves() {
        return JAVA_WEB_URL.concat("/user/lock/lovers");
    }

    public static String logout() {
        return JAVA_WEB_URL.concat("/acc/logout");
    }

    /**
     * 按当前语言选择页面的 lang 参数，默认英文
     */
    public static String luckyFruitWebUrl(String code) {
        // Matching uses only the language part of the system locale, case-insensitively, and
        // ignores the country. Portuguese in Portugal still yields pt-BR, and French matches no
        // branch and keeps en-US. The isEnglish check only skips the comparisons, since English
        // would end at en-US anyway.
        Locale locale = LanguageUtils.getSystemLanguage();
        boolean isEnglish = "en".equalsIgnoreCase(locale.getLanguage());
        String lang = "en-US";
        if (!isEnglish) {
            if ("ar".equalsIgnoreCase(locale.getLanguage())) {
                lang = "ar-EG";
            } else if ("in".equalsIgnoreCase(locale.getLanguage())) {
                lang = "id-ID";
            } else if ("pt".equalsIgnoreCase(locale.getLanguage())) {
                lang = "pt-BR";
            } else if ("ru".equalsIgnoreCase(locale.getLanguage())) {
                lang = "ru-RU";
            } else if ("es".equalsIgnoreCase(locale.getLanguage())) {
                lang = "es-ES";
            }
        }
        // code is appended without URL encoding, ahead of lang. For example, code "x1" on an
        // Arabic system gives "...luckyfruit/index.html?code=x1&lang=ar-EG".
        return "https://cdn.partner-games.example/app/pro/luckyfruit/index.html?code=" + code + "&lang=" + lang;
    }

    public static String markBlackList() {
        return JAVA_WEB_URL.concat("/imroom/v1/markChatRoomBlackList");
    }

    public static String markChatRoomManager() {
        return JAVA_WEB_URL.concat("/imroom/v1/markChatRoomManager");
    }

    public static String modifyBinderNewPhone() {
        return JAVA_WEB_URL.concat("/user/replace");
    }

    public static String modifyBinderPhone() {
        return JAVA_WEB_URL.concat("/user/confirm");
    }

    /**
     * modifyPsw() and modifyPwd() have near-identical names but reach different paths, /acc/setPsw
     * here and /user/modifyPwd below.
     */
    public static String modifyPsw() {
        return JAVA_WEB_URL.concat("/acc/setPsw");
    }

    public static String modifyPwd() {
        return JAVA_WEB_URL.concat("/user/modifyPwd");
    }

    public static String openRoom() {
        return JAVA_WEB_URL.concat("/room/open");
    }

    public static String operateMicroPhone() {
        return JAVA_WEB_URL.concat("/room/mic/lockmic");
    }

    public static String postDeleteCommentInfo() {
        return JAVA_WEB_URL.concat("/moment/delMoment");
    }

    public static String postRoomBg() {
        return JAVA_WEB_URL.concat("/room/bg/custom");
    }

    public static String praise() {
        return JAVA_WEB_URL.concat("/fans/like");
    }

    public static String publishDynamic() {
        return JAVA_WEB_URL.concat("/moment/push");
    }

    public static String receiveDailyGift() {
        return JAVA_WEB_URL.concat("/chat/gift/receive");
    }

    public static String receiveNewUserGift() {
        return JAVA_WEB_URL.concat("/user/receive/giftPkg");
    }

    public static String receiveRedPackage() {
        return JAVA_WEB_URL.concat("/redpack/v1/getRedPack");
    }

    public static String receiveRedPackageHistoryRecord() {
        return JAVA_WEB_URL.concat("/redpack/v1/redPackInfo");
    }

    public static String receiveTaskCoin() {
        return JAVA_WEB_URL.concat("/silvercoin/receiveSilverCoin");
    }

    /**
     * 获取上下麦奖励
     */
    public static String receiveUpMicAward() {
        return JAVA_WEB_URL.concat("/room/mic/receiveUpMicAward");
    }

    public static String recordHuaweiPayByCancel() {
        return JAVA_WEB_URL.concat("/huawei/huaweiUnPaid");
    }

    public static String removeStageAttention() {
        return JAVA_WEB_URL.concat("");
    }

    public static String removeWaitQueue() {
        return JAVA_WEB_URL.concat("/room/mic/removeWaitQueue");
    }

    public static String reportSafetyCheckResult() {
        return JAVA_WEB_URL.concat("/client/security/saveInfo");
    }

    public static String reportUserUrl() {
        return JAVA_WEB_URL.concat("/user/report/save");
    }

    public static String requestAlipayRechargeResult() {
        return JAVA_WEB_URL.concat("/charge/checkApply");
    }

    public static String requestCharge() {
        return JAVA_WEB_URL.concat("/charge/apply");
    }

    public static String requestExchange() {
        return JAVA_WEB_URL.concat("/withDraw/v2/withDrawCash");
    }

    public static String requestGuideWithdraw() {
        return JAVA_WEB_URL.concat("/guide/withdraw.html");
    }

    public static String requestHCCharge() {
        return JAVA_WEB_URL.concat("/charge/payH5");
    }

    public static String requestMedalWear() {
        return JAVA_WEB_URL.concat("/title/wear");
    }

    public static String requestRecommendList() {
        return JAVA_WEB_URL.concat("/moment/list/online");
    }

    public static String requestWechatHJRechargeResult() {
        return JAVA_WEB_URL.concat("/charge/joinpay/app/apply");
    }

    public static String roomAttention() {
        return JAVA_WEB_URL.concat("/room/attention/attentions");
    }

    public static String roomBanned() {
        return JAVA_WEB_URL.concat("/room/bannedToPost");
    }

    /**
     * Returns a relative path, "/room/cleanRoomCharm", with no scheme or host. Unlike the
     * JAVA_WEB_URL methods, its result does not follow initDevUri() or initProductUri().
     */
    public static String roomCharmClear() {
        return "/room/cleanRoomCharm";
    }

    public static String roomLevelRewardWebUrl() {
        return JAVA_WEB_URL.concat("/front/level/index.html");
    }

    /**
     * Same host-less form as roomCharmClear(). The create, detail, grab and get methods share the
     * /room/lucky/bag prefix, so moving that prefix means editing all four.
     */
    public static String roomRedPackageCreate() {
        return "/room/lucky/bag/create";
    }

    public static String roomRedPackageDetail() {
        return "/room/lucky/bag/detail";
    }

    public static String roomRedPackageGrab() {
        return "/room/lucky/bag/grab";
    }

    public static String roomRedPackageInit() {
        return "/room/lucky/bag/get";
    }

    public static String roomSearch() {
        return JAVA_WEB_URL.concat("/search/room");
    }

    public static String saveGuestInfo() {
        return JAVA_WEB_URL.concat("/user/matchmaker/saveGuestInfo");
    }

    public static String saveUserConfig() {
        return JAVA_WEB_URL.concat("/user/config/save");
    }

    public static String searchGroupList() {
        return JAVA_WEB_URL.concat("/family/queryByKeyWord");
    }

    public static String searchUserInfo() {
        return JAVA_WEB_URL.concat("/search/user");
    }

    public static String sendDailyGift() {
        return JAVA_WEB_URL.concat("/chat/gift/send");
    }

    /**
     * The name says V3, but the path is /gift/sendV10. sendWholeGiftV3() likewise reaches
     * /gift/sendWholeMicroV10.
     */
    public static String sendGiftV3() {
        return JAVA_WEB_URL.concat("/gift/sendV10");
    }

    public static String sendRedPackage() {
        return JAVA_WEB_URL.concat("/redpack/v1/sendRedPack");
    }

    public static String sendWeChat() {
        return JAVA_WEB_URL.concat("/room/send/wechat");
    }

    public static String sendWholeGiftV3() {
        return JAVA_WEB_URL.concat("/gift/sendWholeMicroV10");
    }

    public static String sent() {
        return JAVA_WEB_URL.concat("/user/friend/v1/sent");
    }

    public static String setBannedMute() {
        return JAVA_WEB_URL.concat("/family/setBanned");
    }

    public static String setPassWord() {
        return JAVA_WEB_URL.concat("/user/setPwd");
    }

    public static String slyderHttpUrl() {
        return JAVA_WEB_URL.concat("/front/slyder/index.html");
    }

    public static String startPK() {
        return JAVA_WEB_URL.concat("/pk/confirm");
    }

    public static String startPKMatching() {
        return JAVA_WEB_URL.concat("/pk/match");
    }

    public static String startTurntable() {
        return JAVA_WEB_URL.concat("/turn/start");
    }

    public static String thirdBind() {
        return JAVA_WEB_URL.concat("/acc/setThird");
    }

    public static String thumbsupSave() {
        return JAVA_WEB_URL.concat("/thumbsup/save");
    }

    public static String topGuest() {
        return JAVA_WEB_URL.concat("/live/top/guest");
    }

    public static String updateByAdimin() {
        return JAVA_WEB_URL.concat("/room/updateByAdmin");
    }

    public static String updateRoomInfo() {
        return JAVA_WEB_URL.concat("/room/update");
    }

    public static String updateUserInfo() {
        return JAVA_WEB_URL.concat("/user/update");
    }

    public static String uploadHuaWeiOrderInfo() {
        return JAVA_WEB_URL.concat("/huawei/confirm");
    }

    public static String uploadLogFile() {
        return JAVA_WEB_URL.concat("/client/log/upload");
    }

    public static String userCommentLike() {
        return JAVA_WEB_URL.concat("/moment/like");
    }

    public static String userCommentList() {
        return JAVA_WEB_URL.concat("/moment/list");
    }

    public static String userCommentReport() {
        return JAVA_WEB_URL.concat("/moment/report");
    }

    public static String userIndexDynamic() {
        return JAVA_WEB_URL.concat("/moment/index");
    }

    public static String userRoomIn() {
        return JAVA_WEB_URL.concat("/userroom/in");
    }

    public static String userTopicList() {
        return JAVA_WEB_URL.concat("/moment/topic/list");
    }

    public static String visitRecord() {
        return JAVA_WEB_URL.concat("/user/visit");
    }

    public static String voteTopic() {
        return JAVA_WEB_URL.concat("/moment/topic/select");
    }

    /**
     * A '#' route in the /build_v bundle, so the week-star page is chosen by the front end after
     * the page loads.
     */
    public static String weekRankOfH5() {
        return JAVA_WEB_URL.concat("/build_v/index.html#/weekStar");
    }

    /**
     * Overload of the no-argument getVipDetailUrl(), reusing its route so both stay in step if the
     * base path changes.
     */
    public static String getVipDetailUrl(int level) {
        String url = getVipDetailUrl();
        if (level == 0) {
            return url;
        } else {
            return url + "?vip=" + level;
        }
    }
}
