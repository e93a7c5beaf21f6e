/*
 * Room-scoped operations for the current chat room: kicking and muting members, opening, locking
 * and taking mic seats, editing room info and tips, sending gifts and red packets, reporting users
 * and loading room, owner, egg and finish data. Most methods read the current room from the shared
 * AvRoomDataManager instance, fill a string parameter map, send it through OkHttpManager or the
 * inherited postRequest/getRequest helpers, and pass the result to the caller's callback. Taking a
 * seat runs isMeCanUpMic, then downMicroPhoneBySdk, then a socket queue update, then an RTC token
 * request. Sending a gift posts over HTTP, deducts gold and broadcasts a gift chat message, and
 * getGiftMsgList reads those same message kinds back. Shared state lives in AvRoomDataManager
 * (current room, seat map, mIsNeedOpenMic) and in MmkvStore.
 */
package com.pelridor.xchat_core.repository;

import com.blankj.utilcode.util.LogUtils;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.bean.ActionDialogInfo;
import com.pelridor.xchat_core.bean.ChatRoomMessage;
import com.pelridor.xchat_core.bean.FHDStateModel;
import com.pelridor.xchat_core.room.bean.FinishDetailInfo;
import com.pelridor.xchat_core.bean.GiftReceiveInfo;
import com.pelridor.xchat_core.bean.IMChatRoomMember;
import com.pelridor.xchat_core.bean.ReceiveRedPackageInfo;
import com.pelridor.xchat_core.bean.RedPackageReadyInfo;
import com.pelridor.xchat_core.bean.RedPackageReceiveInfo;
import com.pelridor.xchat_core.bean.RoomConsumeInfo;
import com.pelridor.xchat_core.bean.RoomInfo;
import com.pelridor.xchat_core.bean.RoomQueueInfo;
import com.pelridor.xchat_core.bean.RoomRedPacketInfo;
import com.pelridor.xchat_core.bean.UserInfo;
import com.pelridor.xchat_core.callback.IIMRoomCoreClient;
import com.pelridor.xchat_core.components.AvRoomDataManager;
import com.pelridor.xchat_core.components.auth.IAuthCore;
import com.pelridor.xchat_core.components.pay.IPayCore;
import com.pelridor.xchat_core.components.user.IUserCore;
import com.pelridor.xchat_core.components.user.VersionsCore;
import com.pelridor.xchat_core.ext.MicrophoneDebouncingUtilsKt;
import com.pelridor.xchat_core.im.IMNetEaseManager;
import com.pelridor.xchat_core.im.ReUsedSocketManager;
import com.pelridor.xchat_core.im.attachment.GiftAttachment;
import com.pelridor.xchat_core.im.attachment.RoomEggUpdate;
import com.pelridor.xchat_core.im.base.IMProCallBack;
import com.pelridor.xchat_core.im.base.IMReportBean;
import com.pelridor.xchat_core.net.OkHttpManager;
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.rtc.AgoraRtcEngine;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;
import com.pelridor.xchat_framework.http_image.util.CommonParamUtil;
import com.minevo.mobile.R;

import app.net.callback.DataCallBack;
import app.storage.LongParser;
import app.storage.MmkvStore;
import app.storage.SafeJson;
import app.storage.StringUtils;
import app.storage.ToastUtils2;
import util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * getDefaultParams, postRequest, getRequest and getCurrentUserId are not declared in this class,
 * so they are inherited from BaseMvpModel. Some methods use them, while others build params with
 * CommonParamUtil.buildCommonParams and add ticket and uid by hand.
 */
public final class RoomModel extends BaseMvpModel {
    public static final int ERROR_CODE_DEFAULT = 0;
    public static final int ERROR_CODE_AUDIO_CHANNEL_INIT = -1102;
    public static final String TAG = "RoomModel";

    /**
     * Frees the caller's current seat before a new one is taken, but only in rooms whose type is
     * 3. For any other type, or when there is no room, it reports success with "no member" and
     * changes nothing, so operateUpMicro always goes on to the queue update in those rooms.
     */
    private void downMicroPhoneBySdk(DataCallBack<String> callBack) {
        RoomInfo roomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        if (roomInfo != null && roomInfo.getType() == 3) {
            int position = AvRoomDataManager.get().getRoomQueuePositionMemberInfoMyself();
            // A lookup result of -2 is treated like "not seated": nothing is taken down and
            // success is reported so the caller's chain goes on.
            if (position == -2) {
                callBack.onSuccess("no member");
            } else {
                IMNetEaseManager.get().downMicroPhoneBySdk(position, callBack, false);
            }
        } else {
            callBack.onSuccess("no member");
        }
    }

