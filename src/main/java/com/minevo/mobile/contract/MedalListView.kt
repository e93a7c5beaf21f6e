/*
 * Medal list view contract: shows a nullable medal list, reports failures, and hides loading.
 */
package com.minevo.mobile.contract

import com.pelridor.erban.libcommon.base.IMvpBaseView
import com.pelridor.xchat_core.bean.Medal

interface MedalListView : IMvpBaseView {

    fun showMedals(data: List<Medal>?)

    fun onRequestMedalListFail(msg: String?, type: Int)

    fun hideLoading()

}
