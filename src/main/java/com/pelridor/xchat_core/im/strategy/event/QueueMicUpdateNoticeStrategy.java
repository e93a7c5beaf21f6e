/*
 * Applies a mic-state notice: "mic_info" is parsed into a RoomMicInfo and stored on the matching
 * seat of the shared mic-queue map; if that seat holds the room owner the state is pushed to the
 * RTC engine, then event 7 carries the position and seat.
 */
package com.pelridor.xchat_core.im.strategy.event;

import com.google.gson.JsonSyntaxException;
import com.qualerix.library_utils.log.LogUtil;
import com.pelridor.xchat_core.bean.IMChatRoomMember;
import com.pelridor.xchat_core.bean.RoomInfo;
import com.pelridor.xchat_core.bean.RoomMicInfo;
import com.pelridor.xchat_core.bean.RoomQueueInfo;
import com.pelridor.xchat_core.components.AvRoomDataManager;
import com.pelridor.xchat_core.im.RoomEvent;
import com.pelridor.xchat_core.im.strategy.Strategy;
import com.pelridor.xchat_core.rtc.RtcEngineManager;

import app.storage.SafeJson;
import app.storage.StringUtils;

import app.json.JsonUtils;

public class QueueMicUpdateNoticeStrategy implements Strategy {
    @Override
    public void dealEventAction(SafeJson json) {
        String roomMicInfoStr = json.readString("mic_info");

        LogUtil.d("room_log_IM", "roomQueueMicUpdate ---> position 坑位 posState ---> 0：开锁，1：闭锁" + "micStat --->  0：开麦，1：闭麦 micInfo = " + roomMicInfoStr);
        // Empty mic_info, a syntax error or a null parse result all end handling with no seat
        // change and no event.
        if (StringUtils.isEmpty(roomMicInfoStr)) {
            return;
        }

        RoomMicInfo roomMicInfo = null;
        try {
            roomMicInfo = JsonUtils.fromJson(roomMicInfoStr, RoomMicInfo.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        if (roomMicInfo == null) {return;}

        int currentPosition = roomMicInfo.getPosition();
        // Positions missing from the map are dropped silently rather than created.
        RoomQueueInfo roomQueueInfo = AvRoomDataManager.get().mMicQueueMemberMap.get(currentPosition);
        if (roomQueueInfo == null) {return;}

        roomQueueInfo.mRoomMicInfo = roomMicInfo;
        RoomInfo roomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        IMChatRoomMember chatRoomMember = roomQueueInfo.mChatRoomMember;
        if (roomInfo != null && chatRoomMember != null && AvRoomDataManager.get().isOwner(chatRoomMember.getAccount())) {
            // In a video room the owner's flags drive RTC directly; e.g. isAudioUpMic true mutes
            // and disables local video, and isMicMute sets the audio mute.
            if (roomInfo.isVideoRoom()) {
                RtcEngineManager.get().setMute(roomInfo.isVideoRoom() ? 1 : 0, roomQueueInfo.mRoomMicInfo.isMicMute());
                RtcEngineManager.get().muteLocalVideoStream(roomQueueInfo.mRoomMicInfo.isAudioUpMic());
                RtcEngineManager.get().enableLocalVideo(!roomQueueInfo.mRoomMicInfo.isAudioUpMic());
            } else {
                // Otherwise only the role changes, 2 when muted and 1 when open, and the first
                // argument is 0 because this branch never has a video room.
                RtcEngineManager.get().setRole(
                        roomInfo.isVideoRoom() ? 1 : 0,
                        roomQueueInfo.mRoomMicInfo.isMicMute() ? 2 : 1);
            }
        }

        getChatRoomEventObservable().onNext(new RoomEvent().setEvent(7).setMicPosition(currentPosition).setRoomQueueInfo(roomQueueInfo));
    }
}
