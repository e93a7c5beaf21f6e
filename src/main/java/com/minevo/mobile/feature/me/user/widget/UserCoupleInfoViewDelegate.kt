package com.minevo.mobile.feature.me.user.widget

/**
 * Receives clicks on UserCoupleInfoView. Exactly one method is called per click.
 */
interface UserCoupleInfoViewDelegate {

    /**
     * Called when the view is clicked and the user has a couple
     */
    fun userCoupleInfoViewDelegateCoupleInfoClick()

    /**
     * Called when the view is clicked and the user has no couple
     */
    fun userCoupleInfoViewDelegateEmptyClick()

}
