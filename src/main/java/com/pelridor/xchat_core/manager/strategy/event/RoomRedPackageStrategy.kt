/*
 * Routes red-package messages by their first code to one of three events, each carrying the
 * attached red-package info. Nothing happens if the attachment has another type or its info is
 * null. Only code 100038 also adds the message to the room chat, after its event is emitted. Any
 * other code emits only when the room check fails.
 */
package com.pelridor.xchat_core.manager.strategy.event

import com.pelridor.xchat_core.bean.ChatRoomMessage
import com.pelridor.xchat_core.im.attachment.RoomRedPackageAttachment
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.manager.RoomEvent
import com.pelridor.xchat_core.manager.strategy.Strategy

class RoomRedPackageStrategy : Strategy {
    override fun dealEventAction(message: ChatRoomMessage) {
        val redPackageAttachment = message.attachment as? RoomRedPackageAttachment ?: return
        val roomRedPackageInfo = redPackageAttachment.roomRedPackageInfo ?: return
        when (redPackageAttachment.first) {
            100038 -> {
                chatRoomEventObservable.onNext(
                    RoomEvent().setEvent(128)
                        .setRedPackageInfo(roomRedPackageInfo)
                )
                addRoomChatMessage(message)
            }
            100039 -> {
                chatRoomEventObservable.onNext(
                    RoomEvent().setEvent(129)
                        .setRedPackageInfo(roomRedPackageInfo)
                )
            }
            else -> {
                // For example, first 100040 with isRoomValidate(room_id) true emits nothing, and
                // with false it emits 130.
                val isRoomValidate =
                    AvRoomDataManager.get().isRoomValidate(message.room_id)
                if (!isRoomValidate) {
                    chatRoomEventObservable.onNext(
                        RoomEvent().setEvent(130)
                            .setRedPackageInfo(roomRedPackageInfo)
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Returns a new instance on every call; none is cached.
         */
        @JvmStatic fun init(): RoomRedPackageStrategy = RoomRedPackageStrategy()
    }
}
