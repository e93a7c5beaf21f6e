/*
 * Single callback through which the committed-user dialog asks its owner to react to its
 * dismissal.
 */
package com.minevo.mobile.feature.roomticketconfigure

interface RoomTicketCommittedUserTopListDelegate {
    fun onDismissRequested()
}
