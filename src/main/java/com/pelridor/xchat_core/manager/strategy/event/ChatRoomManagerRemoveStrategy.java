/*
 * Handles the removal of a room admin by parsing "member" and asking AvRoomDataManager to drop
 * that account.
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
 * desc: 房间管理员移除
 */

public class ChatRoomManagerRemoveStrategy implements Strategy {
    @Override
    public void dealEventAction(ChatRoomMessage message, SafeJson jsonObject) {
        IMChatRoomMember member = null;
        // A parse failure is printed and leaves member null, so nothing is removed or published.
        try {
            member = (IMChatRoomMember) GsonUtils.toObject(jsonObject.getJsonObject("member").toString(), IMChatRoomMember.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (member != null) {
            // RoomEvent 12 is published only when removeManagerMember returns true, so listeners
            // never hear about accounts it did not remove.
            if (AvRoomDataManager.get().removeManagerMember(member.getAccount())) {
                getChatRoomEventObservable().onNext(new RoomEvent().setEvent(12).setAccount(member.getAccount()));
            }
        }
    }
}
