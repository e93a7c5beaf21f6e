/*
 * Single-method callback through which HomeFollowListAdapter reports cell, follow and avatar
 * clicks.
 */
package com.minevo.mobile.feature.home.homefollowlist

fun interface NewRoomsHeadAdapterDelegate {
    fun onItemClick(itemUIModel: InvitationUserListItemUIModel, position: Int, clickTag : String?)
}
