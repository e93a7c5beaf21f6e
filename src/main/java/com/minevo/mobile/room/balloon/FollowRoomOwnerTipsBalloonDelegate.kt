/*
 * Receives the uid when the popup's follow button is tapped.
 */
package com.minevo.mobile.room.balloon

interface FollowRoomOwnerTipsBalloonDelegate {
    fun onFollow(uid: Long)
}
