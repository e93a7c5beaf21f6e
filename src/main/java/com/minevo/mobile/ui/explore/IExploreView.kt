/*
 * Callbacks the explore presenter uses to deliver a page of entries and a successful like to the
 * screen.
 */
package com.minevo.mobile.ui.explore

import com.pelridor.erban.libcommon.base.IMvpBaseView
import uimodel.RecentContactsListener

interface IExploreView : IMvpBaseView {

    fun onGetFindRecommendRoomListResult(list: List<RecentContactsListener>)

    /**
     * Called once the like request succeeds.
     */
    fun userCommentLickSucceed(uid: Long, id: Long?, adapterPosition: Int)
}
