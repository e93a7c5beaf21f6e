package app.logging

import app.logger.Logger2

/**
 * Every caller of getLogger shares this single Logger2 instance.
 */
object LoggerHolder {

    @JvmStatic
    fun getLogger(): Logger2{
        return logger
    }

    private val logger = Logger2()

}
