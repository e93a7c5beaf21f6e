/*
 * These extension functions keep whether the room is minimized in a StateFlow on
 * AvRoomDataManager, and the flow exists only after initialize() has run.
 */
@file:JvmName("AvRoomDataManagerKt")

package com.pelridor.xchat_core.manager

import com.qualerix.library_utils.log.LogUtil
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn

fun AvRoomDataManager.isRoomMinimize(): Boolean {
    LogUtil.d("room_log_IM", "isRoomMinimize in AvRoomDataManager: ${roomMinimizeMutableSharedFlow?.value}")
    // Before initialize() the flow is null, so this returns false and setIsRoomMinimize does
    // nothing.
    return roomMinimizeMutableSharedFlow?.value == true
}

fun AvRoomDataManager.setIsRoomMinimize(isRoomMinimize: Boolean) {
    roomMinimizeMutableSharedFlow?.value = isRoomMinimize
}

fun AvRoomDataManager.initialize() {
    /**
     * 房间是否最小化
     */
    roomMinimizeMutableSharedFlow = MutableStateFlow(false)
}
