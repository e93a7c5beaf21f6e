/*
 * Handles a member entering the room. It enriches the parsed member with the online count and
 * timestamp, attaches it and any special effects to the message, refreshes the owner data when the
 * member is the owner, then stores the message, publishes RoomEvent 69 and broadcasts the member
 * change.
 */
package com.pelridor.xchat_core.manager.strategy.event;

import com.pelridor.xchat_core.bean.ChatRoomMessage;
import com.pelridor.xchat_core.bean.IMChatRoomMember;
import com.pelridor.xchat_core.bean.RoomEffectInfo;
import com.pelridor.xchat_core.manager.AvRoomDataManager;
import com.pelridor.xchat_core.manager.IMNetEaseManager;
import com.pelridor.xchat_core.manager.RoomEvent;
import com.pelridor.xchat_core.manager.strategy.Strategy;
import app.storage.SafeJson;

import jsonutil.GsonUtils;

public class ChatRoomMemberInStrategy implements Strategy {
    @Override
    public void dealEventAction(ChatRoomMessage message, SafeJson jsonObject) {
        IMChatRoomMember member = null;
        // The member is assigned before the counts are read, so if reading online_num throws,
        // handling continues with the count and timestamp unset.
        try {
            member = (IMChatRoomMember) GsonUtils.toObject(jsonObject.getJsonObject("member").toString(), IMChatRoomMember.class);
            if (member != null) {
                int onlie_num = jsonObject.getInt("online_num");
                long timestamp = jsonObject.optLong("timestamp", 0L);
                member.setOnline_num(onlie_num);
                member.setTimestamp(timestamp);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (member == null) {
            return;
        }
        RoomEffectInfo roomEffectInfo = null;
        // Special effects are optional; a failure leaves roomEffectInfo null, and that null is
        // still set on the message.
        try {
            roomEffectInfo = (RoomEffectInfo) GsonUtils.toObject(jsonObject.getJsonObject("special_effects").toString(), RoomEffectInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        message.setImChatRoomMember(member);
        message.setRoomEffectInfo(roomEffectInfo);

        // For the owner, the owner, loves and guardian records in AvRoomDataManager are all
        // refreshed from this entry.
        if (AvRoomDataManager.get().isOwner(member.getAccount())) {
            AvRoomDataManager.get().setOwnerMember(member);
            AvRoomDataManager.get().setLovesMember(member.getUserLoves());
            AvRoomDataManager.get().setGuardMember(member.getUserGuardian());
        }

        // Order matters here: the message is stored, then the event is published, then the
        // member-change notice is sent.
        this.addRoomChatMessage(message);

        RoomEvent roomEvent = new RoomEvent();
        roomEvent.setEvent(69)
                .setChatRoomMessage(message);

        getChatRoomEventObservable().onNext(roomEvent);
        IMNetEaseManager.get().noticeRoomMemberChange(true, member.getAccount(), member);
    }
}
