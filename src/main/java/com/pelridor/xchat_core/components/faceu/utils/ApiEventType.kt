/*
 * Integer codes for API, cost and custom event types, numbered 0 to 2.
 */
package com.pelridor.xchat_core.components.faceu.utils

enum class ApiEventType(val value: Int) {
    API(0),
    COST(1),
    CUSTOM(2)
}
