/*
 * Connects MedalEditActivity to MedalEditModel. Each request method hands its arguments and an
 * HttpRequestCallBack to the model, then forwards the result to the attached view. The mvpView?.
 * calls skip the view when none is attached. Both failure paths report through
 * onRequestMedalListFail and pass the error code in the type slot.
 */
package com.minevo.mobile.ui.usermedal

import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack
import com.pelridor.xchat_core.bean.Medal
import com.pelridor.xchat_core.user.MedalListResponse
import com.minevo.mobile.contract.presenter.BasePresenter

class MedalEditPresenter : BasePresenter<MedalEditView>() {

    /**
     * The model is created on the first request.
     */
    val medalEditModel by lazy {
        MedalEditModel()
    }

    fun requestMedalList(uid: Long, operationUid: Long, type: Int) {
        medalEditModel.getMedalList(
            uid,
            operationUid,
            type,
            object : HttpRequestCallBack<MedalListResponse>() {
                override fun onFailure(code: Int, msg: String?) {
                    mvpView?.onRequestMedalListFail(msg, code)
                }

                override fun onSuccess(message: String?, response: MedalListResponse?) {
                    // On a null response the view gets a null list.
                    if (response == null) {
                        mvpView?.onMedalListLoaded(null)
                        return
                    }
                    // Drops null entries and numbers the rest from 1 by position, writing into
                    // each Medal's pit. For example, [A, null, B] gives A.pit=1 and B.pit=2. A
                    // null wearList yields null.
                    mvpView?.onMedalListLoaded(response.wearList?.filterNotNull()?.mapIndexed { index, it ->
                        it.pit = index + 1
                        it
                    })
                }
            })
    }

    fun requestWearMedals(uid: Long, wearMedals: List<Medal>) {
        medalEditModel.saveWearMedals(
            uid,
            wearMedals,
            object : HttpRequestCallBack<List<Medal>?>() {
                override fun onFailure(code: Int, msg: String?) {
                    mvpView?.onRequestMedalListFail(msg, code)
                }

                // The returned list is ignored; the view is only told that the save succeeded.
                override fun onSuccess(message: String?, response: List<Medal>?) {
                    mvpView?.onWearMedalsSaved()
                }

            })
    }
}
