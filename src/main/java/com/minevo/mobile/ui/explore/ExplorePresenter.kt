/*
 * Fetches a page of explore entries for an IExploreView and sends like requests.
 * getFindRecommendRoomListV3 either builds a local page or calls fetchHomeV10Find and maps the
 * response into RecentContactsListener items. It hands the list to the view through
 * observeOnMainThread, and both paths add their subscription to compositeDisposable. Every view
 * call goes through getMvpView()?., so a result that arrives when there is no view is dropped.
 */
package com.minevo.mobile.ui.explore

import com.pelridor.xchat_core.net.RxNet
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack
import com.minevo.mobile.contract.presenter.BasePresenter
import com.minevo.mobile.ui.filteroptional.GenderType
import com.minevo.mobile.utils.observeOnMainThread
import dynamic.DynamicModel
import home.FriendApplyService
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import uimodel.ExploreUIModel
import uimodel.RecentContactsListener

class ExplorePresenter : BasePresenter<IExploreView>() {
    val homeModel = FriendApplyService()
    val dynamicModel = DynamicModel()


    fun getFindRecommendRoomListV3(
        currentPage: Int,
        currentGenderType: GenderType,
        countryAbbr: String?,
        useFake: Boolean = false
    ) {
        if (useFake) {
            // Emits a local page of 20 from ExploreUIModel.newPage after sleeping one second; the
            // error handler below is empty, so on this path a failure never reaches the view.
            val roomModelSingle = Single.create<ExploreUIModel> { emitter ->
                Thread.sleep(1000)
                val exploreUIModel = ExploreUIModel.newPage(currentPage, 20)
                emitter.onSuccess(exploreUIModel)
            }
            val roomResultDisposable = roomModelSingle.observeOnMainThread({ exploreUIModel ->
                val recommendRoomList = exploreUIModel.rooms!!
                getMvpView()?.onGetFindRecommendRoomListResult(recommendRoomList)
            }, { })
            roomResultDisposable.addTo(compositeDisposable)

        } else {
            // Requests 10 items per page; a blank gender param or country code such as "" or " "
            // becomes null, and a null data list maps to an empty list.
            val homeRoomListSingle = RxNet.get().serverApi
                .fetchHomeV10Find(
                    page = currentPage,
                    perPage = 10,
                    genderFilter = currentGenderType.apiParam?.takeIf { it.isNotBlank() },
                    countryCode = countryAbbr?.takeIf { it.isNotBlank() }
                )
                .map { response ->
                    response.data.orEmpty().map { dto ->
                        RecentContactsListener.fromResponse(dto)
                    }
                }

            // A failed request is reported as an empty list, so the view cannot tell a failure
            // from an empty page.
            val disposable = homeRoomListSingle.observeOnMainThread(
                onSuccess = { list ->
                    getMvpView()?.onGetFindRecommendRoomListResult(list)
                },
                onError = { _ ->
                    getMvpView()?.onGetFindRecommendRoomListResult(emptyList())
                }
            )
            disposable.addTo(compositeDisposable)
        }
    }

    //在线用户图片点赞动态
    fun like(uid: Long, id: Long?, isLike: Boolean, adapterPosition: Int) {

        //调用点赞接口
        dynamicModel.likeComment(id ?: 0L, object : HttpRequestCallBack<Boolean>() {
            // A null id is sent as 0, but the view still gets the original, possibly null, id
            // together with uid and adapterPosition.
            override fun onSuccess(message: String?, response: Boolean?) {
                getMvpView()?.userCommentLickSucceed(uid, id, adapterPosition)
            }

            override fun onFailure(code: Int, msg: String?) {
                getMvpView()?.toast(msg)
            }
        })
    }
}
