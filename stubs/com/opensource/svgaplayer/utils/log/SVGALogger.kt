// Stand-in for SVGAPlayer's SVGALogger (the library is not served): switches the player's logging on or off and routes it to an ILogger.
package com.opensource.svgaplayer.utils.log

import android.util.Log

object SVGALogger {
    private var enabled = false
    private var logger: ILogger? = null

    fun setLogEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun injectSVGALoggerImp(logger: ILogger) {
        this.logger = logger
    }

    internal fun error(tag: String, msg: String?, error: Throwable?) {
        val target = logger
        if (target != null) {
            target.error(tag, msg, error)
        } else if (enabled) {
            Log.e(tag, msg, error)
        }
    }
}
