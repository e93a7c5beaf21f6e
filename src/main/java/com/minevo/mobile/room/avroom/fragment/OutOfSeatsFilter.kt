/*
 * Predicate that is true when an entry's position in the mic queue map falls outside the seat
 * range of the UI model's seat type.
 */
package com.minevo.mobile.room.avroom.fragment

import com.pelridor.xchat_core.bean.RoomQueueInfo
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.minevo.mobile.room.avroom.widget.micro.MicrophoneSeatsViewWrapperUiModel

class OutOfSeatsFilter(
    private val uiModel: MicrophoneSeatsViewWrapperUiModel
) : (RoomQueueInfo) -> Boolean {
    override fun invoke(it: RoomQueueInfo): Boolean {
        // Any negative index, such as a not-found result, counts as out of seats. For example,
        // with 8 seats, index 8 or -1 gives true and index 3 gives false.
        return uiModel.seatsType.seatCount.let { seatCount ->
            AvRoomDataManager.get().mMicQueueMemberMap.indexOfValue(it)
                .let { index ->
                    (0 <= index).and(index < seatCount).not()
                }
        }
    }
}