    /**
     * Asks the member list endpoint for the first page and hands back only the avatar strings, in
     * response order.
     */
    public void fetchRoomMembers(final DataCallBack<List<String>> callBack) {
        Map<String, String> params = IMNetEaseManager.get().getImDefaultParamsMap();
        // If the default IM params are unavailable, the request is not sent and the callback is
        // never called.
        if (params == null) {
            return;
        }
        // With limit 2 and start 0, the request asks for at most the first two members, which are
        // enough for a small avatar preview.
        params.put("limit", String.valueOf(2));
        params.put("start", String.valueOf(0));
        RoomInfo currentRoomInfo = getCurrentRoomInfo();
        if (currentRoomInfo != null) {
            // Without a current room the request is still sent, just with no room_id.
            params.put("room_id", String.valueOf(currentRoomInfo.getRoomId()));
        }
        OkHttpManager.getInstance().doPostRequest(UriProvider.fetchRoomMembers(),
                params, new HttpRequestCallBack<List<IMChatRoomMember>>() {
                    @Override
                    public void onSuccess(String message, List<IMChatRoomMember> response) {
                        // The callback fires only for a non-empty list. An empty response and
                        // onFailure both end silently, so callers must not wait on a reply.
                        if (CollectionUtils.isNotEmpty(response)) {
                            List<String> temp = new ArrayList<>();
                            for (IMChatRoomMember member : response) {
                                temp.add(member.getAvatar());
                            }
                            callBack.onSuccess(temp);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {

                    }
                });
    }

    public RoomInfo getCurrentRoomInfo() {
        return AvRoomDataManager.get().getCurrentRoomInfo();
    }

    /**
     * Decides whether the user was kicked from this exact room recently enough that re-entry
     * should be blocked. The kick record is a JSON string stored in MmkvStore under
     * "onKickRoomId", holding roomUid, roomType and time.
     */
    public boolean checkIsKick(long currentRoomId, int currentRoomType) {
        boolean isKick = false;
        int isKickSend = CoreManager.getCore(VersionsCore.class).checkKick();
        // The configured window is in seconds. A value below 1 turns the check off, and the method
        // returns false without reading storage.
        if (isKickSend >= 1) {
            // The window is capped at ten minutes. For example, a configured 900 becomes 600,
            // which gives a limit of 600000 ms.
            if (isKickSend > 600) {
                isKickSend = 600;
            }
            SafeJson safeJson = SafeJson.fromStrings((String) MmkvStore.getValue("onKickRoomId", ""));
            String kickedRoomId = safeJson.readString("roomUid");
            String kickedRoomType = safeJson.readString("roomType");
            String kickedRoomTime = safeJson.readString("time");
            // All three must hold: the stored roomUid text equals currentRoomId, the stored type
            // equals currentRoomType, and less than the window has passed. For example, a kick
            // stored at time T with a window of 60 blocks until T+59999 ms.
            isKick = kickedRoomId.equals(String.valueOf(currentRoomId))
                    && kickedRoomType.equals(String.valueOf(currentRoomType))
                    && System.currentTimeMillis() - LongParser.toLongSafe(kickedRoomTime) < isKickSend * 1000;

        }
        return isKick;
    }

    /**
     * 执行踢人请求
     */
    public void kickMembers(List<String> accountList, final HttpRequestCallBack<Object> callback) {
        StringBuilder sb = new StringBuilder();
        for (String account : accountList) {
            sb.append(account)
                    .append(",");
        }
        String kickAccounts = sb.toString();
        // Drops the trailing comma that the loop leaves. For example, ["a","b"] builds "a,b," and
        // becomes "a,b".
        kickAccounts = kickAccounts.substring(0, kickAccounts.length() - 1);

        Map<String, String> params = IMNetEaseManager.get().getImDefaultParamsMap();
        params.put("accountList", kickAccounts);

        postRequest(UriProvider.kickMembers(), params, callback);
    }

    public void kickIllegalAll(RoomInfo currentRoomInfo, final HttpRequestCallBack<List<String>> callback) {
        // currentRoomInfo is dereferenced at once, so the caller must pass a non-null room. The
        // current user's id goes along as uid.
        Map<String, String> params = getDefaultParams();
        params.put("roomType", String.valueOf(currentRoomInfo.getType()));
        params.put("roomUid", String.valueOf(currentRoomInfo.getUid()));
        params.put("uid", String.valueOf(getCurrentUserId()));

        postRequest(UriProvider.kickIllegalAll(), params, callback);
    }


    public void operateMemberBanned(long account, boolean mute, final HttpRequestCallBack httpRequestCallBack) {
        RoomInfo currentRoomInfo = getCurrentRoomInfo();
        // Without a current room nothing is posted and the callback is never called.
        if (currentRoomInfo != null) {
            Map<String, String> params = getDefaultParams();
            // The option code is 1 to mute the target and 2 to lift the mute.
            params.put("option", mute ? "1" : "2");
            params.put("targetId", String.valueOf(account));
            params.put("roomId", String.valueOf(currentRoomInfo.getRoomId()));
            postRequest(UriProvider.roomBanned(), params, httpRequestCallBack);
        }
    }

    /**
     * 麦位管理——开关麦
     */
    public void operateMicroOpenOrClose(int micPosition, boolean isMicrophoneOpen) {
        // This is fire-and-forget: success is ignored, and the only feedback is a long toast with
        // the server message on failure.
        RoomInfo currentRoomInfo = getCurrentRoomInfo();
        if (currentRoomInfo != null) {
            Map<String, String> param = getDefaultParams();
            param.put("position", String.valueOf(micPosition));
            // The state is inverted from the flag: an open microphone sends 0 and a closed one
            // sends 1.
            param.put("state", String.valueOf(isMicrophoneOpen ? 0 : 1));
            param.put("roomUid", String.valueOf(currentRoomInfo.getUid()));
            param.put("type", String.valueOf(currentRoomInfo.getType()));

            OkHttpManager.getInstance().doPostRequest(UriProvider.operateMicroPhone(), param, new HttpRequestCallBack<ServiceResult<String>>() {
                @Override
                public void onSuccess(String message, ServiceResult<String> response) {

                }

                @Override
                public void onFailure(int code, String msg) {
                    ToastUtils2.showLongToastAnyContext(msg);
                }
            });
        }
    }

    public void operateMicroLockAndUnLock(int position, boolean isLock, final HttpRequestCallBack<String> callback) {
        RoomInfo roomInfo = getCurrentRoomInfo();
        if (roomInfo != null) {
            Map<String, String> params = CommonParamUtil.buildCommonParams();

            params.put("position", String.valueOf(position));
            // Unlike the open/close state, lock uses 1 and unlock uses 0.
            params.put("state", String.valueOf(isLock ? 1 : 0));
            params.put("roomUid", String.valueOf(roomInfo.getUid()));
            params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
            params.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
            params.put("type", String.valueOf(roomInfo.getType()));

            OkHttpManager.getInstance().doPostRequest(UriProvider.getlockMicroPhone(), params, callback);
        } else {
            // With no current room the callback still completes: onFinish comes first and then
            // onFailure(-1, "") with an empty message, so UI loading states can close.
            if (callback != null) {
                callback.onFinish();
                callback.onFailure(-1, "");
            }
        }
    }

    /**
     * 申请上麦
     */
    public void applyUpMicro(final HttpRequestCallBack<Object> callback) {
        // Puts the current user in the room's wait queue. The room id key here is the lowercase
        // "roomid", as the wait-queue endpoints expect.
        RoomInfo currentRoomInfo = getCurrentRoomInfo();
        if (currentRoomInfo != null) {
            Map<String, String> params = CommonParamUtil.buildCommonParams();

            params.put("roomid", String.valueOf(currentRoomInfo.getRoomId()));
            params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
            params.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));

            OkHttpManager.getInstance().doPostRequest(UriProvider.applyWaitQueue(), params, callback);
        } else {
            if (callback != null) {
                callback.onFinish();
                callback.onFailure(-1, "");
            }
        }
    }

