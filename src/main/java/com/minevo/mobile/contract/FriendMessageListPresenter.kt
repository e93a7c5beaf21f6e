/*
 * Shows the user's recent NIM contacts as MessageChildListItemUiModel items, or a delayed list of
 * 50 random items when useFake is set. Every failure path shows an empty item list through
 * showItems rather than a separate empty state.
 */
package com.minevo.mobile.contract

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.SystemMessageService
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.uinfo.UserService
import com.minevo.mobile.contract.presenter.BasePresenter as BaseRoomPresenter2
import com.minevo.mobile.utils.observeOnMainThread
import app.message.list.MessageChildListItemUiModel
import io.reactivex.SingleEmitter
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo

class FriendMessageListPresenter : BaseRoomPresenter2<ItemListView>() {

    /**
     * Sleeps one second on the thread running the Single's subscribe, then emits the random list.
     */
    private fun emitFakeList(observableEmitter: SingleEmitter<List<MessageChildListItemUiModel>>) {
        Thread.sleep((1 * 1000).toLong())
        observableEmitter.onSuccess(MessageChildListItemUiModel.createRandomList(50))
    }

    fun fetchList(pageNum: Int = 1, useFake: Boolean = false) {
        if (useFake) {
            val single =
                Single.create<List<MessageChildListItemUiModel>> { emitter ->
                    emitFakeList(emitter)
                }
            // The fake path goes through observeOnMainThread and is added to compositeDisposable;
            // its error handler shows an empty list.
            val disposable = single.observeOnMainThread({
                mvpView?.showItems(it)
            }, {
                mvpView?.showItems(listOf())
            })
            disposable.addTo(compositeDisposable)
        } else {
            val msgService = NIMClient.getService(MsgService::class.java)
            val sysService = NIMClient.getService(SystemMessageService::class.java)
            val userService = NIMClient.getService(UserService::class.java)
            // The real path uses the NIM callback directly with no Rx, so nothing is added to
            // compositeDisposable. All recent contacts are passed on unfiltered, even a null list.
            msgService.queryRecentContacts().setCallback(object : RequestCallback<List<RecentContact>> {
                override fun onSuccess(param: List<RecentContact>?) {
                    mvpView?.showItems(
                        MessageChildListItemUiModel.fromRecentContacts(
                            param
                        )
                    )
                }

                // Both failure and exception clear the view to an empty list.
                override fun onFailed(code: Int) {
                    mvpView?.showItems(listOf())
                }

                override fun onException(exception: Throwable?) {
                    mvpView?.showItems(listOf())
                }
            })
        }
    }

}
