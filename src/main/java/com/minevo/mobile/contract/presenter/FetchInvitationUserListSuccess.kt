/*
 * Success handler for invitation user list fetches that takes the users and does nothing.
 */
package com.minevo.mobile.contract.presenter

import com.minevo.mobile.feature.home.homefollowlist.UserListItemUIModel

private object FetchInvitationUserListSuccess : (List<UserListItemUIModel>) -> Unit {
    override fun invoke(users: List<UserListItemUIModel>) {
    }

}
