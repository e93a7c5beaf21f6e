/*
 * Names two room status kinds, NONE and REFRESH, as enum constants.
 */
package com.minevo.mobile.data.service

enum class RoomStatusType {
    NONE, REFRESH
}
