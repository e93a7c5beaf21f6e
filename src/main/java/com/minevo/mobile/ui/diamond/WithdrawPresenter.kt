/*
 * A presenter over BasePresenter typed Any, adding nothing of its own.
 */
package com.minevo.mobile.ui.diamond

import com.minevo.mobile.contract.presenter.BasePresenter

class WithdrawPresenter : BasePresenter<Any>()
