/*
 * Handles a kick-off notice: errno and errmsg go with the current uid to IMNetEaseManager, then
 * room data is released, the user is logged out with errmsg and the reused socket is destroyed.
 */
package com.pelridor.xchat_core.im.strategy.event;

import com.pelridor.xchat_core.bean.ChatRoomMessage;
import com.pelridor.xchat_core.components.AvRoomDataManager;
import com.pelridor.xchat_core.components.auth.IAuthCore;
import com.pelridor.xchat_core.im.IMNetEaseManager;
import com.pelridor.xchat_core.im.ReUsedSocketManager;
import com.pelridor.xchat_core.im.strategy.Strategy;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import app.storage.SafeJson;

public class KickoffStrategy implements Strategy {
    @Override
    public void dealEventAction(ChatRoomMessage message) {

    }

    /**
     * Of the overloads, the message-only one does nothing, and the two-argument one ignores the
     * message and runs the JSON handler.
     */
    @Override
    public void dealEventAction(ChatRoomMessage message, SafeJson json) {
        dealEventAction(json);
    }

    @Override
    public void dealEventAction(SafeJson json) {
        int errno = json.readInt("errno");
        String errmsg = json.readString("errmsg");
        IMNetEaseManager.get().noticeKickOutChatMember(errno, errmsg, String.valueOf(getCurrentUid()));
        AvRoomDataManager.get().release();
        CoreManager.getCore(IAuthCore.class).logout(errmsg);
        ReUsedSocketManager.get().destroy();
    }
}
