/*
 * Applies queue-change notices to the mic-position map that AvRoomDataManager holds, and keeps the
 * RTC engine in step with it. dealEventAction(SafeJson) reads the mic position from "key" and the
 * member payload from "value". Type 1 goes to upMicroQueue and type 2 goes to downMicroQueue; any
 * other type is dropped. upMicroQueue seats the member after first clearing that account from
 * every position, then publishes event 9, plus event 37 when it displaces someone else.
 * downMicroQueue empties the position and reports it through IMNetEaseManager, and the remaining
 * Strategy methods delegate to StrategyDefaults.
 */
package com.pelridor.xchat_core.manager.strategy.event;

import android.util.SparseArray;

import com.qualerix.library_utils.log.LogUtil;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.bean.ChatRoomMessage;
import com.pelridor.xchat_core.bean.IMChatRoomMember;
import com.pelridor.xchat_core.bean.RoomMicInfo;
import com.pelridor.xchat_core.bean.RoomQueueInfo;
import com.pelridor.xchat_core.manager.AvRoomDataManager;
import com.pelridor.xchat_core.manager.IMNetEaseManager;
import com.pelridor.xchat_core.manager.RoomEvent;
import com.pelridor.xchat_core.manager.RtcEngineManager;
import com.pelridor.xchat_core.manager.strategy.Strategy;
import com.pelridor.xchat_core.room.bean.RoomInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import app.storage.SafeJson;

import io.reactivex.processors.PublishProcessor;

import java.util.Objects;

import defaults.StrategyDefaults;
import json.GsonUtils;

/**
 * <p> 房间队列成员更新通知 </p>
 */
public class QueueMemberUpdateNoticeStrategy implements Strategy {
    @Override
    public PublishProcessor getChatRoomEventObservable() {
        // Every RoomEvent this class publishes goes to the processor StrategyDefaults returns for
        // this instance.
        return StrategyDefaults.getChatRoomEventObservable(this);
    }

    @Override
    public void dealEventAction(ChatRoomMessage message, SafeJson jsonWrapper) {
        StrategyDefaults.dealMessageDataEvent(this, message, jsonWrapper);
    }

    @Override
    public void dealEventAction(SafeJson jsonData) {
        // A null payload is ignored, so neither handler runs and no event is published.
        if (jsonData == null) {
            return;
        }
        // key is the mic position the notice refers to and is handed unchanged to both handlers as
        // micPosition.
        int key = jsonData.getInt("key");
        boolean isMicInList = key >= 10;
        SafeJson value = jsonData.getJson("value");
        int type = jsonData.getInt("type");
        LogUtil.d("room_log_IM", "chatRoomQueueChangeNotice ---> type(1：更新key 2：删除) = " + type + ", isMicInList: " + isMicInList + ", key: " + key);
        // For example, {"type":1,"key":3,"value":{...}} seats the parsed member on position 3,
        // while {"type":2,"key":3} clears position 3.
        if (type == 1) {
            upMicroQueue(value, key);
        } else if (type == 2) {
            downMicroQueue(value, key);
        }
    }

    /**
     * 上麦数据回调
     */
    private synchronized void upMicroQueue(SafeJson jsonWrapper, int micPosition) {
        // This is the same map object AvRoomDataManager holds, so every change below edits the
        // shared room state directly.
        SparseArray<RoomQueueInfo> mMicQueueMemberMap = AvRoomDataManager.get().mMicQueueMemberMap;
        if (jsonWrapper != null) {
            IMChatRoomMember imChatRoomMember = null;
            try {
                LogUtil.d("room_log_IM", "upMicroQueue ---> content" + jsonWrapper + ", micPosition = " + micPosition);
                // On a parse failure the error is logged and the member stays null, so the method
                // returns with the map unchanged.
                imChatRoomMember = GsonUtils.fromJson(jsonWrapper.toString(), IMChatRoomMember.class);
            } catch (Exception e) {
                LogUtil.w("room_log_IM", "upMicroQueue fromJson fail ---> " + e.getMessage());
                e.printStackTrace();
            }
            if (imChatRoomMember == null) return;
            // The position must already exist in the map; an unknown position returns before
            // anything is cleared or published.
            RoomQueueInfo roomQueueInfo = mMicQueueMemberMap.get(micPosition);
            if (roomQueueInfo == null) {
                LogUtil.d("Strategy", "roomQueueInfo == null --> micPosition --> " + micPosition);
                return;
            } else {
                LogUtil.d("Strategy", "roomQueueInfo == " + roomQueueInfo + " --> micPosition --> " + micPosition);
            }
            // Removes this account from every position, including micPosition itself, so the
            // account sits on at most one position; e.g. account "100" moving from position 2 to 5
            // leaves position 2 empty.
            int size = mMicQueueMemberMap.size();
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    RoomQueueInfo temp = mMicQueueMemberMap.valueAt(i);
                    IMChatRoomMember mChatRoomMember = temp.mChatRoomMember;
                    if (mChatRoomMember != null && Objects.equals(mChatRoomMember.getAccount(), imChatRoomMember.getAccount())) {
                        temp.mChatRoomMember = null;
                    }
                }
            }

