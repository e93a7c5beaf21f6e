package com.minevo.mobile.extend

import android.util.Log
import com.blankj.utilcode.util.uff9euff9e_2

/**
 * 调试日志统一管理
 */
@JvmOverloads
fun log(text: String, tag: String = "@@=", utils: Boolean = false) {
    // Only utils = true goes through the utility logger. Otherwise the message is written with
    // Android Log at info level.
    if (utils) {
        uff9euff9e_2.t(tag, text)
    } else {
        Log.i(tag, text)
    }
}
