package com.minevo.mobile.room.avroom.activity.microseatstyle

import android.os.Parcelable
import com.pelridor.xchat_core.bean.RoomInfo
import com.minevo.mobile.view.microview.MicrophoneSeatsType
import kotlinx.parcelize.Parcelize

@Parcelize
data class MicroSeatStylePreloadModel(var currentMicroSeatType: MicrophoneSeatsType = MicrophoneSeatsType.SeatsOf10) :
    Parcelable {

    companion object {
        /**
         * Any seat type is picked with equal chance.
         */
        fun createRandom(): MicroSeatStylePreloadModel {
            val microphoneSeatsTypes = MicrophoneSeatsType.values()
            return MicroSeatStylePreloadModel(microphoneSeatsTypes.random())
        }

        /**
         * Falls back to the 10-seat layout when micNum matches no seatCount after the 0
         * fallback, for example 12.
         */
        fun fromRoomInfo(roomInfo: RoomInfo): MicroSeatStylePreloadModel {
            // A mic count of 0 falls back to the 10-seat layout
            return MicroSeatStylePreloadModel(MicrophoneSeatsType.values().firstOrNull {
                (if (roomInfo.micNum == 0) 10 else roomInfo.micNum) == it.seatCount
            } ?: MicrophoneSeatsType.SeatsOf10)
        }
    }
}
