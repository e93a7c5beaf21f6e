/*
 * Holds one mutable RoomType value that defaults to 9; the companion create factory passes its
 * argument straight to the constructor.
 */
package com.minevo.mobile.room.avroom.fragment

import com.minevo.mobile.utils.RoomType

data class LivePreparePreloadModel(
    @RoomType
    var roomType: Int = 9,
) {

    companion object {
        fun create(
            @RoomType
            roomType: Int = 9,
        ): LivePreparePreloadModel {
            return LivePreparePreloadModel(roomType)
        }
    }
}
