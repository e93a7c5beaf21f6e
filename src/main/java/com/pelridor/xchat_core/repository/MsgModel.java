/*
 * Builds and sends HTTP requests for chat, friend, family-group, guest and gift features. Each
 * method fills a string parameter map and passes it, with an endpoint from UriProvider, to the
 * inherited getRequest/postRequest helpers or straight to OkHttpManager. A map starts either from
 * getDefaultParams or from CommonParamUtil.buildCommonParams plus the current uid and ticket read
 * from IAuthCore. Most methods hand the caller's callback through unchanged. getMemberList,
 * getHotSearchMatchmaker and sendGift wrap it to reshape the server result before the caller sees
 * it. The class holds no fields, so no state carries over between calls.
 */
package com.pelridor.xchat_core.repository;

import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.bean.FriendStateInfo;
import com.pelridor.xchat_core.bean.GiftInfo;
import com.pelridor.xchat_core.bean.GiftReceiveInfo;
import com.pelridor.xchat_core.bean.MemberInfo;
import com.pelridor.xchat_core.bean.TextActiveInfo;
import com.pelridor.xchat_core.bean.UserInfo;
import com.pelridor.xchat_core.components.auth.IAuthCore;
import com.pelridor.xchat_core.components.pay.IPayCore;
import com.pelridor.xchat_core.components.user.IUserCore;
import com.pelridor.xchat_core.net.OkHttpManager;
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.nim_attachment.NimGiftAttachment;
import com.pelridor.xchat_core.nim_attachment.NimGiveGiftAttachment;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.util.CommonParamUtil;
import com.minevo.mobile.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.net.callback.DataCallBack;

import util.CollectionUtils;

import app.storage.LongParser;
import app.storage.StringUtils;

public class MsgModel extends BaseMvpModel {
    public MsgModel() {
    }

    /**
     * Sends orderNo under the key "fromUid" and giftId, as decimal text, under "sendUuid". The
     * request keys do not match the parameter names, so callers must pass the values the endpoint
     * expects for those keys.
     */
    public void receiveGift(String orderNo, long giftId, HttpRequestCallBack callBack) {
        Map<String, String> params = getDefaultParams();
        params.put("fromUid", orderNo);
        params.put("sendUuid", String.valueOf(giftId));
        postRequest(UriProvider.receiveDailyGift(), params, callBack);
    }

