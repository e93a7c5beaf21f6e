/*
 * Wraps the seat layout type chosen for a room. Its factories return eight seats by default or
 * pick the type whose seat count equals the room's micNum, and equality depends on that type
 * alone.
 */
package com.minevo.mobile.room.avroom.widget.micro

import com.pelridor.xchat_core.bean.RoomInfo
import com.minevo.mobile.view.microview.MicrophoneSeatsType

class MicrophoneSeatsViewWrapperUiModel(
        val microphoneSeatsType: MicrophoneSeatsType
) {
    companion object Factory {
        fun createDefault(): MicrophoneSeatsViewWrapperUiModel {
            return MicrophoneSeatsViewWrapperUiModel(MicrophoneSeatsType.SeatsOf8)
        }

        /**
         * micNum 8 picks the type whose seatCount is 8. A count that matches no type, such as 0,
         * falls back to SeatsOf10, not to the SeatsOf8 that createDefault uses.
         */
        fun fromRoomInfo(roomInfo: RoomInfo): MicrophoneSeatsViewWrapperUiModel {
            return MicrophoneSeatsViewWrapperUiModel(
                    MicrophoneSeatsType.values().find { it.seatCount == roomInfo.micNum }
                            ?: MicrophoneSeatsType.SeatsOf10
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MicrophoneSeatsViewWrapperUiModel) return false
        return if (microphoneSeatsType != other.microphoneSeatsType) false else true
    }

    override fun hashCode(): Int {
        return microphoneSeatsType.hashCode()
    }

    override fun toString(): String {
        return "MicrophoneSeatsViewWrapperUIModel(microphoneSeatsType=$microphoneSeatsType)"
    }
}
