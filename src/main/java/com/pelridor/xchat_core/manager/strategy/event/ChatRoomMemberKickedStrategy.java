/*
 * Handles a kick notice. It acts only when AvRoomDataManager.isOwner accepts the kicked uid, and
 * then forwards the reason code and message and releases all room data.
 */
package com.pelridor.xchat_core.manager.strategy.event;

import com.pelridor.xchat_core.manager.AvRoomDataManager;
import com.pelridor.xchat_core.manager.IMNetEaseManager;
import com.pelridor.xchat_core.manager.strategy.Strategy;
import app.storage.SafeJson;

public class ChatRoomMemberKickedStrategy implements Strategy {
    /**
     * 处理被踢事件
     * @param jsonObject
     */
    @Override
    public void dealEventAction(SafeJson jsonObject) {
        String account = jsonObject.getString("uid");
        if (AvRoomDataManager.get().isOwner(account)) {
            int reasoncode = jsonObject.getInt("reason_no");
            String reason = jsonObject.getString("reason_msg");
            // The kick notice goes out before release, so it is sent while the room data still
            // exists.
            IMNetEaseManager.get().noticeKickOutChatMember(reasoncode, reason, account);
            /**
             *  被踢出房间，房间的数据等全部清空
             */
            AvRoomDataManager.get().release();
        }
    }
}
