package app.logging

import app.logger.LoggerHelper

/**
 * Every caller of getLogger shares this single LoggerHelper instance.
 */
object LoggerHolder {

    @JvmStatic
    fun getLogger(): LoggerHelper{
        return logger
    }

    private val logger = LoggerHelper()

}
