/*
 * Adds nothing to the base presenter; its view type is Any.
 */
package com.minevo.mobile.contract

import com.minevo.mobile.contract.presenter.BasePresenter as BaseRoomPresenter2

class EmptyPresenter : BaseRoomPresenter2<Any>() {
}
