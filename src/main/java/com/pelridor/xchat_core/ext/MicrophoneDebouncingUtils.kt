/*
 * A global microphone flag that callers clear themselves; microphoneEnabledTaskRun sets it back to
 * true 100 ms later on the main thread.
 */
package com.pelridor.xchat_core.ext

import com.blankj.utilcode.util.ThreadUtils

var microphoneEnabled = true

//100毫秒后在主线程重新允许麦克风
fun microphoneEnabledTaskRun() {
    ThreadUtils.getMainHandler().postDelayed(MICROPHONE_ENABLE_AGAIN, 100)
}

val MICROPHONE_ENABLE_AGAIN = Runnable {
    microphoneEnabled = true
}
