/*
 * A callback that takes a Throwable and does nothing with it.
 */
package com.minevo.mobile.ui.home.homefollowlist

private object FetchInvitationUserListError : kotlin.Function1<kotlin.Throwable, kotlin.Unit> {
  override fun invoke(throwable: Throwable) {}
}
