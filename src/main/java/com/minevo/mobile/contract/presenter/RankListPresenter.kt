/*
 * Requests the broadcast gift ranking for a data type through a lazily created RankListModel and
 * shows it on GiftRankView.
 */
package com.minevo.mobile.contract.presenter

import com.pelridor.xchat_core.bean.GiftRankInfoV2
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack
import com.pelridor.xchat_core.repository.RankListModel
import app.ui.view.GiftRankView

class RankListPresenter : BasePresenter<GiftRankView>() {

    /**
     * NONE skips synchronization, so first access from several threads at once could create more
     * than one model.
     */
    private val rankListModelLazy = lazy(LazyThreadSafetyMode.NONE) { RankListModel() }

    private val rankListModel: RankListModel
        get() = rankListModelLazy.value

    fun loadGiftRankList(dataType: Int) {
        rankListModel.getBroadcastGiftRankList2(dataType, object : HttpRequestCallBack<GiftRankInfoV2>() {
            override fun onSuccess(message: String?, response: GiftRankInfoV2) {
                mvpView?.showGiftRankV2(response)
            }

            // Failure calls showGiftRank with null instead of showGiftRankV2, so failures reach
            // the view through a different method than successes.
            override fun onFailure(code: Int, msg: String?) {
                mvpView?.showGiftRank(null)
            }
        })
    }
}
