/*
 * Callback through which the item list wrapper hands invitation users to its host.
 */
package com.minevo.mobile.feature.home.homefollowlist

interface HomeFollowItemListViewWrapperDelegate {

    fun showList(list: List<InvitationUserListItemUIModel>?)

}
