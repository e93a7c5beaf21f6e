/*
 * A callback that accepts a list of FollowUserModel and discards it without acting.
 */
package com.minevo.mobile.ui.home.homefollowlist

private object FetchInvitationUserListSuccess : kotlin.Function1<kotlin.collections.List<com.minevo.mobile.ui.home.homefollowlist.FollowUserModel>, kotlin.Unit> {
  override fun invoke(list: List<FollowUserModel>) {}
}
