/*
 * Callbacks that the explore presenter calls with room list results and confirmed comment likes.
 */
package com.minevo.mobile.contract.presenter

import com.pelridor.erban.libcommon.base.IMvpBaseView
import app.explore.RecommendRoom

interface ExploreView : IMvpBaseView {
    fun onGetFindRecommendRoomListResult(rooms: List<RecommendRoom>)

    fun userCommentLickSucceed(uid: Long, id: Long?, adapterPosition: Int)
}
