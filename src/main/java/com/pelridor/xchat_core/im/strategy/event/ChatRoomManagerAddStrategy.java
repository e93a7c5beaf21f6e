/*
 * Applies a manager-granted notice by setting the room-manager flag to 1. The flag is set on the
 * parsed member, on the copy seated in the mic queue, and on the owner member when the account is
 * the owner. Then event 11 is published with the account.
 */
package com.pelridor.xchat_core.im.strategy.event;

import com.pelridor.xchat_core.bean.ChatRoomMessage;
import com.pelridor.xchat_core.bean.IMChatRoomMember;
import com.pelridor.xchat_core.bean.RoomQueueInfo;
import com.pelridor.xchat_core.components.AvRoomDataManager;
import com.pelridor.xchat_core.im.RoomEvent;
import com.pelridor.xchat_core.im.strategy.Strategy;

import app.storage.SafeJson;

import app.json.JsonUtils;

public class ChatRoomManagerAddStrategy implements Strategy{

    /**
     * The parsed member is attached to the incoming message, but the emitted event carries only
     * the account, not the message.
     */
    @Override
    public void dealEventAction(ChatRoomMessage chatRoomMessage, SafeJson safeJson) {
        IMChatRoomMember imChatRoomMember = null;
        try {
            // A parse failure is only printed; with a null member the method ends and no event is
            // sent.
            imChatRoomMember = JsonUtils.fromJson(safeJson.getJsonOrNull("member").toString(), IMChatRoomMember.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (imChatRoomMember != null) {
            // 普通成员改为管理员
            imChatRoomMember.setRoomManager(1);
            chatRoomMessage.setImChatRoomMember(imChatRoomMember);
            // 同步麦上成员信息
            RoomQueueInfo roomQueueInfo = AvRoomDataManager.get().getRoomQueueMemberInfoByAccount(imChatRoomMember.getAccount());
            if (roomQueueInfo != null) {
                IMChatRoomMember roomMember = roomQueueInfo.mChatRoomMember;
                if (roomMember != null) {
                    roomMember.setRoomManager(1);
                }
            }
            // The stored owner member is replaced with the freshly parsed one, which already has
            // the new flag.
            if (AvRoomDataManager.get().isOwner(imChatRoomMember.getAccount())) {
                AvRoomDataManager.get().setOwnerMember(imChatRoomMember);
            }
            getChatRoomEventObservable().onNext(new RoomEvent().setEvent(11).setAccount(imChatRoomMember.getAccount()));
        }
    }
}
