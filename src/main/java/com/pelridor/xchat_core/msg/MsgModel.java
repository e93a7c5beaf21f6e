/*
 * Builds request parameters for friend, group (family), guest, report and gift calls to the
 * server, and sends them through the base model's getRequest or postRequest, or in two places
 * through OkHttpManager directly. Many methods put the current uid and ticket from IAuthCore into
 * a fresh map by hand, while others start from getDefaultParams(); each then adds its own fields.
 * Most hand the caller's callback straight through. Three wrap it to reshape the result:
 * getMemberList inserts header rows into the first page, getHotSearchMatchmaker reduces users to
 * nicknames, and sendGift turns a successful gift post into a peer-to-peer custom IM message. The
 * class has no fields, so each call reads the login state at the moment its map is built.
 */
package com.pelridor.xchat_core.msg;

import callback.ResultCallback;
import util.CollectionUtils;

import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.bean.TextActiveInfo;
import com.pelridor.xchat_core.bean.GiftInfo;
import com.pelridor.xchat_core.gift.GiftReceiveInfo;
import com.pelridor.xchat_core.im.attachment.nim.NimGiftAttachment;
import com.pelridor.xchat_core.im.attachment.nim.NimGiveGiftAttachment;
import com.pelridor.xchat_core.net.OkHttpManager;
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.manager.BaseMvpModel;
import com.pelridor.xchat_core.components.pay.IPayCore;
import com.pelridor.xchat_core.user.IUserCore;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.util.NumberUtil;
import app.storage.StringUtils;
import com.minevo.mobile.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import params.ParamMaps;

public class MsgModel extends BaseMvpModel {

    /**
     * Sends a friend request from the logged-in user to friendUid, and passes the server reply
     * unchanged to callBack.
     */
    public void apply(long friendUid, HttpRequestCallBack callBack) {
        Map<String, String> pairs = ParamMaps.create();
        pairs.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        pairs.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        pairs.put("friendUid", String.valueOf(friendUid));
        getRequest(UriProvider.apply(), pairs, callBack);
    }

    /**
     * isAll picks the endpoint: true queries UriProvider.applies() and false queries
     * UriProvider.sent(). Both get the same paging fields, so page 2 with pageSize 20 sends
     * pageNum=2 and pageSize=20 either way.
     */
    public void applies(boolean isAll, int page, int pageSize, HttpRequestCallBack callBack) {
        Map<String, String> pairs = ParamMaps.create();
        pairs.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        pairs.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        pairs.put("pageNum", String.valueOf(page));
        pairs.put("pageSize", String.valueOf(pageSize));
        getRequest(isAll ? UriProvider.applies() : UriProvider.sent(), pairs, callBack);
    }

    /**
     * Answers a friend request. The other user goes under the key friendId, not friendUid as in
     * apply. status is sent as given, and its accepted values are set by the server.
     */
    public void agree(long friendUid, int status, HttpRequestCallBack callBack) {
        Map<String, String> pairs = ParamMaps.create();
        pairs.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        pairs.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        pairs.put("friendId", String.valueOf(friendUid));
        pairs.put("status", String.valueOf(status));
        getRequest(UriProvider.agree(), pairs, callBack);
    }

    public void getFriendUserList(int pageNo, HttpRequestCallBack callBack) {
        Map<String, String> pairs = ParamMaps.create();
        pairs.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        pairs.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        pairs.put("pageNo", String.valueOf(pageNo));
        // Page size is fixed at 10 here, while searchFriendUser calls the same
        // getFriendListByGroup endpoint with 20 per page and a targetErbanNo filter.
        pairs.put("pageSize", String.valueOf(10));
        getRequest(UriProvider.getFriendListByGroup(), pairs, callBack);
    }

    /**
     * 搜索我的好友
     *
     * @param pageNo         页数
     * @param targetErbanNo  用户erban号
     * @param requestCallback 回调
     */
    public void searchFriendUser(int pageNo, String targetErbanNo, HttpRequestCallBack requestCallback) {
        Map<String, String> pairs = ParamMaps.create();
        pairs.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        pairs.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        pairs.put("pageNo", String.valueOf(pageNo));
        // String.valueOf on a null targetErbanNo yields the text "null", so a null search term is
        // sent as that word rather than left out.
        pairs.put("targetErbanNo", String.valueOf(targetErbanNo));
        pairs.put("pageSize", String.valueOf(20));
        getRequest(UriProvider.getFriendListByGroup(), pairs, requestCallback);
    }

