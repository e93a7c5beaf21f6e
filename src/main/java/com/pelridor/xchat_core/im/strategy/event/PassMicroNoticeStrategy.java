/*
 * Handles a mic-invitation notice through the two-argument overload: after a room filter, the
 * invited member ("member") and the inviter ("mother") are parsed with seat, cost and room fields
 * into a VideoRoomMessage, published as event 49 with the invitee's account.
 */
package com.pelridor.xchat_core.im.strategy.event;

import com.pelridor.xchat_core.bean.ChatRoomMessage;
import com.pelridor.xchat_core.bean.IMChatRoomMember;
import com.pelridor.xchat_core.bean.VideoRoomMessage;
import com.pelridor.xchat_core.components.AvRoomDataManager;
import com.pelridor.xchat_core.im.RoomEvent;
import com.pelridor.xchat_core.im.strategy.Strategy;

import app.storage.SafeJson;

import app.json.JsonUtils;

public class PassMicroNoticeStrategy implements Strategy {
    @Override
    public void dealEventAction(ChatRoomMessage myRoomMessage, SafeJson json) {
        // A missing room_id reads as "-1", which the next check treats as no room and drops.
        String room_id = json.readStringOr("room_id", "-1");
        int type = json.readInt("type");
        if ("-1".equals(room_id)) {
            return;
        }
        // With no current room only type 8 passes; otherwise room_id must match the current room,
        // so a notice for room "123" while in room "456" is ignored.
        if (AvRoomDataManager.get().getCurrentRoomInfo() == null && type == 8) {
            noticeInviteUpMicOnVideo(json);
        } else if (AvRoomDataManager.get().isCurrRoom(room_id)) {
            noticeInviteUpMicOnVideo(json);
        }
    }

    private void noticeInviteUpMicOnVideo(SafeJson json) {
        try {
            // 被邀请的
            IMChatRoomMember imChatRoomMember = JsonUtils.fromJsonClass(json.getJSONObject("member").toString(), IMChatRoomMember.class);
            // 邀请者
            IMChatRoomMember motherMember = JsonUtils.fromJsonClass(json.getJsonOrNull("mother").toString(), IMChatRoomMember.class);
            // needGold lands in the local silverCharm and then in setNeedGold; an inviteUpMic of 1
            // becomes true and any other value false.
            int silverCharm = json.readInt("needGold");
            int micPosition = json.readInt("position");
            long roomUid = json.readLong("roomUid");
            int type = json.readInt("type");
            int inviteUpMic = json.readInt("inviteUpMic");

            VideoRoomMessage chatRoomMessage = new VideoRoomMessage();
            chatRoomMessage.setNeedGold(silverCharm);
            chatRoomMessage.setMotherMember(motherMember);
            chatRoomMessage.setImChatRoomMember(imChatRoomMember);
            chatRoomMessage.setPosition(micPosition);
            chatRoomMessage.setRoomUid(roomUid);
            chatRoomMessage.setType(type);
            chatRoomMessage.setInviteUpMic(inviteUpMic == 1);
            getChatRoomEventObservable().onNext(new RoomEvent().setEvent(49).setChatRoomMessage(chatRoomMessage).setAccount(imChatRoomMember.getAccount()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
