/*
 * Enumerates four logging detail levels, declared in the order NONE, BASIC, HEADERS, BODY.
 */
package com.pelridor.xchat_core.libcommon.logging

enum class Level {
    NONE,
    BASIC,
    HEADERS,
    BODY
}
