/*
 * Calls MemoryMonitor.checkMemory right away and then after each one-minute delay, until the
 * calling coroutine's scope is cancelled.
 */
package com.minevo.mobile.component

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.monitorMemory(context: Context) {
    while (isActive) {
        MemoryMonitor.checkMemory(
            context
        )
        delay(60_000) // 每分钟检查一次
    }
}
