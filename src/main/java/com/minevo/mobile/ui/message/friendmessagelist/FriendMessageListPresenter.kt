/*
 * Loads the rows for the friend message list and pushes them to the attached view. fetchList
 * either reads recent contacts from the NIM message service or, when fake data is asked for,
 * builds a delayed random list through an Rx Single. Every path, whether success, failure or
 * exception, ends in one showMessageList call, with an empty list on any failure.
 */
package com.minevo.mobile.ui.message.friendmessagelist

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.SystemMessageService
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.uinfo.UserService
import com.minevo.mobile.contract.presenter.BasePresenter
import app.message.list.MessageChildListItemUiModel as ChildListItemModel
import com.minevo.mobile.utils.observeOnMainThread
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.rxkotlin.addTo

class FriendMessageListPresenter : BasePresenter<FriendMessageListView>() {


    fun fetchList(pageNum: Int = 1, useFake: Boolean = false) {
        if (useFake) {
            // The subscription is added to compositeDisposable so it can be disposed with the
            // presenter. The error branch shows an empty list.
            observeOnMainThread(Single.create<List<ChildListItemModel>>(this::emitFakeMessages),
                    { it -> mvpView?.showMessageList(it) },
                    { mvpView?.showMessageList(emptyList()) }).addTo(compositeDisposable)
        } else {
            val msgService = NIMClient.getService(MsgService::class.java)
            val systemMessageService = NIMClient.getService(SystemMessageService::class.java)
            val userService = NIMClient.getService(UserService::class.java)

            msgService.queryRecentContacts().setCallback(object : RequestCallback<List<RecentContact>> {
                override fun onSuccess(param: List<RecentContact>?) {
                    // mvpView is read only when the callback fires, so a view that was detached in
                    // the meantime gets nothing.
                    mvpView?.showMessageList(ChildListItemModel.fromRecentContacts(param))

                }

                override fun onFailed(code: Int) {
                    mvpView?.showMessageList(emptyList())
                }

                override fun onException(exception: Throwable?) {
                    mvpView?.showMessageList(emptyList())
                }
            })

        }
    }

    private fun emitFakeMessages(listEmitter: SingleEmitter<List<ChildListItemModel>>) {
        // Sleeps one second on whichever thread subscribes to the Single, then emits 50 random
        // rows.
        Thread.sleep(1000)
        listEmitter.onSuccess(ChildListItemModel.createRandomList(50))
    }

}
