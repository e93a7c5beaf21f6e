/*
 * Forwards info, debug and warn messages to the configured sink, and drops each message when
 * logging is disabled or no sink is present; the tag defaults to LoggerHelper.
 */
package app.logger

class LoggerHelper {

    private val config = LoggerConfig()

    private val defaultTag: String = "LoggerHelper"

    fun info(tag: String = defaultTag, msg: String) {
        if (!config.isEnabled) return
        config.sink?.info(tag, msg)
    }

    fun debug(tag: String = defaultTag, msg: String) {
        if (!config.isEnabled) return
        config.sink?.debug(tag, msg)
    }

    fun warn(tag: String = defaultTag, msg: String) {
        if (!config.isEnabled) return
        config.sink?.warn(tag, msg)
    }
}
