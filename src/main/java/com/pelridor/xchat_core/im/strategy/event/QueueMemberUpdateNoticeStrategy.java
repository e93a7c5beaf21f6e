/*
 * Keeps the shared mic-queue map in AvRoomDataManager in step with queue notices: type 1 seats the
 * parsed member at position "key", type 2 clears that seat, and other types are ignored. Seating
 * first removes the account from every other seat, announces a displaced occupant as event 37,
 * assigns the seat, adjusts RTC role and mute, then publishes event 9. Clearing checks the
 * notice's uid against the occupant, moves the owner to the audience role and reports through
 * noticeDownMic.
 */
package com.pelridor.xchat_core.im.strategy.event;

import android.text.TextUtils;
import android.util.SparseArray;

import com.qualerix.library_utils.log.LogUtil;
import com.pelridor.xchat_core.bean.IMChatRoomMember;
import com.pelridor.xchat_core.bean.RoomInfo;
import com.pelridor.xchat_core.bean.RoomQueueInfo;
import com.pelridor.xchat_core.components.AvRoomDataManager;
import com.pelridor.xchat_core.components.auth.IAuthCore;
import com.pelridor.xchat_core.im.IMNetEaseManager;
import com.pelridor.xchat_core.im.RoomEvent;
import com.pelridor.xchat_core.im.strategy.Strategy;
import com.pelridor.xchat_core.rtc.RtcEngineManager;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.util.Objects;

import app.storage.SafeJson;

import app.json.JsonUtils;

public class QueueMemberUpdateNoticeStrategy implements Strategy {
    @Override
    public void dealEventAction(SafeJson json) {
        if (json == null) {
            return;
        }
        // isMicInList (key 10 or more) only feeds the log line; key 12 is handled exactly like key
        // 2.
        final int key = json.readInt("key");
        final boolean isMicInList = key >= 10;
        final SafeJson content = json.getJsonOrNull("value");
        int type = json.readInt("type");
        LogUtil.d("room_log_IM", "chatRoomQueueChangeNotice ---> type(1：更新key 2：删除) = " + type + ", isMicInList: " + isMicInList + ", key: " + key);
        if (type == 1) {
            upMicroQueue(content, key);
        } else if (type == 2) {
            downMicroQueue(content, String.valueOf(key));
        }
    }

    // 删除指定麦位的麦位信息
    private void downMicroQueue(SafeJson content, String key) {
        LogUtil.d("room_log_IM", "downMicroQueue ---> key(麦位) = " + key);
        if (TextUtils.isEmpty(key)) {
            LogUtil.e("room_log_IM", "Key is empty");
            return;
        }

        SparseArray<RoomQueueInfo> micQueueMemberMap = AvRoomDataManager.get().mMicQueueMemberMap;
        if (micQueueMemberMap == null) {
            LogUtil.e("room_log_IM", "MicQueueMemberMap is null");
            return;
        }
        RoomQueueInfo roomQueueInfo = micQueueMemberMap.get(Integer.parseInt(key));
        if (roomQueueInfo != null && roomQueueInfo.mChatRoomMember != null) {
            String account = roomQueueInfo.mChatRoomMember.getAccount();
            // 通知里的uid与该麦位上的用户不一致时不处理
            if (content != null && !String.valueOf(content.readIntOr("uid", -1)).equals(account)) {
                return;
            }
            // Setting mIsNeedOpenMic here stops handleOwnerMicStatus from force-muting the owner
            // on the next open-mic seating.
            if (AvRoomDataManager.get().isOwner(account)) {
                updateRtcEngineRole();
                AvRoomDataManager.get().mIsNeedOpenMic = true;
            }
            // The seat is emptied before noticeDownMic, so whatever it triggers already sees the
            // position as free.
            roomQueueInfo.mChatRoomMember = null;
            IMNetEaseManager.get().noticeDownMic(Integer.parseInt(key), account);
        } else {
            LogUtil.e("room_log_IM", "RoomQueueInfo or ChatRoomMember is null for key: " + key);
        }
    }

    private void updateRtcEngineRole() {
        RoomInfo roomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        if (roomInfo != null) {
            // The first argument is 1 for a video room and 0 otherwise; without room info no role
            // is set.
            RtcEngineManager.get().setRole((roomInfo.isVideoRoom()) ? 1 : 0, 2);
        }
    }

