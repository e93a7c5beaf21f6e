/*
 * Handles a guest up-mic notice: the payload's "member" object is parsed into an IMChatRoomMember
 * and paired with room_id in a VideoRoomMessage, published as event 53.
 */
package com.pelridor.xchat_core.im.strategy.event;

import com.pelridor.xchat_core.bean.ChatRoomMessage;
import com.pelridor.xchat_core.bean.IMChatRoomMember;
import com.pelridor.xchat_core.bean.VideoRoomMessage;
import com.pelridor.xchat_core.im.RoomEvent;
import com.pelridor.xchat_core.im.strategy.Strategy;

import app.storage.SafeJson;

import app.json.JsonUtils;

public class GuestUpMicNoticeStrategy implements Strategy {
    @Override
    public void dealEventAction(SafeJson json) {
        try {
            // The member object is turned back into text for JsonUtils; a null result returns
            // before anything is published.
            IMChatRoomMember imChatRoomMember = JsonUtils.fromJsonClass(json.getJsonOrNull("member").toString(), IMChatRoomMember.class);
            if (imChatRoomMember == null) {
                return;
            }
            String roomId = json.readString("room_id");
            ChatRoomMessage chatRoomMessage = new VideoRoomMessage();
            chatRoomMessage.setRoom_id(roomId);
            chatRoomMessage.setImChatRoomMember(imChatRoomMember);
            getChatRoomEventObservable().onNext(new RoomEvent().setEvent(53).setChatRoomMessage(chatRoomMessage));
        } catch (Exception e) {
            // Any exception is only printed, so a failed parse yields no event.
            e.printStackTrace();
        }
    }
}
