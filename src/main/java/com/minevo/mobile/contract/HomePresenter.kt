/*
 * Adds no behaviour of its own to the base presenter; its view type is Any.
 */
package com.minevo.mobile.contract

import com.minevo.mobile.contract.presenter.BasePresenter as BaseRoomPresenter2

class HomePresenter : BaseRoomPresenter2<Any>() {
}
