/*
 * Two room tag values, Friend and Sing, with no data attached.
 */
package com.minevo.mobile.feature.home.comeacross

enum class RoomTag {
    Friend,
    Sing
}
