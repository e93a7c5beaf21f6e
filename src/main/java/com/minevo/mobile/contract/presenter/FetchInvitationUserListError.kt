/*
 * Error handler for invitation user list fetches that ignores the throwable.
 */
package com.minevo.mobile.contract.presenter

private object FetchInvitationUserListError : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
    }

}
