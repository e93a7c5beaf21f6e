/*
 * Extension functions that keep AvRoomDataManager's room-minimized flag in a MutableStateFlow.
 */
@file:JvmName("AvRoomDataManagerKt")

package com.pelridor.xchat_core.components

import com.qualerix.library_utils.log.LogUtil

import kotlinx.coroutines.flow.MutableStateFlow

fun AvRoomDataManager.initialize() {
    // Replaces any earlier flow, so the flag resets to false.
    roomMinimizeMutableSharedFlow = MutableStateFlow(false)
}

fun AvRoomDataManager.isRoomMinimize():Boolean {
    LogUtil.d("room_log_IM", "isRoomMinimize in AvRoomDataManager: ${roomMinimizeMutableSharedFlow?.value}")
    // While the flow is null this returns false, and setIsRoomMinimize does nothing.
    return roomMinimizeMutableSharedFlow?.value == true

}

fun AvRoomDataManager.setIsRoomMinimize(isRoomMinimize : Boolean) {
    roomMinimizeMutableSharedFlow?.value = isRoomMinimize
}
