/*
 * Fetches a user's medal list and submits a chosen set of worn medals through MedalEditModel,
 * reporting to a MedalListView. List results are numbered into slots before display. Both requests
 * report failures through onRequestMedalListFail.
 */
package com.minevo.mobile.contract

import com.pelridor.xchat_core.bean.Medal
import com.pelridor.xchat_core.bean.MedalListResponse
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack
import com.pelridor.xchat_core.repository.MedalEditModel
import com.minevo.mobile.contract.presenter.BasePresenter as BaseRoomPresenter2

class MedalEditPresenter : BaseRoomPresenter2<MedalListView>() {
    /**
     * Created on first use and then reused for every request from this presenter.
     */
    val medalEditModel by lazy {
        MedalEditModel()
    }

    fun requestMedalList(uid: Long, operationUid: Long, type: Int) {
        medalEditModel.getRequestMedalList(
            uid,
            operationUid,
            type,
            object : HttpRequestCallBack<MedalListResponse?>() {
                override fun onSuccess(message: String?, response: MedalListResponse?) {
                    // A null response shows a null list. Null medals are dropped before numbering,
                    // so [a, null, b] becomes a in slot 1 and b in slot 2.
                    if (response != null) {
                        // slots are numbered from 1 in wear order
                        mvpView?.showMedals(response.wearList?.filterNotNull()?.mapIndexed { index, item ->
                            item.pit = index + 1
                            // pit is set on the response's own Medal objects, so the shown list
                            // holds those same, now changed, instances.
                            item
                        })
                    } else {
                        mvpView?.showMedals(null)
                    }
                }

                override fun onFailure(code: Int, msg: String?) {
                    mvpView?.onRequestMedalListFail(msg, code)
                }
            })
    }

    /**
     * Sends the wear list for uid. On success the returned list is ignored and only hideLoading is
     * called.
     */
    fun requestWearMedals(uid: Long, wearMedals: List<Medal>) {
        medalEditModel.requestMedalWear(uid, wearMedals, object : HttpRequestCallBack<MutableList<Medal>?>() {
            // Wear failures reuse the list-failure callback, so the view gets no sign of which
            // request failed.
            override fun onFailure(code: Int, msg: String?) {
                mvpView?.onRequestMedalListFail(msg, code)
            }

            override fun onSuccess(message: String?, response: MutableList<Medal>?) {
                mvpView?.hideLoading()
            }

        })
    }

}
