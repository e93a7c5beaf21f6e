package com.minevo.mobile.feature.melsatec

enum class RoomBehavior(val value: Int) {
    NONE(0),
    JOIN(1),
    WATCH(2),
    CREATE(3)
}
