/*
 * Throwable that carries a numeric code alongside its message.
 */
package com.pelridor.xchat_core.utils

class NetworkException(
    val code: Int,
    override val message: String,
) : Throwable(message = message) {
}
