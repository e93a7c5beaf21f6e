/*
 * Applies a manager-removed notice by clearing the room-manager flag to 0. The flag is cleared on
 * the parsed member, on its seated mic-queue copy and, for the owner, on the stored owner member.
 * Then event 12 is published with the account.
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

public class ChatRoomManagerRemoveStrategy implements Strategy {

    /**
     * Unlike the add handler, this does not attach the member to chatRoomMessage, so the message
     * is left as it came in.
     */
    @Override
    public void dealEventAction(ChatRoomMessage chatRoomMessage, SafeJson safeJson) {
        IMChatRoomMember imChatRoomMember = null;
        try {
            imChatRoomMember = JsonUtils.fromJson(safeJson.getJsonOrNull("member").toString(), IMChatRoomMember.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (imChatRoomMember != null) {
            // 移除管理员
            imChatRoomMember.setRoomManager(0);
            // 同步麦上成员信息
            RoomQueueInfo roomQueueInfo = AvRoomDataManager.get().getRoomQueueMemberInfoByAccount(imChatRoomMember.getAccount());
            // An account that holds no seat gives null here, so only the parsed member is changed.
            if (roomQueueInfo != null) {
                IMChatRoomMember roomMember = roomQueueInfo.mChatRoomMember;
                if (roomMember != null) {
                    roomMember.setRoomManager(0);
                }
            }
            if (AvRoomDataManager.get().isOwner(imChatRoomMember.getAccount())) {
                AvRoomDataManager.get().setOwnerMember(imChatRoomMember);
            }
            // Only the account is carried; listeners must look up any other details themselves.
            getChatRoomEventObservable().onNext(new RoomEvent().setEvent(12).setAccount(imChatRoomMember.getAccount()));
        }
    }
}