            // Same key as roomQueueInfo, so the same object; because the loop above cleared
            // matching accounts, any member still here belongs to another account, and event 37
            // reports that occupant before it is overwritten.
            RoomQueueInfo oldValue = mMicQueueMemberMap.get(micPosition);
            if (oldValue != null) {
                IMChatRoomMember mChatRoomMember = oldValue.mChatRoomMember;
                if (mChatRoomMember != null && !Objects.equals(mChatRoomMember.getAccount(), imChatRoomMember.getAccount())) {
                    getChatRoomEventObservable().onNext(new RoomEvent().setEvent(37).setMicPosition(micPosition).setAccount(oldValue.mChatRoomMember.getAccount()));
                }
            }
            roomQueueInfo.mChatRoomMember = imChatRoomMember;


            // Checked after the new member is assigned: if the owner is still not on a mic, the
            // role is set to 2, with 1 passed for video rooms and 0 otherwise.
            if (!AvRoomDataManager.get().isOwnerOnMic()) {//主播没有上麦
                if (AvRoomDataManager.get().getCurrentRoomInfo() != null) {
                    LogUtil.d("room_log_IM", "upMicroQueue ---> setRole !isOwnerOnMic");
                    RtcEngineManager.get().setRole(AvRoomDataManager.get().getCurrentRoomInfo().isVideoRoom() ? 1 : 0, 2);
                }
            }

