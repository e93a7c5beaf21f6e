/*
 * Holds a single room type value; the Factory create method just forwards its argument to the
 * constructor.
 */
package com.minevo.mobile.room.dialog

import com.minevo.mobile.utils.RoomType

data class BroadcastGiftRankPreloadModel(
    /**
     * 参考[RoomType]
     */
    @RoomType
    val roomType: Int
) {
    companion object Factory {
        fun create(@RoomType roomType: Int) =
            BroadcastGiftRankPreloadModel(
                roomType
            )
    }

}
