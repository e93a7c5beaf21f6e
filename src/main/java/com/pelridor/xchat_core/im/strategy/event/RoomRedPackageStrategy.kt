/*
 * Routes red package messages by attachment type code. Code 100038 emits event 128 and also posts
 * the message to room chat, and 100039 emits event 129. Any other code emits event 130 only when
 * AvRoomDataManager rejects the receiving room's ID. Each event carries the parsed RedPackageInfo.
 */
package com.pelridor.xchat_core.im.strategy.event

import com.pelridor.xchat_core.bean.ChatRoomMessage
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.pelridor.xchat_core.im.RoomEvent
import com.pelridor.xchat_core.im.attachment.RoomRedPackageAttachment
import com.pelridor.xchat_core.im.strategy.Strategy

class RoomRedPackageStrategy : Strategy {

    override fun dealEventAction(message: ChatRoomMessage) {
        val attachment = message.attachment as? RoomRedPackageAttachment ?: return
        // Nothing is emitted when the attachment failed to parse or had an empty payload.
        val roomRedPackageInfo = attachment.roomRedPackageInfo ?: return
        when (attachment.first) {
            100038 -> {
                chatRoomEventObservable.onNext(RoomEvent().setEvent(128)
                        .setRedPackageInfo(roomRedPackageInfo))
                addRoomChatMessage(message)
            }
            100039 -> {
                chatRoomEventObservable.onNext(RoomEvent().setEvent(129)
                        .setRedPackageInfo(roomRedPackageInfo))
            }
            else -> {
                val roomId = message.room_id // 接收到消息的房间ID
                val avRoomData = AvRoomDataManager.get()
                if (!avRoomData.isRoomValidate(roomId)) {
                    chatRoomEventObservable.onNext(RoomEvent().setEvent(130)
                            .setRedPackageInfo(roomRedPackageInfo))
                }
            }
        }
    }

    companion object {

        /**
         * JvmStatic lets Java call RoomRedPackageStrategy.init(), and each call builds a new
         * instance.
         */
        @JvmStatic
        fun init() = RoomRedPackageStrategy()
    }
}