            // Compares the local uid, as text, with the seated account; if the local user was
            // seated and their own mic is not muted, channel 0 is unmuted.
            if (Objects.equals(String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()), imChatRoomMember.getAccount())) {
                RoomQueueInfo myselfQueueInfo = AvRoomDataManager.get().getRoomQueueMemberInfoMyself();
                if (myselfQueueInfo != null) {
                    RoomMicInfo myselfMicInfo = myselfQueueInfo.mRoomMicInfo;
                    if (myselfMicInfo != null && !myselfMicInfo.isMicMute()) {//自己上来的时候打开声音
                        RtcEngineManager.get().setMute(0, false);
                    }
                }
            }

            // For the owner, this branch expects mRoomMicInfo to be set on the position, because
            // its mute state picks the engine setup.
            if (AvRoomDataManager.get().isOwner(imChatRoomMember.getAccount())) {
                if (!roomQueueInfo.mRoomMicInfo.isMicMute()) {//主播没有闭麦,则设置为主播
                    RoomInfo roomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
                    if (roomInfo != null) {
                        LogUtil.d("room_log_IM", "upMicroQueue ---> setRole !isMicMute");
                        RtcEngineManager.get().setRole(roomInfo.isVideoRoom() ? 1 : 0, 1);
                    }
                    // The mute runs only while mIsNeedOpenMic is false; both handlers here only
                    // ever set the flag to true, so it fires at most once.
                    if (!AvRoomDataManager.get().mIsNeedOpenMic) {// 主播第一次上麦,需要打开mic
                        if (AvRoomDataManager.get().getCurrentRoomInfo() != null) {
                            RtcEngineManager.get().setMute(AvRoomDataManager.get().getCurrentRoomInfo().isVideoRoom() ? 1 : 0, true);
                        }
                        AvRoomDataManager.get().mIsNeedOpenMic = true;
                    }
                } else {
                    // A muted owner in a video room still gets role 1 and mute on channel 1; in an
                    // audio room only channel 0 is muted.
                    if (AvRoomDataManager.get().getCurrentRoomInfo() != null) {
                        if (AvRoomDataManager.get().getCurrentRoomInfo().isVideoRoom()) {
                            LogUtil.d("room_log_IM", "upMicroQueue ---> setRole isVideoRoom");
                            RtcEngineManager.get().setRole(1, 1);
                            RtcEngineManager.get().setMute(1, true);
                        } else {
                            RtcEngineManager.get().setMute(0, true);
                        }
                    }
                }
            }
            // Event 9 is published last, after the map and all engine changes are in place.
            getChatRoomEventObservable().onNext(new RoomEvent().setEvent(9).setMicPosition(micPosition).setAccount(imChatRoomMember.getAccount()));
        } else {
            // 没有成员数据时重新设置角色
            if (AvRoomDataManager.get().getCurrentRoomInfo() != null) {
                // With no "value" payload, the map is left alone and only the role is reset to 2.
                RtcEngineManager.get().setRole(AvRoomDataManager.get().getCurrentRoomInfo().isVideoRoom() ? 1 : 0, 2);
            }
        }
    }

    /**
     * 下麦数据回调
     */
    private void downMicroQueue(SafeJson jsonWrapper, int micPosition) {
        LogUtil.d("room_log_IM", "downMicroQueue ---> key(麦位) = " + micPosition);
        SparseArray<RoomQueueInfo> mMicQueueMemberMap = AvRoomDataManager.get().mMicQueueMemberMap;
        // Without a map there is nothing to clear and no down-mic notice is sent.
        if (mMicQueueMemberMap == null) return;
        // 清除该麦位上的成员
        RoomQueueInfo roomQueueInfo = mMicQueueMemberMap.get(micPosition);
        // An empty or unknown position means no one is leaving, so nothing happens.
        if (roomQueueInfo == null || roomQueueInfo.mChatRoomMember == null) return;
        String account = roomQueueInfo.mChatRoomMember.getAccount();
        // When a payload is present, its "uid" (or -1 if absent) must match the seated account as
        // text; e.g. uid 123 against account "456" returns, so an outdated notice cannot remove
        // the wrong member.
        if (jsonWrapper != null && !(String.valueOf(jsonWrapper.readLongOr("uid", -1))).equals(account)) {
            return;
        }
        // The owner leaving is switched back to role 2 and mIsNeedOpenMic is set to true.
        if (AvRoomDataManager.get().isOwner(account)) {// 如果是主播
            if (AvRoomDataManager.get().getCurrentRoomInfo() != null) {
                // 主播下麦后重新设置MODE_AUDIENCE
                RtcEngineManager.get().setRole(AvRoomDataManager.get().getCurrentRoomInfo().isVideoRoom() ? 1 : 0, 2);
            }
            AvRoomDataManager.get().mIsNeedOpenMic = true;
        }
        // The position is cleared before noticeDownMic runs, so the map already shows the position
        // empty by then.
        roomQueueInfo.mChatRoomMember = null;
        IMNetEaseManager.get().noticeDownMic(micPosition, account);
    }

    @Override
    public void dealEventAction(ChatRoomMessage roomMessage) {
        StrategyDefaults.dealMessageEvent(this, roomMessage);
    }

    @Override
    public void dealCommonEventAction(ChatRoomMessage chatRoomMessage, int screenOn) {
        StrategyDefaults.dealCommonEventAction(this, chatRoomMessage, screenOn);
    }

    @Override
    public long getCurrentUid() {
        // Uid lookup, self checks and chat-list additions are all supplied by StrategyDefaults
        // with this instance.
        return StrategyDefaults.getCurrentUid(this);
    }

    @Override
    public void addRoomChatMessage(ChatRoomMessage roomMessage) {
        StrategyDefaults.addRoomChatMessage(this, roomMessage);
    }

    @Override
    public boolean isMySelf(long uid) {
        return StrategyDefaults.isMySelf(this, uid);
    }


}
