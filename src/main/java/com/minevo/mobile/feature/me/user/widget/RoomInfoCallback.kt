/*
 * Declares a one-method listener that is handed a LiveRoomInfo.
 */
package com.minevo.mobile.feature.me.user.widget

import com.pelridor.xchat_core.bean.LiveRoomInfo

interface RoomInfoCallback {
    fun onRoomInfo(roomInfo: LiveRoomInfo)
}
