// Stand-in for SVGAPlayer's ILogger (the library is not served): where the player's log lines go.
package com.opensource.svgaplayer.utils.log

interface ILogger {
    fun verbose(tag: String, msg: String)

    fun info(tag: String, msg: String)

    fun warn(tag: String, msg: String)

    fun error(tag: String, msg: String?, error: Throwable?)
}
