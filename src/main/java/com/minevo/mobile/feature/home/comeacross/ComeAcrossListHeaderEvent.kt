/*
 * Tags paired with payloads on the room list's shared event relay.
 */
package com.minevo.mobile.feature.home.comeacross

enum class ComeAcrossListHeaderEvent {
    TOP_BANNER,
    BANNER_DATA,
    ROOM,
    REFRESH,
    MORE,
    MORE_FOLD,
    MORE_REFRESH,
    EVENT_ACTIVITY
}
