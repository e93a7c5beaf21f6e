/*
 * Handles a guest going up on the mic. The nested "member" JSON is deserialized with Gson into an
 * IMChatRoomMember, packed with the push's room_id into a VideoRoomMessage, and published on the
 * room event stream with event code 53. Parsing and publishing share one try block, so any
 * exception along the way ends the call with a printed stack trace and no event. The other
 * overloads go straight to StrategyDefaults.
 */
package com.pelridor.xchat_core.manager.strategy.event;

import com.pelridor.xchat_core.bean.ChatRoomMessage;
import com.pelridor.xchat_core.bean.IMChatRoomMember;
import com.pelridor.xchat_core.bean.VideoRoomMessage;
import com.pelridor.xchat_core.manager.RoomEvent;
import com.pelridor.xchat_core.manager.strategy.Strategy;
import app.storage.SafeJson;

import io.reactivex.processors.PublishProcessor;

import defaults.StrategyDefaults;
import json.GsonUtils;

public class GuestUpMicNoticeStrategy implements Strategy {

    @Override
    public void dealEventAction(ChatRoomMessage chatRoomMessage, SafeJson jsonObject) {
        StrategyDefaults.dealEventAction(this, chatRoomMessage, jsonObject);
    }

    /**
     * 游客上麦通知
     *
     * @param jsonObject 附加字段
     */
    @Override
    public void dealEventAction(SafeJson jsonObject) {
        try {
            SafeJson jsonObject1 = jsonObject.optJSONObject("member");
            // The SafeJson is turned into its string form so that Gson can map it onto
            // IMChatRoomMember.
            IMChatRoomMember imChatRoomMember = GsonUtils.fromJson(jsonObject1.toString(), IMChatRoomMember.class);
            // When Gson yields null, the handler stops before any message is built and no event is
            // emitted.
            if (imChatRoomMember == null) {
                return;
            }
            String roomId = jsonObject.optString("room_id");
            ChatRoomMessage chatRoomMessage = new VideoRoomMessage();
            // The room id is copied exactly as the push sent it. Unlike PassMicroNoticeStrategy,
            // nothing here compares it with the current room.
            chatRoomMessage.setRoom_id(roomId);
            chatRoomMessage.setImChatRoomMember(imChatRoomMember);
            getChatRoomEventObservable().onNext(new RoomEvent()
                            .setEvent(53)
                            .setChatRoomMessage(chatRoomMessage));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void addRoomChatMessage(ChatRoomMessage chatRoomMessage) {
        StrategyDefaults.addRoomChatMessage(this, chatRoomMessage);
    }

    @Override
    public void dealCommonEventAction(ChatRoomMessage chatRoomMessage, int event) {
        StrategyDefaults.dealCommonEventAction(this, chatRoomMessage, event);
    }

    @Override
    public void dealEventAction(ChatRoomMessage chatRoomMessage) {
        StrategyDefaults.dealEventAction(this, chatRoomMessage);
    }

    @Override
    public PublishProcessor getChatRoomEventObservable() {
        return StrategyDefaults.getChatRoomEventObservable(this);
    }

    @Override
    public long getCurrentUid() {
        return StrategyDefaults.getCurrentUid(this);
    }

    @Override
    public boolean isMySelf(long account) {
        return StrategyDefaults.isMySelf(this, account);
    }
}