    /**
     * Renames the current room. If there is no room, nothing is sent and the callback never fires.
     */
    public void updateRoomInfo(boolean isRoomOwner, String roomTitle, final HttpRequestCallBack callback) {
        RoomInfo currentRoomInfo = getCurrentRoomInfo();
        if (currentRoomInfo != null) {
            Map<String, String> params = getDefaultParams();
            params.put("roomId", String.valueOf(currentRoomInfo.getRoomId()));
            params.put("title", roomTitle);
            String relationUrl;
            // Owners use the owner endpoint. Anyone else goes through the admin endpoint, which
            // also needs roomUid to identify whose room is being changed.
            if (isRoomOwner) {
                relationUrl = UriProvider.updateRoomInfo();
            } else {
                relationUrl = UriProvider.updateByAdimin();
                params.put("roomUid", String.valueOf(currentRoomInfo.getUid()));
            }
            params.put("type", String.valueOf(currentRoomInfo.getType()));
            OkHttpManager.getInstance().doPostRequest(relationUrl, params, callback);
        }
    }

    /**
     * 更新房间通知
     *
     * @param roomTips     房间通知文案
     * @param reminSwitch  开播提醒开关
     * @param httpCallBack 结果回调
     */
    public void updateRoomTips(String roomTips, int reminSwitch, final HttpRequestCallBack httpCallBack) {

        RoomInfo currentRoomInfo = getCurrentRoomInfo();
        // With no current room this returns before building params and never calls the callback.
        if (currentRoomInfo == null) {
            return;
        }

        Map<String, String> params = CommonParamUtil.buildCommonParams();
        String relationUrl;
        params.put("playInfo", roomTips);
        params.put("tagId", String.valueOf(currentRoomInfo.tagId));
        params.put("remindSwitch", String.valueOf(reminSwitch));
        params.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        params.put("roomUid", String.valueOf(currentRoomInfo.getUid()));
        params.put("type", String.valueOf(currentRoomInfo.getType()));
        // The owner endpoint is checked first. A user who is neither owner nor admin gets no
        // request and no callback, even though the params were already built.
        if (AvRoomDataManager.get().isRoomOwner()) {
            relationUrl = UriProvider.updateRoomInfo();
        } else if (AvRoomDataManager.get().isRoomAdmin()) {
            relationUrl = UriProvider.updateByAdimin();
        } else {
            return;
        }

        postRequest(relationUrl, params, httpCallBack);
    }

