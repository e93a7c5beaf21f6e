/*
 * A presenter for an untyped view that adds no behaviour of its own.
 */
package com.minevo.mobile.presenter.redpackage

import com.minevo.mobile.contract.presenter.BasePresenter

class RoomRedPackagePresenter: BasePresenter<Any>()
