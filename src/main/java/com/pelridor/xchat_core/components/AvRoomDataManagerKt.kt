@file:JvmName("AvRoomDataManagerKt")

package com.pelridor.xchat_core.components

import com.qualerix.library_utils.log.LogUtil

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn

fun AvRoomDataManager.initialize() {
    // Must run before the other calls; until then, reads return false and writes do nothing.
    roomMinimizeMutableSharedFlow = MutableStateFlow(false)
}

fun AvRoomDataManager.isRoomMinimize():Boolean {
    LogUtil.d("room_log_IM", "isRoomMinimize in AvRoomDataManager: ${roomMinimizeMutableSharedFlow?.value}")
    return roomMinimizeMutableSharedFlow?.value == true

}

fun AvRoomDataManager.setIsRoomMinimize(isRoomMinimize : Boolean) {
    // The emit runs later on GlobalScope, so an immediate isRoomMinimize call may still return the
    // old value.
    flow<Boolean> {
        roomMinimizeMutableSharedFlow?.emit(isRoomMinimize)
    }.launchIn(GlobalScope)
}
