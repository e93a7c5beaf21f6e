/*
 * Room actions, each paired with a fixed integer, NONE being 0.
 */
package com.minevo.mobile.feature.ludo

enum class RoomBehavior(val value: Int) {
    NONE(0),
    JOIN(1),
    WATCH(2),
    CREATE(3)
}
