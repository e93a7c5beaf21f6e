/*
 * Startup task that registers core events on the main thread. It runs only after
 * NormalAsyncStartup and NormalStartup have finished, and it makes the main thread wait for it.
 */
package com.minevo.mobile.component.startup

import android.content.Context
import com.rousetime.android_startup.AndroidStartup
import com.pelridor.xchat_core.event.CoreRegisterCenter

/**
 * 核心服务的启动项。
 */
class CoreServiceStartup : AndroidStartup<Boolean>() {

    override fun callCreateOnMainThread(): Boolean {
        // 在主线程进行服务初始化
        return true
    }

    override fun create(context: Context): Boolean {
        // 注册核心事件
        CoreRegisterCenter.registerCore()
        return true
    }

    /**
     * The main thread blocks until this task has completed.
     */
    override fun waitOnMainThread() = true

    override fun dependenciesByName(): List<String> {
        // 必须在主线程容器和异步容器初始化完毕后再进行初始化
        return listOf(
            NormalAsyncStartup::class.java.name,
            NormalStartup::class.java.name
        )
    }

}
