package com.minevo.mobile.ui.home

import com.minevo.mobile.presenter.BasePresenter

class HomePresenter : BasePresenter<Any>()
