/*
 * Handles online member messages. The member list from an OnlineMemberAttachment is stored in the
 * shared AvRoomDataManager, and then room event 127 fires with no payload.
 */
package com.pelridor.xchat_core.im.strategy.event

import com.pelridor.xchat_core.bean.ChatRoomMessage
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.pelridor.xchat_core.im.RoomEvent
import com.pelridor.xchat_core.im.attachment.OnlineMemberAttachment
import com.pelridor.xchat_core.im.strategy.Strategy

class OnlineMemberRoomEventStrategy : Strategy {

    override fun dealEventAction(message: ChatRoomMessage) {
        val attachment = message.attachment as? OnlineMemberAttachment ?: return
        val onlineList = attachment.onlineMembers
        AvRoomDataManager.get().setMemberList(onlineList)
        // Observers get only the event code, so the list must be stored before the event fires.
        chatRoomEventObservable.onNext(RoomEvent().setEvent(127))
    }
}