    /**
     * Pages the friend list ten entries at a time. pageNo is sent exactly as given, with no check
     * on its range.
     */
    public void getFriendUserList(int pageNo, HttpRequestCallBack callBack) {
        Map<String, String> params = CommonParamUtil.buildCommonParams();
        params.put("ticket", CoreManager.i(IAuthCore.class).getTicket());
        params.put("uid", String.valueOf(CoreManager.i(IAuthCore.class).getCurrentUid()));
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(10));
        getRequest(UriProvider.getFriendListByGroup(), params, callBack);
    }

    /**
     * The groupId argument goes out under the key "familyId", which the other family methods here
     * also use.
     */
    public void exitGroup(int groupId, HttpRequestCallBack callback) {
        Map<String, String> params = CommonParamUtil.buildCommonParams();
        params.put("uid", String.valueOf(CoreManager.i(IAuthCore.class).getCurrentUid()));
        params.put("ticket", CoreManager.i(IAuthCore.class).getTicket());
        params.put("familyId", String.valueOf(groupId));
        postRequest(UriProvider.applyExitGroup(), params, callback);
    }

    /**
     * Requests twenty members per page. For page 1 it inserts label rows into the list before the
     * wrapped callback sees it. Other pages are passed through as received.
     */
    public void getMemberList(int familyId, int pageNum, DataCallBack<List<MemberInfo>> dataCallBack) {
        Map<String, String> params = CommonParamUtil.buildCommonParams();
        params.put("uid", String.valueOf(CoreManager.i(IAuthCore.class).getCurrentUid()));
        params.put("ticket", CoreManager.i(IAuthCore.class).getTicket());
        params.put("pageSize", String.valueOf(20));
        params.put("familyId", String.valueOf(familyId));
        params.put("pageNum", String.valueOf(pageNum));
        getRequest("familyTeamJoinDTOS", UriProvider.getMemberList(), params, new HttpRequestCallBack<List<MemberInfo>>() {
            @Override
            public void onSuccess(String message, List<MemberInfo> response) {
                // Both branches turn an empty or null page into a failure with code -1 and the
                // no-more-data string. A caller paging forward can therefore stop on onFail
                // instead of an empty success.
                if (pageNum == 1) {
                    if (CollectionUtils.isNotEmpty(response)) {
                        if (response.size() > 1) {
                            // The response list must be mutable for these add calls. The member
                            // label goes in only when at least one entry follows the first one.
                            response.add(1, new MemberInfo((byte) 1, StringUtils.getStringRes(R.string.s_group_member)));
                        }
                        // Trace: [A, B, C] becomes [ownerLabel, A, memberLabel, B, C], and [A]
                        // becomes [ownerLabel, A]. The member label is inserted first so that
                        // index 1 still falls after A. Reversing the two adds would put both
                        // labels ahead of A.
                        response.add(0, new MemberInfo((byte) 1, StringUtils.getStringRes(R.string.s_group_owner)));
                        dataCallBack.onSuccess(response);
                    } else {
                        dataCallBack.onFail(-1, StringUtils.getStringRes(R.string.s_no_more_data));
                    }
                } else {
                    if (CollectionUtils.isNotEmpty(response)) {
                        dataCallBack.onSuccess(response);
                    } else {
                        dataCallBack.onFail(-1, StringUtils.getStringRes(R.string.s_no_more_data));
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // The server's code is kept, but its message is replaced with the generic
                // network-failure string resource.
                dataCallBack.onFail(code, StringUtils.getStringRes(R.string.s_network_connection_failed));
            }
        });
    }

    public void dissolveGroup(int familyId, HttpRequestCallBack<Object> callback) {
        Map<String, String> params = CommonParamUtil.buildCommonParams();
        params.put("uid", String.valueOf(CoreManager.i(IAuthCore.class).getCurrentUid()));
        params.put("ticket", CoreManager.i(IAuthCore.class).getTicket());
        params.put("familyId", String.valueOf(familyId));
        postRequest(UriProvider.dissolveGroup(), params, callback);
    }

    /**
     * The member being removed goes out under "operatorUid", and the acting current user goes
     * under "uid".
     */
    public void kickUserOutGroup(long memberUid, int familyId, HttpRequestCallBack callback) {
        Map<String, String> params = CommonParamUtil.buildCommonParams();
        params.put("uid", String.valueOf(CoreManager.i(IAuthCore.class).getCurrentUid()));
        params.put("ticket", CoreManager.i(IAuthCore.class).getTicket());
        params.put("operatorUid", String.valueOf(memberUid));
        params.put("familyId", String.valueOf(familyId));
        postRequest(UriProvider.kickUserOutGroup(), params, callback);
    }

    /**
     * Sent as a GET, with the target id under "friendUid".
     */
    public void apply(long param, HttpRequestCallBack callback) {
        Map<String, String> params = CommonParamUtil.buildCommonParams();
        params.put("uid", String.valueOf(CoreManager.i(IAuthCore.class).getCurrentUid()));
        params.put("ticket", CoreManager.i(IAuthCore.class).getTicket());
        params.put("friendUid", String.valueOf(param));
        getRequest(UriProvider.apply(), params, callback);
    }

    /**
     * param goes out as "friendId", and status is forwarded as a plain number with no mapping.
     */
    public void agree(long param, int status, HttpRequestCallBack callback) {
        Map<String, String> params = CommonParamUtil.buildCommonParams();
        params.put("uid", String.valueOf(CoreManager.i(IAuthCore.class).getCurrentUid()));
        params.put("ticket", CoreManager.i(IAuthCore.class).getTicket());
        params.put("friendId", String.valueOf(param));
        params.put("status", String.valueOf(status));
        getRequest(UriProvider.agree(), params, callback);
    }

    public void applies(boolean isApply, int pageNum, int pageSize, HttpRequestCallBack callback) {
        Map<String, String> params = CommonParamUtil.buildCommonParams();
        params.put("uid", String.valueOf(CoreManager.i(IAuthCore.class).getCurrentUid()));
        params.put("ticket", CoreManager.i(IAuthCore.class).getTicket());
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        // isApply true queries UriProvider.applies() and false queries UriProvider.sent(). Both
        // use the same uid, ticket and paging keys.
        getRequest(isApply ? UriProvider.applies() : UriProvider.sent(), params, callback);
    }

    public void commitReport(int type, String reportUid, int reportType, HttpRequestCallBack<Object> callBack) {
        Map<String, String> params = CommonParamUtil.buildCommonParams();
        // The reportUid argument is sent under the key "uid", while the current user's id is sent
        // under "reportUid" below.
        params.put("uid", reportUid);
        params.put("type", String.valueOf(type));
        params.put("reportType", String.valueOf(reportType));
        UserInfo userInfo = CoreManager.i(IUserCore.class).getCacheLoginUserInfo();
        // When no logged-in user is cached, an empty phone number is sent instead of skipping the
        // report.
        params.put("phoneNo", userInfo != null ? userInfo.getPhone() : "");
        params.put("reportUid", String.valueOf(CoreManager.i(IAuthCore.class).getCurrentUid()));
        // This request is posted through OkHttpManager directly, not through the inherited
        // postRequest.
        OkHttpManager.getInstance().doPostRequest(UriProvider.reportUserUrl(), params, callBack);
    }

    public void buildNewGroup(String logoUrl, String groupName, String groupNotice, HttpRequestCallBack<Object> callBack) {
        Map<String, String> params = CommonParamUtil.buildCommonParams();
        params.put("uid", String.valueOf(CoreManager.i(IAuthCore.class).getCurrentUid()));
        params.put("ticket", CoreManager.i(IAuthCore.class).getTicket());
        // A null or empty logo URL leaves the "logo" key out entirely. Name and notice are always
        // put into the map.
        if (StringUtils.isNotEmpty(logoUrl)) {
            params.put("logo", logoUrl);
        }
        params.put("name", groupName);
        params.put("notice", groupNotice);
        postRequest(UriProvider.buildNewGroup(), params, callBack);
    }

    /**
     * Hits the same endpoint as getFriendUserList but adds "targetErbanNo" and uses pages of 20
     * instead of 10. String.valueOf turns a null groupId into the text "null".
     */
    public void searchFriendUser(int pageNo, String groupId, HttpRequestCallBack callBack) {
        Map<String, String> params = CommonParamUtil.buildCommonParams();
        params.put("ticket", CoreManager.i(IAuthCore.class).getTicket());
        params.put("uid", String.valueOf(CoreManager.i(IAuthCore.class).getCurrentUid()));
        params.put("pageNo", String.valueOf(pageNo));
        params.put("targetErbanNo", String.valueOf(groupId));
        params.put("pageSize", String.valueOf(20));
        getRequest(UriProvider.getFriendListByGroup(), params, callBack);
    }

    public void checkJoinGroup(int familyId, HttpRequestCallBack callback) {
        Map<String, String> params = CommonParamUtil.buildCommonParams();
        params.put("ticket", CoreManager.i(IAuthCore.class).getTicket());
        params.put("uid", String.valueOf(CoreManager.i(IAuthCore.class).getCurrentUid()));
        params.put("familyId", String.valueOf(familyId));
        getRequest(UriProvider.checkJoinGroup(), params, callback);
    }

    /**
     * The byte mute flag is sent as its decimal value, for example (byte) 1 becomes "1". The
     * affected user goes out as "operatorUid".
     */
    public void setUserMute(byte mute, int familyId, long userId, HttpRequestCallBack callBack) {
        Map<String, String> params = CommonParamUtil.buildCommonParams();
        params.put("ticket", CoreManager.i(IAuthCore.class).getTicket());
        params.put("uid", String.valueOf(CoreManager.i(IAuthCore.class).getCurrentUid()));
        params.put("operatorUid", String.valueOf(userId));
        params.put("familyId", String.valueOf(familyId));
        params.put("mute", String.valueOf(mute));
        postRequest(UriProvider.setBannedMute(), params, callBack);
    }

    /**
     * The uid argument is sent under "reqUid" on top of the default parameters.
     */
    public void checkInviteJoinTeam(String uid, HttpRequestCallBack callBack) {
        Map<String, String> params = getDefaultParams();
        params.put("reqUid", uid);
        postRequest(UriProvider.inviteJoinTeam(), params, callBack);
    }

    public void operatorJoinTeam(String inviteUuid, boolean isAgree, HttpRequestCallBack callBack) {
        // type: 1 同意, 0 不同意
        Map<String, String> params = getDefaultParams();
        params.put("type", isAgree ? "1" : "0");
        params.put("inviteUuid", inviteUuid);
        postRequest(UriProvider.agreeJoinTeam(), params, callBack);
    }

    /**
     * isInvite is forwarded unchanged as an int under "isInviteJoinFamily".
     */
    public void applyJoinGroup(int familyId, int isInvite, HttpRequestCallBack callBack) {
        Map<String, String> params = CommonParamUtil.buildCommonParams();
        params.put("uid", String.valueOf(CoreManager.i(IAuthCore.class).getCurrentUid()));
        params.put("ticket", CoreManager.i(IAuthCore.class).getTicket());
        params.put("isInviteJoinFamily", String.valueOf(isInvite));
        params.put("familyId", String.valueOf(familyId));
        postRequest(UriProvider.applyJoinGroup(), params, callBack);
    }

    /**
     * The server returns UserInfo records, and the wrapper reduces them to a list holding only
     * their nicknames.
     */
    public void getHotSearchMatchmaker(final DataCallBack<List<String>> callBack) {
        Map<String, String> param = CommonParamUtil.buildCommonParams();
        param.put("uid", String.valueOf(CoreManager.i(IAuthCore.class).getCurrentUid()));
        param.put("ticket", CoreManager.i(IAuthCore.class).getTicket());
        getRequest(UriProvider.getHotSearchMatchmaker(), param, new HttpRequestCallBack<List<UserInfo>>() {
            @Override
            public void onFailure(int code, String msg) {
                callBack.onFail(code, msg);
            }

            @Override
            public void onSuccess(String message, List<UserInfo> response) {
                // Both branches below call onSuccess. A null or empty response yields a null list
                // rather than an empty one, so callers must null-check.
                List<String> nick = null;
                if (CollectionUtils.isNotEmpty(response)) {
                    nick = new ArrayList<>();
                    // Nicknames keep the server's order, with one entry per user, exactly as
                    // getNick returns it.
                    for (final UserInfo userInfo : response) {
                        nick.add(userInfo.getNick());
                    }
                    callBack.onSuccess(nick);
                } else {
                    callBack.onSuccess(nick);
                }
            }
        });
    }

    /**
     * The group id text is sent under the key "roomId".
     */
    public void onRequestGroupInfoByTid(String tId, HttpRequestCallBack callBack) {
        Map<String, String> param = getDefaultParams();
        param.put("roomId", tId);
        getRequest(UriProvider.getGroupInfoByTid(), param, callBack);
    }

    public void checkStatus(String id, HttpRequestCallBack<FriendStateInfo> callBack) {
        Map<String, String> param = getDefaultParams();
        param.put("check", "1");
        param.put("friendUid", id);
    }

    public void getMatchmakerJoinTipList(HttpRequestCallBack<List<TextActiveInfo>> callBack) {
        Map<String, String> param = getDefaultParams();
        getRequest(UriProvider.getMatchmakerJoinTipList(), param, callBack);
    }

    /**
     * Posts a single gift to uid. On success it builds, but does not send, a P2P custom NIM
     * message describing the gift, and returns that message through callBack.
     */
    public void sendGift(final String uid, final GiftInfo giftInfo, final DataCallBack<IMMessage> callBack) {
        Map<String, String> param = getDefaultParams();
        param.put("giftId", String.valueOf(giftInfo.getGiftId()));
        param.put("targetUid", String.valueOf(uid));
        param.put("giftNum", String.valueOf(1));
        param.put("type", "2");
        // The endpoint depends on the purse count. For example, getUserGiftPurseNum() of 0 posts
        // to sendGiftV3, and 3 posts to sendDailyGift. The same test below picks the attachment
        // type.
        postRequest(giftInfo.getUserGiftPurseNum() <= 0 ? UriProvider.sendGiftV3() : UriProvider.sendDailyGift(), param
                , new HttpRequestCallBack<GiftReceiveInfo>() {
                    @Override
                    public void onSuccess(String message, GiftReceiveInfo response) {
                        // The cached login user is the sender here and is dereferenced without a
                        // check. uid is parsed into the receipt's target id, and giftNum stays 1
                        // to match the request.
                        UserInfo userInfo = CoreManager.i(IUserCore.class).getCacheLoginUserInfo();
                        GiftReceiveInfo giftReceiveInfo = new GiftReceiveInfo();
                        giftReceiveInfo.setTargetUid(LongParser.toLongSafe(uid));
                        giftReceiveInfo.setNick(userInfo.getNick());
                        giftReceiveInfo.setAvatar(userInfo.getAvatar());
                        giftReceiveInfo.setGiftId(giftInfo.getGiftId());
                        giftReceiveInfo.setUid(userInfo.getUid());
                        giftReceiveInfo.setGiftNum(1);
                        CustomMessageConfig config = new CustomMessageConfig();
                        // Push is turned off on the built message. Sending it is left to whoever
                        // receives it from the callback.
                        config.enablePush = false;
                        // Only this branch adjusts the local gold balance, by the gift's gold
                        // price, and only after the server reports success.
                        if (giftInfo.getUserGiftPurseNum() <= 0) {
                            // The gold price is deducted from the local balance only for gifts
                            // that are not sent from the purse.
                            CoreManager.i(IPayCore.class).minusGold(giftInfo.getGoldPrice());
                            NimGiftAttachment giftAttachment = new NimGiftAttachment(3, 31);
                            giftAttachment.setUid(String.valueOf(userInfo.getUid()));
                            giftAttachment.setGiftReceiveInfo(giftReceiveInfo);
                            callBack.onSuccess(MessageBuilder.createCustomMessage(uid
                                    , SessionTypeEnum.P2P, "", giftAttachment, config));
                        } else {
                            // The purse branch copies sendUuid from the server response into the
                            // attachment. The gold branch never reads the response body.
                            NimGiveGiftAttachment nimGiveGiftAttachment = new NimGiveGiftAttachment(34, 70);
                            nimGiveGiftAttachment.setUid(String.valueOf(userInfo.getUid()));
                            nimGiveGiftAttachment.setSendUuid(response.getSendUuid());
                            nimGiveGiftAttachment.setGiftReceiveInfo(giftReceiveInfo);
                            callBack.onSuccess(MessageBuilder.createCustomMessage(uid
                                    , SessionTypeEnum.P2P, "", nimGiveGiftAttachment, config));
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        callBack.onFail(code, msg);
                    }
                });
    }

    /**
     * rankType is sent under the key "gender", with a fixed page size of 20.
     */
    public void getGuestList(int rankType, int pageNum, HttpRequestCallBack callBack) {
        Map<String, String> param = getDefaultParams();
        param.put("gender", String.valueOf(rankType));
        param.put("pageNum", String.valueOf(pageNum));
        param.put("pageSize", String.valueOf(20));
        getRequest("roomMicQueue", UriProvider.getGuestList(), param, callBack);
    }

    public void kickGuest(long uid, HttpRequestCallBack callBack) {
        Map<String, String> param = getDefaultParams();
        param.put("guestUid", String.valueOf(uid));
        this.postRequest(UriProvider.kickGuest(), param, callBack);
    }

    /**
     * The endpoint comes from the caller, so any URL given gets the same POST with paging at 20
     * per page.
     */
    public void getRecentVisitors(int pageNum, String url, HttpRequestCallBack callBack) {
        Map<String, String> param = getDefaultParams();
        param.put("pageNum", String.valueOf(pageNum));
        param.put("pageSize", String.valueOf(20));
        this.postRequest(url, param, callBack);
    }

    /**
     * Pages one guest's records at 20 per page, with the guest id under "guestUid".
     */
    public void getGuestDatingRecord(long uid, int pageNum, HttpRequestCallBack callBack) {
        Map<String, String> param = getDefaultParams();
        param.put("guestUid", String.valueOf(uid));
        param.put("pageNum", String.valueOf(pageNum));
        param.put("pageSize", String.valueOf(20));
        getRequest(UriProvider.getDatingRecord(), param, callBack);
    }

    /**
     * targetUid goes out as "toUid", and the extra leading argument to getRequest is "giftList".
     */
    public void getDailyGiftPopup(String targetUid, HttpRequestCallBack callBack) {
        Map<String, String> param = getDefaultParams();
        param.put("toUid", targetUid);
        getRequest("giftList", UriProvider.getDailyGiftPopup(), param, callBack);
    }

    /**
     * Example: isTop true sends type "2", and false sends type "1".
     */
    public void topGuest(long userId, boolean isTop, HttpRequestCallBack callBack) {
        Map<String, String> param = getDefaultParams();
        param.put("guestUid", String.valueOf(userId));
        param.put("type", isTop ? "2" : "1");
        this.postRequest(UriProvider.topGuest(), param, callBack);
    }

    /**
     * Posts with a null callback, so no outcome of this request reaches any caller.
     */
    public void chatVipConfirm(long uid) {
        Map<String, String> param = getDefaultParams();
        param.put("toUid", String.valueOf(uid));
        OkHttpManager.getInstance().doPostRequest(UriProvider.chatVipConfirm(), param, (HttpRequestCallBack) null);
    }

    /**
     * The toUid argument is sent under the key "fromUid".
     */
    public void audioRecordMsgStatus(String toUid, HttpRequestCallBack callBack) {
        Map<String, String> param = getDefaultParams();
        param.put("fromUid", toUid);
        this.postRequest(UriProvider.audioRecordMsgStatus(), param, callBack);
    }


}
