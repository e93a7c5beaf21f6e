/*
 * Key strings for event fields such as type, timestamp and description.
 */
package com.pelridor.xchat_core.components.faceu.utils

object ApiEventKey {
    const val EXT = "ext"
    const val TYPE = "type"
    const val TIMESTAMP = "ts"
    const val DESC = "desc"
    const val API_VALUE = "apiValue"
}