    /**
     * 上麦
     */
    public void operateUpMicro(int opreatType, int position, boolean isInvite, int optCount,
                               final long account, int reatType, final DataCallBack<String> callBack) {
        // Takes a seat at position. Both the permission check and the room must pass before any
        // network call is made.
        final RoomInfo selfRoomInfo = getCurrentRoomInfo();

        boolean canUpMic = isMeCanUpMic(position, isInvite);
        // On rejection it only runs the microphone debouncing task and returns. callBack is not
        // told, so callers must not rely on a reply in this case.
        if (!canUpMic || selfRoomInfo == null) {
            MicrophoneDebouncingUtilsKt.microphoneEnabledTaskRun();
            return;
        }

        downMicroPhoneBySdk(new DataCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                // Set before the socket call: a self-initiated climb marks the mic to be opened,
                // while an invitation leaves it closed.
                AvRoomDataManager.get().mIsNeedOpenMic = !isInvite;
                ReUsedSocketManager.get().updateQueue(opreatType, String.valueOf(selfRoomInfo.getRoomId())
                        , position, account, optCount, reatType, new IMProCallBack() {
                            @Override
                            public void onSuccessPro(IMReportBean imReportBean) {
                                // A missing report or missing report data counts as failure with
                                // the generic abnormal-data message, not as success.
                                if (imReportBean == null || imReportBean.getReportData() == null) {
                                    if (callBack != null) {
                                        callBack.onFail(-1, StringUtils.getStringRes(R.string.s_the_data_is_abnormal));
                                    }
                                    return;
                                }
                                if (imReportBean.getReportData().errno == 0) {
                                    if (callBack != null) {
                                        callBack.onSuccess(StringUtils.getStringRes(R.string.s_operate_successfully));
                                    }
                                    // Only after errno 0 does it fetch a publisher-role token, so
                                    // a failed queue update never changes the RTC role.
                                    getMicrophoneAndSetToken(account,true);
                                } else {
                                    if (callBack != null) {
                                        callBack.onFail(imReportBean.getReportData().errno, imReportBean.getReportData().errmsg);
                                    }
                                }
                            }

                            @Override
                            public void onError(int code, String error) {
                                if (callBack != null) {
                                    callBack.onFail(code, error);
                                }
                            }
                        });
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                if (callBack != null) {
                    callBack.onFail(errorCode, errorMsg);
                }
            }
        });

    }

    /**
     * Requests an RTC token for account in the current room and renews the engine's token with it.
     * With no room it does nothing.
     */
    public void getMicrophoneAndSetToken(long account, boolean isMicrophone) {
        RoomInfo currentRoomInfo = getCurrentRoomInfo();
        if (currentRoomInfo == null) {
            return;
        }

        Map<String, String> params = getDefaultParams();
        params.put("roomId", String.valueOf(currentRoomInfo.getRoomId()));
        params.put("uid", String.valueOf(account));
        // pubRole is 1 for a publisher on the mic and 2 otherwise.
        params.put("pubRole", isMicrophone ? "1" : "2");

        postRequest("/inner/im/getAgoraToken", params, new HttpRequestCallBack<String>() {
            @Override
            public void onSuccess(String message, String response) {
                // The token is renewed only when one came back. Failures are logged.
                if (StringUtils.isNotEmpty(response)) {
                    int result = AgoraRtcEngine.get().getRtcEngine().renewToken(response);
                    LogUtils.e("@@=", "getMicrophoneAndSetToken result:" + result);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                LogUtils.e("@@=", "getMicrophoneAndSetToken failed code:" + code + " msg:" + msg);
            }
        });
    }

    /**
     * Checks locally, against the cached seat map, whether the user may sit at position. It
     * returns false when the seat or its mic info is missing.
     */
    private boolean isMeCanUpMic(int position, boolean isInvitationMic) {

        final AvRoomDataManager avRoomDataManager = AvRoomDataManager.get();
        RoomQueueInfo mine = avRoomDataManager.mMicQueueMemberMap.get(position);

        if (mine != null && mine.mRoomMicInfo != null) {
            IMChatRoomMember mAvRoomMember = mine.mChatRoomMember;
            long userId = getCurrentUserId();
            //首先判断麦上是否有人
            boolean isHaveMember = mAvRoomMember != null;

            String selfAccount = String.valueOf(userId);

            //判断是否上的是公屏麦，如果是公屏麦，只有房主才可以上麦
            if (position == -1 && !avRoomDataManager.isRoomOwner()) {
                return false;
            }

            // isRoomAdmin here comes from the roomManager flag of the member returned by
            // getOwnerMember, not from the current user's own role.
            IMChatRoomMember roomOwner = avRoomDataManager.getOwnerMember();
            boolean isRoomAdmin = false;
            if (roomOwner != null) {
                isRoomAdmin = roomOwner.getRoomManager() == 1;
            }
            // A locked seat can still be taken by the owner, when that flag is set, or by an
            // invited user. An unlocked seat is open to anyone.
            boolean canUpMic = mine.mRoomMicInfo != null &&
                    (!mine.mRoomMicInfo.isMicLock() || avRoomDataManager.isRoomOwner(selfAccount) || isRoomAdmin || isInvitationMic);
            // The seat must also be empty. For example, an unlocked empty seat gives true, while
            // an unlocked seat with a member on it gives false.
            if (!isHaveMember && canUpMic) {
                return true;
            }
        }
        return false;
    }

    /**
     * 放弃排麦
     */
    public void giveUpApplyMicro(final HttpRequestCallBack<Object> callback) {
        // Removes the current user from the wait queue. It follows the same no-room rule as
        // applyUpMicro: onFinish, then onFailure(-1, "").
        RoomInfo currentRoomInfo = getCurrentRoomInfo();
        if (currentRoomInfo != null) {
            Map<String, String> params = CommonParamUtil.buildCommonParams();

            params.put("roomid", String.valueOf(currentRoomInfo.getRoomId()));
            params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
            params.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));

            OkHttpManager.getInstance().doPostRequest(UriProvider.removeWaitQueue(), params, callback);
        } else {
            if (callback != null) {
                callback.onFinish();
                callback.onFailure(-1, "");
            }
        }
    }

    /**
     * 邀请进入房间
     */
    public void inviteEnterRoom(List<RoomConsumeInfo> data, final HttpRequestCallBack<Object> callback) {
        RoomInfo currentRoomInfo = getCurrentRoomInfo();
        // With no room or an empty or null list, the caller gets a failure with the
        // operation-failed text and nothing is posted.
        if (currentRoomInfo == null || !CollectionUtils.isNotEmpty(data)) {
            if (callback != null) {
                callback.onFinish();
                callback.onFailure(-1, StringUtils.getStringRes(R.string.s_operation_failed));
            }
        } else {
            Map<String, String> params = CommonParamUtil.buildCommonParams();
            StringBuilder uidSB = new StringBuilder();
            // The comma goes before every uid except the last. For example, uids 11, 22 and 33
            // become "11,22,33".
            for (int i = 0; i < data.size(); i++) {
                if (i == data.size() - 1) {
                    uidSB.append(data.get(i).getUid());
                } else {
                    uidSB.append(data.get(i).getUid());
                    uidSB.append(",");
                }
            }
            params.put("reqUid", uidSB.toString());
            params.put("roomid", String.valueOf(currentRoomInfo.getRoomId()));
            params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
            params.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));

            OkHttpManager.getInstance().doPostRequest(UriProvider.inviteEnterRoom(), params, callback);
        }
    }

    /**
     * Collects gift messages from the shared IM message list. It returns null when that list is
     * empty or null, and otherwise a new list that may itself be empty.
     */
    public List<ChatRoomMessage> getGiftMsgList() {
        List<ChatRoomMessage> messages = IMNetEaseManager.get().messages;
        if (CollectionUtils.isEmpty(messages))
            return null;
        List<ChatRoomMessage> gifts = new ArrayList<>();
        ChatRoomMessage chatRoomMessage;

        // The loop walks backwards, so the result is newest first. It keeps attachments whose
        // first value is 3 (single gift) or 12 (whole-room gift), the same values sendGiftMessage
        // writes.
        for (int i = messages.size() - 1; i >= 0; i--) {
            if (messages.get(i).getAttachment() != null && (messages.get(i).getAttachment().getFirst() == 3 || messages.get(i).getAttachment().getFirst() == 12)) {
                chatRoomMessage = messages.get(i);
                gifts.add(chatRoomMessage);
            }
        }
        return gifts;
    }

    /**
     * Turns the charm display on or off. currentRoomInfo must be non-null. The owner endpoint is
     * used for the owner and the admin endpoint for everyone else.
     */
    public void roomCharmStateChanged(RoomInfo currentRoomInfo, boolean isEnable, final HttpRequestCallBack<Object> callback) {
        String url;
        Map<String, String> params = getDefaultParams();
        params.put("roomUid", String.valueOf(currentRoomInfo.getUid()));
        params.put("roomId", String.valueOf(currentRoomInfo.getRoomId()));
        params.put("type", String.valueOf(currentRoomInfo.getType()));
        // The switch value is inverted: enabled sends 0 and disabled sends 1.
        params.put("charmSwitch",String.valueOf(isEnable?0:1));
        if (AvRoomDataManager.get().isRoomOwner()) {
            url = UriProvider.updateRoomInfo();
        } else {
            url = UriProvider.updateByAdimin();
        }
        postRequest(url, params, callback);

    }

    /**
     * 发送礼物
     */
    public void sendGift(final int giftId, final long singleUid, final List<Long> targetUids, final int num, boolean v4, final DataCallBack<GiftReceiveInfo> callback) {
        // Sends num of giftId either to one user (singleUid) or to several (targetUids). A
        // non-empty targetUids takes priority over singleUid.
        RoomInfo currentRoomInfo = getCurrentRoomInfo();
        // Fails at once with no room, or when there is no single target (uid 0) and no list.
        if (currentRoomInfo == null || (singleUid == 0 && CollectionUtils.isEmpty(targetUids))) {
            if (callback != null) {
                callback.onFail(-1, StringUtils.getStringRes(R.string.s_operation_failed));
            }
            return;
        }
        Map<String, String> params = getDefaultParams();
        params.put("giftId", String.valueOf(giftId));
        params.put("giftNum", String.valueOf(num));
        params.put("roomUid", String.valueOf(currentRoomInfo.getUid()));
        params.put("roomType", String.valueOf(currentRoomInfo.getType()));

        String url;
        boolean isWholeGift = !CollectionUtils.isEmpty(targetUids);
        long tempSingleUid = singleUid;
        // A one-item list is sent as a single gift. For example, singleUid 9 with targets [4]
        // posts to sendGiftV3 with targetUid 4.
        if (isWholeGift && targetUids.size() == 1) {
            isWholeGift = false;
            tempSingleUid = targetUids.get(0);
        }
        if (isWholeGift) {
            url = UriProvider.sendWholeGiftV3();
            StringBuilder targetUids2 = new StringBuilder();
            for (int i = 0; i < targetUids.size(); i++) {
                targetUids2.append(targetUids.get(i)).append(",");
            }
            // Removes the trailing comma. For example, [5,7] builds "5,7," and sends "5,7".
            targetUids2.deleteCharAt(targetUids2.length() - 1);
            params.put("targetUids", targetUids2.toString());
        } else {
            url = UriProvider.sendGiftV3();
            params.put("targetUid", tempSingleUid + "");
            // Gifts to the room owner's uid use type 4 when v4 is set and 1 otherwise. Any other
            // recipient uses type 3.
            if (tempSingleUid == getCurrentRoomInfo().getUid()) {
                params.put("type", v4 ? "4" : "1"); //送主包
            } else {
                params.put("type", "3");
            }
        }

        // A final copy is needed because the anonymous callback must capture the value, and
        // isWholeGift is reassigned above.
        final boolean wholeGift = isWholeGift;
        OkHttpManager.getInstance().doPostRequest(url, params, new HttpRequestCallBack<GiftReceiveInfo>() {
            @Override
            public void onSuccess(String message, GiftReceiveInfo response) {
                // On success it first deducts the purse gold the server reports as used, then
                // broadcasts the gift message, then notifies the caller.
                CoreManager.getCore(IPayCore.class).minusGold(response.getUseGiftPurseGold());
                sendGiftMessage(wholeGift, response);
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (callback != null) {
                    callback.onFail(code, msg);
                }
            }
        });
    }

    /**
     * 在当前房间发送礼物消息
     */
    private void sendGiftMessage(boolean isWholeGift, GiftReceiveInfo giftReceiveInfo) {
        // Broadcasts a gift result as a custom chat message in the current room. It does nothing
        // without a room or a result.
        RoomInfo currentRoomInfo = getCurrentRoomInfo();
        if (currentRoomInfo == null || giftReceiveInfo == null) {
            return;
        }
        // The first value, 12 for whole-room and 3 for single, is what getGiftMsgList filters on
        // later.
        GiftAttachment giftAttachment = new GiftAttachment(isWholeGift ? 12 : 3, 31);
        giftAttachment.setUid(String.valueOf(getCurrentUserId()));
        giftAttachment.setGiftReceiveInfo(giftReceiveInfo);
        final ChatRoomMessage message = new ChatRoomMessage();
        message.setRoom_id(String.valueOf(currentRoomInfo.getRoomId()));
        message.setAttachment(giftAttachment);
        message.setImChatRoomMember(AvRoomDataManager.get().getOwnerMember());
        ReUsedSocketManager.get().sendCustomMessage(String.valueOf(message.getRoom_id()), message, new IMProCallBack() {
            @Override
            public void onSuccessPro(IMReportBean imReportBean) {
                // Local listeners are told only when the socket reports errno 0. Errors and
                // non-zero errno are ignored.
                if (imReportBean != null && imReportBean.getReportData() != null && imReportBean.getReportData().errno == 0) {
                    CoreManager.notifyClients(IIMRoomCoreClient.class, "onSendRoomMessageSuccess", new Object[]{message});
                }
            }

            @Override
            public void onError(int code, String error) {

            }
        });
    }

    /**
     * Claims one red packet. currentRoomInfo must be non-null because its room id is read
     * directly.
     */
    public void receiveRedPackage(RoomInfo currentRoomInfo, long packageId, final HttpRequestCallBack callback) {
        Map<String, String> params = getDefaultParams();
        params.put("redPackId", String.valueOf(packageId));
        params.put("roomid", String.valueOf(currentRoomInfo.getRoomId()));
        postRequest(UriProvider.receiveRedPackage(), params, callback);
    }

    /**
     * Every red packet field, including wish, delay, gold amount and count, comes from
     * redPackageInfo. Both arguments must be non-null.
     */
    public void sendRedPackage(RoomInfo currentRoomInfo, RedPackageReadyInfo redPackageInfo, final HttpRequestCallBack callback) {
        Map<String, String> params = getDefaultParams();
        params.put("wish", redPackageInfo.getWishMessage());
        params.put("delay", String.valueOf(redPackageInfo.getDelay()));
        params.put("amount", String.valueOf(redPackageInfo.getGoldNum()));
        params.put("roomid", String.valueOf(currentRoomInfo.getRoomId()));
        params.put("num", String.valueOf(redPackageInfo.getRedPackageNum()));
        postRequest(UriProvider.sendRedPackage(), params, callback);
    }

    /**
     * A GET request that checks the packet id stored on the room itself (getRedPkgId), not an id
     * passed by the caller.
     */
    public void checkHasRedPackage(RoomInfo roomInfo, final HttpRequestCallBack<RoomRedPacketInfo> callback) {
        Map<String, String> params = getDefaultParams();
        params.put("roomType", String.valueOf(roomInfo.getType()));
        params.put("roomId", String.valueOf(roomInfo.getRoomId()));
        params.put("redPackId", String.valueOf(roomInfo.getRedPkgId()));
        getRequest(UriProvider.checkRedPackageValue(), params, callback);
    }

    /**
     * Loads a packet's claim history. On success it hands back the list, or whatever the server
     * sent when it was empty.
     */
    public void getRedPackageDetailList(RoomInfo roomInfo, long packageId, final DataCallBack<List<ReceiveRedPackageInfo>> callback) {
        Map<String, String> params = getDefaultParams();
        params.put("redPackId", String.valueOf(packageId));
        params.put("roomid", String.valueOf(roomInfo.getRoomId()));
        getRequest(UriProvider.receiveRedPackageHistoryRecord(), params, new HttpRequestCallBack<RedPackageReceiveInfo>() {
            @Override
            public void onSuccess(String message, RedPackageReceiveInfo response) {
                List<ReceiveRedPackageInfo> infoList = response.getHisList();
                // Only a non-empty history gets a summary row inserted at index 0. The row has
                // itemType 1 and carries count, coin and sender fields so the list can show a
                // header.
                if (CollectionUtils.isNotEmpty(infoList)) {
                    ReceiveRedPackageInfo receiveRedPackageInfo = new ReceiveRedPackageInfo();
                    receiveRedPackageInfo.setCount(response.getCount());
                    receiveRedPackageInfo.setGetCoin(response.getCoin());
                    receiveRedPackageInfo.setReceived(response.getReceived());
                    receiveRedPackageInfo.setTotalCoin(response.getTotalCoin());
                    receiveRedPackageInfo.setSenderUid(response.getSenderUid());
                    receiveRedPackageInfo.setSenderNick(response.getSenderNick());
                    receiveRedPackageInfo.setSenderAvatar(response.getSenderAvatar());
                    receiveRedPackageInfo.setItemType(1);
                    infoList.add(0, receiveRedPackageInfo);
                }
                callback.onSuccess(infoList);
            }

            @Override
            public void onFailure(int code, String msg) {
                callback.onFail(code, msg);
            }
        });
    }

    public void setShowNoteGiftConfirmDialog(boolean isNeedConfirm) {
        // Saves the flag that decides whether to show the gift confirmation dialog.
        MmkvStore.putValue("should_show_note_gift_confirm_dialog", isNeedConfirm);
    }

    /**
     * Clears charm values for the given room, which must be non-null.
     */
    public void roomCharmClear(RoomInfo currentRoomInfo, final HttpRequestCallBack<Object> callback) {
        Map<String, String> params = getDefaultParams();
        params.put("type", String.valueOf(currentRoomInfo.getType()));
        params.put("roomId", String.valueOf(currentRoomInfo.getRoomId()));
        postRequest(UriProvider.roomCharmClear(), params, callback);
    }

    public void getRoomActivityInfo(int roomType, final HttpRequestCallBack<List<ActionDialogInfo>> callBack) {
        Map<String, String> params = CommonParamUtil.buildCommonParams();
        params.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        params.put("roomType", String.valueOf(roomType));
        // Room type 9 asks for dialog type 3, and every other room type asks for type 2.
        params.put("type", String.valueOf(roomType == 9 ? 3 : 2));
        OkHttpManager.getInstance().getRequest(UriProvider.getRedBagDialogType(), params, callBack);
    }


    /**
     * 空麦处理
     */
    public void emptyRoomMicroHandle(long recordId, HttpRequestCallBack httpRequestCallBack) {
        // Reports handling of an empty-mic record by its id.
        Map<String, String> params = getDefaultParams();
        params.put("recordId", String.valueOf(recordId));
        postRequest(UriProvider.emptyRoomHandle(), params, httpRequestCallBack);
    }

    /**
     * 提交举报
     *
     * @param id           对方ID
     */
    public void commitReport(int type, long id, int reportEventType, HttpRequestCallBack<Object> callback) {
        // reportUid is the current user and uid is the reported target. type and reportEventType
        // are passed through as given.
        Map<String, String> params = CommonParamUtil.buildCommonParams();
        params.put("reportType", "" + reportEventType);
        params.put("type", "" + type);
        UserInfo cacheLoginUserInfo = CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo();
        // If no login user is cached, an empty phone number is sent instead of leaving the key
        // out.
        params.put("phoneNo", cacheLoginUserInfo != null ? cacheLoginUserInfo.getPhone() : "");
        params.put("reportUid", "" + CoreManager.getCore(IAuthCore.class).getCurrentUid());
        params.put("uid", String.valueOf(id));
        OkHttpManager.getInstance().doPostRequest(UriProvider.reportUserUrl(), params, callback);
    }

    /**
     * Adapts the user core's HTTP callback to a DataCallBack. callBack must be non-null because
     * both paths call it directly.
     */
    public void getRoomOwnerInfo(long uid, final DataCallBack<UserInfo> callBack) {
        CoreManager.getCore(IUserCore.class).requestUserInfo(uid, new HttpRequestCallBack<UserInfo>() {
            @Override
            public void onSuccess(String message, UserInfo response) {
                callBack.onSuccess(response);
            }

            @Override
            public void onFailure(int code, String msg) {
                callBack.onFail(code, msg);
            }
        });
    }

    /**
     * 获取房间结束信息
     */
    public void getRoomOwnerLiveFinishData(long roomId, final HttpRequestCallBack<FinishDetailInfo> callBack) {
        // A GET request for end-of-live statistics for roomId, which does not need to be the
        // current room.
        Map<String, String> param = getDefaultParams();
        param.put("roomId", String.valueOf(roomId));
        getRequest(UriProvider.getRoomOwnerLiveFinishData(), param, callBack);
    }

    public void inviteUpMicroOnVideoRoom(List<RoomConsumeInfo> data, boolean isAgree, boolean isPay, final HttpRequestCallBack<Object> callback) {
        RoomInfo currentRoomInfo = getCurrentRoomInfo();
        // With no room or no users, the caller gets failure and nothing is posted. The same check
        // appears in inviteEnterRoom.
        if (currentRoomInfo == null || !CollectionUtils.isNotEmpty(data)) {
            if (callback != null) {
                callback.onFinish();
                callback.onFailure(-1, StringUtils.getStringRes(R.string.s_operation_failed));
            }
        } else {
            Map<String, String> params = getDefaultParams();
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < data.size(); i++) {
                if (i == data.size() - 1) {
                    stringBuilder.append(data.get(i).getUid());
                } else {
                    stringBuilder.append(data.get(i).getUid());
                    stringBuilder.append(",");
                }
            }
            // needPay and inviteUpMic are sent as "1" or "0". The selected uids are joined with
            // commas, with no trailing comma.
            params.put("needPay", isPay ? "1" : "0");
            params.put("inviteUpMic", isAgree ? "1" : "0");
            params.put("micUid", stringBuilder.toString());
            params.put("roomid", String.valueOf(currentRoomInfo.getRoomId()));
            OkHttpManager.getInstance().doPostRequest(UriProvider.inviteUpMicroOnVideoRoom(), params, callback);
        }

    }

    /**
     * roomId is passed as given, without checking the current room.
     */
    public void getFHDStateData(String roomId, final HttpRequestCallBack<FHDStateModel> callback) {
        Map<String, String> params = getDefaultParams();
        params.put("roomId", roomId);
        getRequest(UriProvider.getFHDStateData(), params, callback);
    }

    public void inviteUpMicroSingle(String account, int isAgree, final HttpRequestCallBack<Object> callback) {
        RoomInfo currentRoomInfo = getCurrentRoomInfo();
        if (currentRoomInfo == null) {
            if (callback != null) {
                callback.onFinish();
                callback.onFailure(-1, StringUtils.getStringRes(R.string.s_operation_failed));
            }
        } else {
            Map<String, String> params = getDefaultParams();
            params.put("needPay", "0");
            params.put("micUid", account);
            params.put("roomid", String.valueOf(currentRoomInfo.getRoomId()));
            // Only isAgree == 1 sends "1". Any other value, including 2 or -1, sends "0". needPay
            // is always "0" for a single invite.
            params.put("inviteUpMic", isAgree == 1 ? "1" : "0");
            OkHttpManager.getInstance().doPostRequest(UriProvider.inviteUpMicroOnVideoRoom(), params, callback);
        }
    }

    /**
     * Fetches egg data for roomId and adapts it to a DataCallBack. callBack must be non-null.
     */
    public void getRoomEggInfo(long roomId, DataCallBack<RoomEggUpdate> callBack) {
        Map<String, String> param = getDefaultParams();
        param.put("roomId", String.valueOf(roomId));
        getRequest(UriProvider.getRoomEggInfo(), param, new HttpRequestCallBack<RoomEggUpdate>() {
            @Override
            public void onSuccess(String message, RoomEggUpdate response) {
                callBack.onSuccess(response);
            }

            @Override
            public void onFailure(int code, String msg) {
                callBack.onFail(code, msg);
            }
        });
    }
}
