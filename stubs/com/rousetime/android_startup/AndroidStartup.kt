// Stand-in for android-startup's AndroidStartup (the library is not served): one start-up task, its thread and the tasks it waits for.
package com.rousetime.android_startup

import android.content.Context

abstract class AndroidStartup<T> {

    abstract fun create(context: Context): T?

    /** True to run create on the thread that starts the manager. */
    abstract fun callCreateOnMainThread(): Boolean

    /** True to make StartupManager.await wait for this task. */
    abstract fun waitOnMainThread(): Boolean

    /** Class names of the tasks that must finish first. */
    open fun dependenciesByName(): List<String>? = null
}
