/*
 * Replaces the room data manager's member list with the online members in the attachment, then
 * publishes event 127 with no payload. Messages whose attachment is not an OnlineMemberAttachment
 * are dropped silently.
 */
package com.pelridor.xchat_core.manager.strategy.event

import com.pelridor.xchat_core.bean.ChatRoomMessage
import com.pelridor.xchat_core.im.attachment.OnlineMemberAttachment
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.manager.RoomEvent
import com.pelridor.xchat_core.manager.strategy.Strategy

class OnlineMemberRoomEventStrategy : Strategy {
    override fun dealEventAction(message: ChatRoomMessage) {
        val onlineMemberAttachment = message.attachment as? OnlineMemberAttachment ?: return
        AvRoomDataManager.get().setMemberList(onlineMemberAttachment.onlineMembers)
        chatRoomEventObservable.onNext(RoomEvent().setEvent(127))
    }
}
