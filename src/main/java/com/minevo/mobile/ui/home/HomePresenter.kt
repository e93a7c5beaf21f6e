/*
 * Adds nothing to BasePresenter; HomeFragment names it through its CreatePresenter annotation.
 */
package com.minevo.mobile.ui.home

import com.minevo.mobile.contract.presenter.BasePresenter

class HomePresenter : BasePresenter<Any>()
