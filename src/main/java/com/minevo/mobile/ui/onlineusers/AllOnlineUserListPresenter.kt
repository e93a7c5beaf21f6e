/*
 * Adds nothing to BasePresenter, and its view type is Any.
 */
package com.minevo.mobile.ui.onlineusers

import com.minevo.mobile.contract.presenter.BasePresenter

class AllOnlineUserListPresenter : BasePresenter<Any>()
