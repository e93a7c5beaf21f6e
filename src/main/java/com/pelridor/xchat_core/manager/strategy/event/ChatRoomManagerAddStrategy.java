/*
 * Handles a new room admin: it parses "member", attaches it to the message, registers it with
 * AvRoomDataManager and publishes RoomEvent 11 carrying that account.
 */
package com.pelridor.xchat_core.manager.strategy.event;

import com.pelridor.xchat_core.bean.ChatRoomMessage;
import com.pelridor.xchat_core.bean.IMChatRoomMember;
import com.pelridor.xchat_core.manager.AvRoomDataManager;
import com.pelridor.xchat_core.manager.RoomEvent;
import com.pelridor.xchat_core.manager.strategy.Strategy;
import app.storage.SafeJson;

import jsonutil.GsonUtils;

/**
 * desc: 房间管理员添加
 */

public class ChatRoomManagerAddStrategy implements Strategy {
    @Override
    public void dealEventAction(ChatRoomMessage message, SafeJson jsonObject) {
        IMChatRoomMember member = null;
        // Any failure is printed, and with a null member the method returns without changes or
        // events.
        try {
            member = (IMChatRoomMember) GsonUtils.toObject(jsonObject.getJsonObject("member").toString(), IMChatRoomMember.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (member != null) {
            message.setImChatRoomMember(member);
            AvRoomDataManager.get().addAdminMember(member);
            // When the added account is the owner's, the owner member record is replaced with this
            // newer copy as well.
            if (AvRoomDataManager.get().isOwner(member.getAccount())) {
                AvRoomDataManager.get().setOwnerMember(member);
            }
            getChatRoomEventObservable().onNext(new RoomEvent().setEvent(11).setAccount(member.getAccount()));
        }
    }
}
