/*
 * Declares an empty presenter on Any with no members of its own.
 */
package com.minevo.mobile.room.avroom.contract

import com.minevo.mobile.contract.presenter.BasePresenter

class MicroExceptionPresenter : BasePresenter<Any>() {

}
