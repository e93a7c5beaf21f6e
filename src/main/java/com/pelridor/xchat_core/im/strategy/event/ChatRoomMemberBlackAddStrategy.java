/*
 * Publishes event 8 with the account of a member added to the room's blacklist, but not when that
 * account is the owner.
 */
package com.pelridor.xchat_core.im.strategy.event;

import com.pelridor.xchat_core.bean.IMChatRoomMember;
import com.pelridor.xchat_core.components.AvRoomDataManager;
import com.pelridor.xchat_core.im.RoomEvent;
import com.pelridor.xchat_core.im.strategy.Strategy;

import app.storage.SafeJson;

import app.json.JsonUtils;

public class ChatRoomMemberBlackAddStrategy implements Strategy {

    @Override
    public void dealEventAction(SafeJson safeJson) {
        IMChatRoomMember imChatRoomMember = null;
        try {
            imChatRoomMember = JsonUtils.fromJson(safeJson.getJsonOrNull("member").toString(), IMChatRoomMember.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both a failed parse and the owner's account leave the stream untouched.
        if (imChatRoomMember != null && !AvRoomDataManager.get().isOwner(imChatRoomMember.getAccount())) {
            getChatRoomEventObservable().onNext(new RoomEvent().setEvent(8).setAccount(imChatRoomMember.getAccount()));
        }
    }
}
