/*
 * A bare subclass of the base presenter with view type Any.
 */
package com.minevo.mobile.contract

import com.minevo.mobile.contract.presenter.BasePresenter as BaseRoomPresenter2

class MicroExceptionPresenter : BaseRoomPresenter2<Any>() {
}
