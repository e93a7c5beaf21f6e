/*
 * Presenter with no members of its own, typed on Any as its view.
 */
package com.minevo.mobile.contract

import com.minevo.mobile.contract.presenter.BasePresenter as BaseRoomPresenter2

class RankingListPresenter : BaseRoomPresenter2<Any>()