    // 更新指定麦位的麦位信息
    private synchronized void upMicroQueue(SafeJson content, int key) {

        // 获得对当前麦序表的引用
        SparseArray<RoomQueueInfo> micQueueMemberMap = AvRoomDataManager.get().mMicQueueMemberMap;
        // synchronized locks this strategy instance, so it orders only seating calls that go
        // through the same instance.
        if (content == null) {
            LogUtil.e("room_log_IM", "Content is null");
            return;
        }

        IMChatRoomMember chatRoomMember = parseChatRoomMember(content);
        if (chatRoomMember == null) {
            return;
        }

        // Seats are never created here: a key absent from the map, e.g. 15 when the map holds 0 to
        // 8, is logged and dropped.
        RoomQueueInfo roomQueueInfo = micQueueMemberMap.get(key);
        if (roomQueueInfo == null) {
            LogUtil.e("room_log_IM", "RoomQueueInfo is null for micPosition: " + key);
            return;
        }

        // 找到指定用户的key，然后删掉当前麦序表里面用户对应的那个key
        handleExistingMember(micQueueMemberMap, chatRoomMember);

        // Clearing the account first matters: if this member already sits at key, the seat is
        // empty by now and no event 37 fires, while a different occupant still triggers it.
        handleCrowdedMic(micQueueMemberMap, key, chatRoomMember);

        // 根据key找到指定的麦序，并且更新对应key的麦序值
        roomQueueInfo.mChatRoomMember = chatRoomMember;

        // 检查当前用户自己
        updateRtcEngineRoleIfNeeded(chatRoomMember, roomQueueInfo);

        getChatRoomEventObservable().onNext(new RoomEvent().setEvent(9).setMicPosition(key).setAccount(chatRoomMember.getAccount()));
    }

    private IMChatRoomMember parseChatRoomMember(SafeJson content) {
        try {
            LogUtil.d("room_log_IM", "Parsing chatRoomMember from content: " + content.toString());
            return JsonUtils.fromJson(content.toString(), IMChatRoomMember.class);
        } catch (Exception e) {
            LogUtil.w("room_log_IM", "Failed to parse chatRoomMember: " + e.getMessage());
            return null;
        }
    }

    /**
     * Every seat holding the same account is cleared, so after the assignment an account occupies
     * one seat at most.
     */
    private void handleExistingMember(SparseArray<RoomQueueInfo> array, IMChatRoomMember chatRoomMember) {
        int size = array.size();
        for (int i = 0; i < size; i++) {
            RoomQueueInfo roomQueueInfo = array.valueAt(i);
            if (roomQueueInfo.mChatRoomMember != null && Objects.equals(roomQueueInfo.mChatRoomMember.getAccount(), chatRoomMember.getAccount())) {
                roomQueueInfo.mChatRoomMember = null;
            }
        }
    }

    /**
     * Only a different occupant triggers event 37, which carries the displaced account before it
     * is overwritten.
     */
    private void handleCrowdedMic(SparseArray<RoomQueueInfo> array, int key, IMChatRoomMember chatRoomMember) {
        RoomQueueInfo tempRoomQueueInfo = array.get(key);
        if (tempRoomQueueInfo != null && tempRoomQueueInfo.mChatRoomMember != null && !Objects.equals(tempRoomQueueInfo.mChatRoomMember.getAccount(), chatRoomMember.getAccount())) {
            getChatRoomEventObservable().onNext(new RoomEvent().setEvent(37).setMicPosition(key).setAccount(tempRoomQueueInfo.mChatRoomMember.getAccount()));
        }
    }

    private void updateRtcEngineRoleIfNeeded(IMChatRoomMember chatRoomMember, RoomQueueInfo roomQueueInfo) {
        // 房主不在麦上时切换为观众角色
        if (!AvRoomDataManager.get().isOwnerOnMic()) {
            RoomInfo roomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
            if (roomInfo != null) {
                RtcEngineManager.get().setRole((roomInfo.isVideoRoom()) ? 1 : 0, 2);
            }
        }

        // If the seated member is the local user and their own queue entry shows the mic open, RTC
        // is unmuted with first argument 0.
        if (Objects.equals(String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()), chatRoomMember.getAccount())) {
            final RoomQueueInfo roomMicInfo = AvRoomDataManager.get().getRoomQueueMemberInfoMyself();
            if (roomMicInfo != null && roomMicInfo.mRoomMicInfo != null && !roomMicInfo.mRoomMicInfo.isMicMute()) {
                RtcEngineManager.get().setMute(0, false);
            }
        }

        // Owner handling runs last, so for the owner its setRole and setMute calls are the final
        // ones.
        if (AvRoomDataManager.get().isOwner(chatRoomMember.getAccount())) {
            handleOwnerMicStatus(roomQueueInfo);

        }
    }

    // 处理房主的麦位信息
    private void handleOwnerMicStatus(RoomQueueInfo roomQueueInfo) {
        RoomInfo roomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        // 打开麦克风
        if (!roomQueueInfo.mRoomMicInfo.isMicMute()) {
            if (roomInfo != null) {
                RtcEngineManager.get().setRole((roomInfo.isVideoRoom()) ? 1 : 0, 1);
            }
            if (!AvRoomDataManager.get().mIsNeedOpenMic) {
                if (roomInfo != null) {
                    RtcEngineManager.get().setMute(roomInfo.isVideoRoom() ? 1 : 0, true);
                }
                AvRoomDataManager.get().mIsNeedOpenMic = true;
            }
        } else {// 关闭麦克风
            // With the mic closed, a video room keeps role 1 and mutes with first argument 1;
            // otherwise, including missing room info, it mutes with 0.
            if (roomInfo != null && roomInfo.isVideoRoom()) {
                RtcEngineManager.get().setRole(1, 1);
                RtcEngineManager.get().setMute(1, true);
            } else {
                RtcEngineManager.get().setMute(0, true);
            }
        }
    }

}
