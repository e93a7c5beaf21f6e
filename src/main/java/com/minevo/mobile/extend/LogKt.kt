/*
 * Writes info-level debug lines to LogUtils when utils is true, otherwise to android Log.
 */
package com.minevo.mobile.extend

import android.util.Log
import com.blankj.utilcode.util.LogUtils

/**
 * 调试日志统一管理
 */
@JvmOverloads
fun log(text: String, tag: String = "@@=", utils: Boolean = false) {
    if (utils) {
        LogUtils.iTag(tag, text)
    } else {
        Log.i(tag, text)
    }
}
