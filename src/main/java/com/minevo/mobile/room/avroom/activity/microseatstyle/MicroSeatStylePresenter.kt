/*
 * Declares an empty presenter on Any that adds nothing to BasePresenter.
 */
package com.minevo.mobile.room.avroom.activity.microseatstyle

import com.minevo.mobile.contract.presenter.BasePresenter

class MicroSeatStylePresenter : BasePresenter<Any>()
