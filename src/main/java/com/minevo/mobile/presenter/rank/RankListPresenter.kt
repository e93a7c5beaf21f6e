/*
 * Asks RankListModel for the gift rank list of one data type and passes the result to the attached
 * view, if any, through onRankListResult.
 */
package com.minevo.mobile.presenter.rank

import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack
import com.pelridor.xchat_core.room.queue.bean.GiftRankInfo
import com.minevo.mobile.contract.presenter.BasePresenter
import kotlin.LazyThreadSafetyMode
import model.RankListModel

class RankListPresenter : BasePresenter<RankListView>() {
  private val rankListModel by lazy(LazyThreadSafetyMode.NONE) { RankListModel() }

  fun loadRankList(dataType: Int) {
    rankListModel.getRankList(dataType, object : HttpRequestCallBack<List<GiftRankInfo>>() {
      override fun onSuccess(message: String?, response: List<GiftRankInfo>?) {
        mvpView?.onRankListResult(response)
      }

      // A failure reaches the view as null, which is the same value a success with no body would
      // pass on.
      override fun onFailure(code: Int, msg: String?) {
        mvpView?.onRankListResult(null)
      }
    })
  }
}