    /**
     * 创建群组
     * buildNewGroup
     */
    public void buildNewGroup(String addressIcon, String groupName, String groupNotice, HttpRequestCallBack<Object> requestCallback) {
        Map<String, String> pairs = ParamMaps.create();
        pairs.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        pairs.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        // The logo is only sent when addressIcon is non-empty. name and notice are always put,
        // even when null or empty.
        if (StringUtils.isNotEmpty(addressIcon)) {
            pairs.put("logo", addressIcon);
        }
        pairs.put("name", groupName);
        pairs.put("notice", groupNotice);
        postRequest(UriProvider.buildNewGroup(), pairs, requestCallback);
    }

    /**
     * 群里进行组队邀请
     */
    public void operatorJoinTeam(String inviteUuid, boolean isAgree, HttpRequestCallBack requestCallback) {
        Map<String, String> pairs = getDefaultParams();
        // true sends type "1" and false sends "0".
        pairs.put("type", isAgree ? "1" : "0");
        pairs.put("inviteUuid", inviteUuid);
        postRequest(UriProvider.agreeJoinTeam(), pairs, requestCallback);
    }

    /**
     * 组队邀请信息获取
     *
     * @param reqUid reqUid
     */
    public void checkInviteJoinTeam(String reqUid, HttpRequestCallBack httpRequestCallBack) {
        Map<String, String> pairs = getDefaultParams();
        pairs.put("reqUid", reqUid);
        postRequest(UriProvider.inviteJoinTeam(), pairs, httpRequestCallBack);
    }


    /**
     * 只组装参数，不发送请求
     */
    public void checkStatus(String friendUid, final HttpRequestCallBack<FriendStateInfo> callBack) {
        Map<String, String> pairs = getDefaultParams();
        pairs.put("check", "1");
        pairs.put("friendUid", friendUid);
    }

