/*
 * Presenter bound to the follow-list fragment via CreatePresenter; it adds nothing to
 * BasePresenter.
 */
package com.minevo.mobile.ui.home.homefollowlist

import com.minevo.mobile.contract.presenter.BasePresenter

class HomeFollowListPresenter : BasePresenter<Any>()
