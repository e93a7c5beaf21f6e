package com.minevo.mobile.ui.rankinglist

import com.minevo.mobile.contract.presenter.BasePresenter

/**
 * <p> 排行榜展示 </p>
 *
 */
class RankingListPresenter : BasePresenter<Any>()
