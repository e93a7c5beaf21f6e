/*
 * Loads recommended rooms for the explore page and sends comment likes, passing each result to the
 * attached ExploreView. Room requests run as RxJava Singles added to compositeDisposable, so
 * clearing it cancels them. Likes go through a DynamicModel callback. When mvpView is null, every
 * callback is dropped.
 */
package com.minevo.mobile.contract.presenter

import com.pelridor.xchat_core.net.RxNet
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack
import com.pelridor.xchat_core.repository.DynamicModel
import com.pelridor.xchat_core.repository.HomeModel
import com.minevo.mobile.feature.filteroptional.GenderType
import com.minevo.mobile.utils.observeOnMainThread
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.rxkotlin.addTo
import app.explore.RecommendRoom
import app.explore.RecommendRoomPage

class ExplorePresenter : BasePresenter<ExploreView>() {

    private val homeModel = HomeModel()
    private val dynamicModel = DynamicModel()

    // Simulates a network delay before emitting a fake page of rooms.
    private fun emitRecommendRooms(currentPage: Int, emitter: SingleEmitter<RecommendRoomPage>) {
        Thread.sleep(1000)
        // The fake page holds 20 items for currentPage, while the real request asks for pageSize
        // 10.
        emitter.onSuccess(RecommendRoomPage.create(currentPage, 20))
    }

    fun getFindRecommendRoomListV3(
        currentPage: Int,
        currentGenderType: GenderType,
        countryAbbr: String?,
        useFake: Boolean = false
    ) {
        if (useFake) {
            Single
                .create<RecommendRoomPage> { emitRecommendRooms(currentPage, it) }
                .observeOnMainThread(
                    {
                        // Fake results are the page's itemUIModels. Fake errors are ignored, so
                        // the view gets no callback.
                        mvpView?.onGetFindRecommendRoomListResult(it.itemUIModels!!)
                    },
                    { }
                )
                .addTo(compositeDisposable)
        } else {
            // Blank gender or country values are sent as null rather than as strings, so "  "
            // becomes null.
            RxNet.get().serverApi.fetchHomeV10Find(
                pageNum = currentPage,
                pageSize = 10,
                gender = if (currentGenderType.apiParam.isNullOrBlank()) null else currentGenderType.apiParam,
                country = if (countryAbbr.isNullOrBlank()) null else countryAbbr
            ).map {
                // A null data list maps to an empty list. Network errors also deliver an empty
                // list, so to the view a failure looks the same as no rooms.
                it.data?.map { response -> RecommendRoom.fromResponse(response) } ?: listOf()
            }.observeOnMainThread(
                { rooms ->
                    mvpView?.onGetFindRecommendRoomListResult(rooms)
                },
                { mvpView?.onGetFindRecommendRoomListResult(emptyList()) }
            ).addTo(compositeDisposable)
        }
    }

    fun likeUserComment(uid: Long, id: Long?, isLike: Boolean, adapterPosition: Int) {
        // A null id is sent as 0L, but the original id and adapterPosition are passed back to the
        // view on success.
        dynamicModel.userCommentLick(id ?: 0L, object : HttpRequestCallBack<Boolean>() {
            override fun onSuccess(message: String?, response: Boolean?) {
                mvpView?.userCommentLickSucceed(uid, id, adapterPosition)
            }

            // A failure only shows the server's message; the item is not marked as liked.
            override fun onFailure(code: Int, msg: String?) {
                mvpView?.toast(msg)
            }
        })
    }
}
