/*
 * Applies a mic-state notice for one position. It parses "mic_info" into a RoomMicInfo and swaps
 * it into that position's entry in AvRoomDataManager's shared queue map. When the room owner
 * occupies the position, it pushes the new mute and video state into the RTC engine. It always
 * ends by publishing event 7 with the updated queue info unless an earlier check returns. The
 * other Strategy methods delegate to StrategyDefaults.
 */
package com.pelridor.xchat_core.manager.strategy.event;

import com.google.gson.JsonSyntaxException;
import com.qualerix.library_utils.log.LogUtil;
import com.pelridor.xchat_core.bean.ChatRoomMessage;
import com.pelridor.xchat_core.bean.IMChatRoomMember;
import com.pelridor.xchat_core.bean.RoomMicInfo;
import com.pelridor.xchat_core.bean.RoomQueueInfo;
import com.pelridor.xchat_core.manager.AvRoomDataManager;
import com.pelridor.xchat_core.manager.RoomEvent;
import com.pelridor.xchat_core.manager.RtcEngineManager;
import com.pelridor.xchat_core.manager.strategy.Strategy;
import com.pelridor.xchat_core.room.bean.RoomInfo;
import app.storage.SafeJson;
import app.storage.StringUtils;

import io.reactivex.processors.PublishProcessor;

import defaults.StrategyDefaults;
import json.GsonUtils;

/**
 * <p> 房间队列麦上位置信息(静音)通知</p>
 */
public class QueueMicUpdateNoticeStrategy implements Strategy {
    @Override
    public PublishProcessor getChatRoomEventObservable() {
        return StrategyDefaults.getChatRoomEventObservable(this);
    }

    @Override
    public void dealEventAction(ChatRoomMessage message, SafeJson jsonWrapper) {
        StrategyDefaults.dealMessageDataEvent(this, message, jsonWrapper);
    }

    @Override
    public void dealEventAction(SafeJson jsonData) {
        // jsonData is read without a null check, so callers must pass a non-null payload.
        String micInfo = jsonData.getString("mic_info");
        LogUtil.d("room_log_IM", "roomQueueMicUpdate ---> position 坑位 " + "posState ---> 0：开锁，1：闭锁" + "micStat --->  0：开麦，1：闭麦 " + "micInfo = " + micInfo);
        // A missing or empty "mic_info" ends handling with no change and no event.
        if (StringUtils.isEmpty(micInfo))
            return;
        RoomMicInfo roomMicInfo = null;
        try {
            roomMicInfo = GsonUtils.fromJson(micInfo, RoomMicInfo.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        if (roomMicInfo == null)
            return;

        // 按坑位取出对应的队列信息
        int key = roomMicInfo.getPosition();
        RoomQueueInfo roomQueueInfo = AvRoomDataManager.get().mMicQueueMemberMap.get(key);
        if (roomQueueInfo == null)
            return;
        // 更新该坑位的麦位信息
        roomQueueInfo.mRoomMicInfo = roomMicInfo;
        RoomInfo currRoomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        // The member is read after the swap, but only the mic info was replaced, so it is the
        // member already seated there.
        IMChatRoomMember roomMember = roomQueueInfo.mChatRoomMember;
        // 更新当前麦上用户的音频信息
        if (currRoomInfo != null && roomMember != null && AvRoomDataManager.get().isOwner(roomMember.getAccount())) {
            if (currRoomInfo.isVideoRoom()) {
                // Inside this branch the room is always a video room, so channel 1 is muted or
                // unmuted; isAudioUpMic both mutes the local video stream and turns local video
                // off.
                RtcEngineManager.get().setMute(currRoomInfo.isVideoRoom() ? 1 : 0, roomQueueInfo.mRoomMicInfo.isMicMute());
                RtcEngineManager.get().muteLocalVideoStream(roomQueueInfo.mRoomMicInfo.isAudioUpMic());
                RtcEngineManager.get().enableLocalVideo(!roomQueueInfo.mRoomMicInfo.isAudioUpMic());
            } else {
                // In an audio room a muted owner gets role 2 and an unmuted owner gets role 1.
                RtcEngineManager.get().setRole(currRoomInfo.isVideoRoom() ? 1 : 0, roomQueueInfo.mRoomMicInfo.isMicMute() ? 2 : 1);
            }
        }
        // Event 7 carries the updated queue entry so listeners can redraw that position.
        getChatRoomEventObservable().onNext(new RoomEvent().setEvent(7).setMicPosition(key).setRoomQueueInfo(roomQueueInfo));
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
