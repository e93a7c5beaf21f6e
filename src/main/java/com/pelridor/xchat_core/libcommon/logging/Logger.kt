/*
 * Defines a logging sink whose level and tag have defaults; DEFAULT passes the message and level
 * to LogHelper and ignores the tag.
 */
package com.pelridor.xchat_core.libcommon.logging

import android.util.Log
import log.LogHelper

interface Logger {
    fun log(level: Int = Log.VERBOSE, tag: String? = null, msg: String? = null)

    companion object {
        val DEFAULT: Logger = object : Logger {
            override fun log(level: Int, tag: String?, msg: String?) {
                // A null msg becomes the text "null" through Kotlin's nullable toString rather
                // than failing.
                LogHelper.getInstance().log(msg.toString(), level, null)
            }
        }
    }
}