    /**
     * 获取邀请入家族的家族成员列表
     *
     * @param familyId 根据群组id
     */
    public void getMemberList(int familyId, int pageNum, ResultCallback<List<MemberInfo>> callBack) {
        Map<String, String> pairs = ParamMaps.create();
        pairs.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        pairs.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        pairs.put("pageSize", String.valueOf(20));
        pairs.put("familyId", String.valueOf(familyId));
        pairs.put("pageNum", String.valueOf(pageNum));
        // Page size is fixed at 20, and the wrapped callback reshapes the result before it reaches
        // callBack. On a network failure the code is kept, but the server message is replaced by
        // the localized connection-failed text.
        getRequest("familyTeamJoinDTOS", UriProvider.getMemberList(), pairs, new HttpRequestCallBack<List<MemberInfo>>() {
            @Override
            public void onSuccess(String response, final List<MemberInfo> list) {
                // Only the first page gets header rows. For a page [A, B, C], the member header M
                // goes in at index 1 first, giving [A, M, B, C], and then the owner header O goes
                // in at index 0, giving [O, A, M, B, C]. Doing the owner insert first would put M
                // in front of A. A one-entry page [A] becomes [O, A], with no member header.
                if (pageNum == 1) {
                    if (CollectionUtils.isNotEmpty(list)) {
                        if(list.size()>1){
                            list.add(1, new MemberInfo((byte) 1, StringUtils.getString(R.string.s_group_member)));
                        }

                        list.add(0, new MemberInfo((byte) 1, StringUtils.getString(R.string.s_group_owner)));
                        callBack.onSuccess(list);
                    }else{
                        // An empty or null first page is reported through onFail with code -1 and
                        // the no-more-data text, the same as an empty later page, so an empty page
                        // never reaches onSuccess.
                        callBack.onFail(-1, StringUtils.getString(R.string.s_no_more_data));
                    }
                } else {
                    if (CollectionUtils.isNotEmpty(list)) {
                        callBack.onSuccess(list);
                    } else {
                        callBack.onFail(-1, StringUtils.getString(R.string.s_no_more_data));
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                callBack.onFail(code, StringUtils.getString(R.string.s_network_connection_failed));
            }
        });
    }

    /**
     * 群聊天室点击头像请求接口
     */
    public void onRequestGroupInfoByTid(String roomUid, HttpRequestCallBack callBack) {
        Map<String, String> pairs = getDefaultParams();
        // The value passed as roomUid is sent under the key roomId.
        pairs.put("roomId", roomUid);
        getRequest(UriProvider.getGroupInfoByTid(), pairs, callBack);
    }

    /**
     * 申请加入群
     *
     * @param familyId           familyId
     * @param isInviteJoinFamily isInviteJoinFamily
     */
    public void applyJoinGroup(int familyId, int isInviteJoinFamily, HttpRequestCallBack callBack) {
        Map<String, String> pairs = ParamMaps.create();
        pairs.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        pairs.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        pairs.put("isInviteJoinFamily", String.valueOf(isInviteJoinFamily));
        pairs.put("familyId", String.valueOf(familyId));
        postRequest(UriProvider.applyJoinGroup(), pairs, callBack);
    }

    /**
     * 检查加入群
     *
     * @param familyId familyId
     */
    public void checkJoinGroup(int familyId, HttpRequestCallBack requestCallback) {
        Map<String, String> pairs = ParamMaps.create();
        pairs.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        pairs.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        pairs.put("familyId", String.valueOf(familyId));
        getRequest(UriProvider.checkJoinGroup(), pairs, requestCallback);
    }


    public void exitGroup(int familyId, HttpRequestCallBack callBack) {
        Map<String, String> pairs = ParamMaps.create();
        pairs.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        pairs.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        pairs.put("familyId", String.valueOf(familyId));
        postRequest(UriProvider.applyExitGroup(), pairs, callBack);
    }

    /**
     * 踢人
     *
     * @param familyId familyId
     * @param operatorUid  targetUid
     */
    public void kickUserOutGroup(long operatorUid, int familyId, HttpRequestCallBack callBack) {
        Map<String, String> pairs = ParamMaps.create();
        pairs.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        pairs.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        // The logged-in user goes in uid and the operatorUid argument goes in operatorUid,
        // alongside familyId.
        pairs.put("operatorUid", String.valueOf(operatorUid));
        pairs.put("familyId", String.valueOf(familyId));
        postRequest(UriProvider.kickUserOutGroup(), pairs, callBack);

    }

    /**
     * @param familyId familyId
     * @param mute     mute
     */
    public void setUserMute(byte mute, int familyId, long operatorUid, HttpRequestCallBack callBack) {
        Map<String, String> pairs = ParamMaps.create();
        pairs.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        pairs.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        pairs.put("operatorUid", String.valueOf(operatorUid));
        pairs.put("familyId", String.valueOf(familyId));
        // mute is a byte sent as its decimal text, so 1 becomes "1". The values it may take are
        // defined by the server.
        pairs.put("mute", String.valueOf(mute));
        postRequest(UriProvider.setBannedMute(), pairs, callBack);
    }

    /**
     * 获取最近访客
     *
     * @param pageNum  页码
     * @param matchUrl 网络请求链接
     */
    public void getRecentVisitors(int pageNum, String matchUrl, HttpRequestCallBack callBack) {
        Map<String, String> pairs = getDefaultParams();
        pairs.put("pageNum", String.valueOf(pageNum));
        pairs.put("pageSize", String.valueOf(20));
        // The endpoint comes from the caller through matchUrl, so one method serves any listing
        // that takes these paging fields. Page size is fixed at 20.
        postRequest(matchUrl, pairs, callBack);
    }

    /**
     * 获取每日礼物
     *
     * @param toUid toUid
     */
    public void getDailyGiftPopup(String toUid, HttpRequestCallBack requestCallback) {
        Map<String, String> pairs = getDefaultParams();
        pairs.put("toUid", toUid);
        // The extra "giftList" argument goes to the base getRequest ahead of the URL, in the same
        // way getMemberList and getGuestList pass their own names.
        getRequest("giftList", UriProvider.getDailyGiftPopup(), pairs, requestCallback);
    }

    /**
     * 接收礼物
     *
     * @param fromUid  fromUid
     * @param sendUuid sendUuid
     */
    public void receiveGift(String fromUid, long sendUuid, HttpRequestCallBack requestCallback) {
        Map<String, String> pairs = getDefaultParams();
        pairs.put("fromUid", fromUid);
        // sendGift stores the sendUuid returned by the daily-gift endpoint in its message
        // attachment. This call posts such an id back as text, together with the sender's uid.
        pairs.put("sendUuid", String.valueOf(sendUuid));
        postRequest(UriProvider.receiveDailyGift(), pairs, requestCallback);
    }

    /**
     * 举报用户
     */
    public void commitReport(int type, String reportUid, int reportType, HttpRequestCallBack<Object> callBack) {
        Map<String, String> pairs = ParamMaps.create();
        // The reported user's id goes under uid, and the logged-in user's id goes under reportUid.
        // The phone number falls back to an empty string when no login user is cached. The request
        // goes straight to OkHttpManager rather than the base postRequest, and it carries no
        // ticket.
        pairs.put("uid", reportUid);
        pairs.put("type", String.valueOf(type));
        pairs.put("reportType", String.valueOf(reportType));
        UserInfo cacheLoginUserInfo = CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo();
        pairs.put("phoneNo", cacheLoginUserInfo != null ? cacheLoginUserInfo.getPhone() : "");
        pairs.put("reportUid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        OkHttpManager.getInstance().doPostRequest(UriProvider.reportUserUrl(), pairs, callBack);
    }

    /**
     * 确认聊天VIP
     */
    public void chatVipConfirm(long toUid) {
        Map<String, String> pairs = getDefaultParams();
        pairs.put("toUid", String.valueOf(toUid));
        // The callback is null, so the outcome of this post is not delivered to any caller.
        OkHttpManager.getInstance().doPostRequest(UriProvider.chatVipConfirm(), pairs, (HttpRequestCallBack) null);
    }

    /**
     * 获取推荐红娘
     *
     * @param callBack
     */
    public void getHotSearchMatchmaker(final ResultCallback<List<String>> callBack) {
        Map<String, String> pairs = ParamMaps.create();
        pairs.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        pairs.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        getRequest(UriProvider.getHotSearchMatchmaker(), pairs, new HttpRequestCallBack<List<UserInfo>>() {
            @Override
            public void onFailure(int code, String msg) {
                callBack.onFail(code, msg);
            }

            @Override
            public void onSuccess(String response, List<UserInfo> data) {
                // Maps each returned user to its nickname, keeping the server's order. An empty or
                // null list arrives as onSuccess(null), not as an empty list, so callers must
                // check for null.
                if (CollectionUtils.isNotEmpty(data)) {
                    List<String> list = new ArrayList<>();
                    for (UserInfo info : data) {
                        list.add(info.getNick());
                    }
                    callBack.onSuccess(list);
                } else {
                    callBack.onSuccess(null);
                }

            }
        });
    }

    public void getGuestList(int userType, int pageNum, HttpRequestCallBack callBack) {
        Map<String, String> pairs = getDefaultParams();
        // userType is sent under the key gender.
        pairs.put("gender", String.valueOf(userType));
        pairs.put("pageNum", String.valueOf(pageNum));
        pairs.put("pageSize", String.valueOf(20));
        getRequest("roomMicQueue", UriProvider.getGuestList(), pairs, callBack);
    }

    /**
     * 解散家族
     */
    public void dissolveGroup(int familyId, HttpRequestCallBack<Object> requestCallback) {
        Map<String, String> pairs = ParamMaps.create();
        pairs.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        pairs.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        pairs.put("familyId", String.valueOf(familyId));
        postRequest(UriProvider.dissolveGroup(), pairs, requestCallback);
    }

    public void topGuest(long guestUid, boolean isTop, HttpRequestCallBack requestCallback) {
        Map<String, String> pairs = getDefaultParams();
        pairs.put("guestUid", String.valueOf(guestUid));
        // isTop true sends type "2" and false sends "1". This differs from the "1"/"0" encoding
        // used in operatorJoinTeam.
        pairs.put("type", isTop ? "2" : "1");
        postRequest(UriProvider.topGuest(), pairs, requestCallback);
    }

    public void kickGuest(long guestUid, HttpRequestCallBack requestCallback) {
        Map<String, String> pairs = getDefaultParams();
        pairs.put("guestUid", String.valueOf(guestUid));
        postRequest(UriProvider.kickGuest(), pairs, requestCallback);
    }

    public void audioRecordMsgStatus(String fromUid, HttpRequestCallBack callBack) {
        Map<String, String> defaultParams = getDefaultParams();
        defaultParams.put("fromUid", fromUid);
        postRequest(UriProvider.audioRecordMsgStatus(), defaultParams, callBack);
    }

    public void getGuestDatingRecord(long guestUid, int pageNum, HttpRequestCallBack requestCallback) {
        Map<String, String> pairs = getDefaultParams();
        pairs.put("guestUid", String.valueOf(guestUid));
        pairs.put("pageNum", String.valueOf(pageNum));
        pairs.put("pageSize", String.valueOf(20));
        getRequest(UriProvider.getDatingRecord(), pairs, requestCallback);
    }

    /**
     * 获取说明文案
     * getMatchmakerJoinTipList
     *
     * @param callBack callBack
     */
    public void getMatchmakerJoinTipList(HttpRequestCallBack<List<TextActiveInfo>> callBack) {
        Map<String, String> pairs = getDefaultParams();
        getRequest(UriProvider.getMatchmakerJoinTipList(), pairs, callBack);
    }





    /**
     * Posts a single gift (giftNum 1) to uid. On success it builds a P2P custom message describing
     * the gift and hands it to callBack. Failures pass their code and message through unchanged.
     */
    public void sendGift(final String uid, final GiftInfo giftInfo, final ResultCallback<IMMessage> callBack) {
        Map<String, String> pairs = getDefaultParams();
        pairs.put("giftId", String.valueOf(giftInfo.getGiftId()));
        pairs.put("targetUid", String.valueOf(uid));
        pairs.put("giftNum", String.valueOf(1));
        pairs.put("type", "2");
        // A gift with no purse stock (getUserGiftPurseNum() <= 0) is bought through sendGiftV3,
        // and one with stock goes to sendDailyGift. onSuccess repeats the same test to choose the
        // attachment and whether to deduct gold, so the two checks must stay in step.
        String sendGiftUrl = giftInfo.getUserGiftPurseNum() <= 0 ? UriProvider.sendGiftV3() : UriProvider.sendDailyGift();
        postRequest(sendGiftUrl, pairs, new HttpRequestCallBack<GiftReceiveInfo>() {

            @Override
            public void onSuccess(String message, GiftReceiveInfo receive) {
                UserInfo cacheLoginUserInfo = CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo();
                // The receipt is built locally from the cached login user and the method
                // arguments. receive is only read for sendUuid in the purse branch.
                GiftReceiveInfo giftReceiveInfo = new GiftReceiveInfo();
                giftReceiveInfo.setTargetUid(NumberUtil.parseLong(uid));
                giftReceiveInfo.setNick(cacheLoginUserInfo.getNick());
                giftReceiveInfo.setAvatar(cacheLoginUserInfo.getAvatar());
                giftReceiveInfo.setGiftId(giftInfo.getGiftId());
                giftReceiveInfo.setUid(cacheLoginUserInfo.getUid());
                giftReceiveInfo.setGiftNum(1);
                final CustomMessageConfig config = new CustomMessageConfig();
                config.enablePush = false; // 不推送

                if (giftInfo.getUserGiftPurseNum() <= 0) {
                    // Gold is only taken for a bought gift, before the message is built.
                    CoreManager.getCore(IPayCore.class).minusGold(giftInfo.getGoldPrice());
                    NimGiftAttachment attachment = new NimGiftAttachment(3, 31);
                    attachment.setUid(String.valueOf(cacheLoginUserInfo.getUid()));
                    attachment.setGiftReceiveInfo(giftReceiveInfo);

                    // The message has an empty text body and is addressed to uid as a P2P session.
                    // The gift details travel in the attachment.
                    callBack.onSuccess(MessageBuilder.createCustomMessage(uid, SessionTypeEnum.P2P, "",attachment, config));
                } else {
                    // The purse branch uses NimGiveGiftAttachment and copies sendUuid from the
                    // server reply. No gold is deducted locally, unlike the bought-gift branch
                    // above.
                    NimGiveGiftAttachment attachment = new NimGiveGiftAttachment(34, 70);
                    attachment.setUid(String.valueOf(cacheLoginUserInfo.getUid()));
                    attachment.setSendUuid(receive.getSendUuid());
                    attachment.setGiftReceiveInfo(giftReceiveInfo);
                    callBack.onSuccess(MessageBuilder.createCustomMessage(uid, SessionTypeEnum.P2P, "",attachment, config));
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failed post produces no message and leaves the local gold balance untouched,
                // because minusGold runs only inside onSuccess.
                callBack.onFail(code, msg);
            }
        });
    }
}
