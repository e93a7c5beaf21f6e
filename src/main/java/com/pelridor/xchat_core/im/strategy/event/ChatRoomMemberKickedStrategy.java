/*
 * When the kicked uid passes isOwner, reports the kick code and message to the manager and then
 * releases the room data. Any other uid is ignored.
 */
package com.pelridor.xchat_core.im.strategy.event;

import com.pelridor.xchat_core.components.AvRoomDataManager;
import com.pelridor.xchat_core.im.IMNetEaseManager;
import com.pelridor.xchat_core.im.strategy.Strategy;

import app.storage.SafeJson;

/**
 * 该账号已被踢出聊天室
 */
public class ChatRoomMemberKickedStrategy implements Strategy{

    @Override
    public void dealEventAction(SafeJson safeJson) {
        String account = safeJson.readString("uid");
        if (AvRoomDataManager.get().isOwner(account)) {
            int exitCode = safeJson.readInt("reason_no");
            String exitReason = safeJson.readString("reason_msg");
            // The notice is sent before release, so it goes out while the room data is still in
            // place.
            IMNetEaseManager.get().noticeKickOutChatMember(exitCode, exitReason, account);
            AvRoomDataManager.get().release();
        }
    }
}
