/*
 * Loads conversation items for the child-list view and reports them through showMessages or
 * onLoadFailed. fetchList wraps queryByType in a Single tracked by the presenter's composite
 * disposable. For Like and Stranger, the SDK result goes to a callback class that filters recent
 * contacts and reports to mvpView directly. loadPage instead either emits a generated list or maps
 * every recent contact without filtering.
 */
package com.minevo.mobile.ui.message.fragment.childlist

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.SystemMessageService
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.uinfo.UserService
import com.minevo.mobile.contract.presenter.BasePresenter
import com.minevo.mobile.utils.observeOnMainThread
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.rxkotlin.addTo
import app.message.list.MessageChildListItemUiModel as ChildListItemModel

class ChildListPresenter : BasePresenter<ChildListView>() {

    /**
     * useFake swaps the SDK query for a list of 50 generated items emitted after a delay.
     */
    fun loadPage(pageNum: Int = 1, useFake: Boolean = false) {
        if(useFake) {
            val single = Single.create<List<ChildListItemModel>> { fakeEmitter->
                emitFakeMessages(fakeEmitter)
            }

            val disposable = single.observeOnMainThread(
                onSuccess = {
                    mvpView?.showMessages(it)
                },
                onError = {
                    mvpView?.onLoadFailed()
                }
            )
            // Tracked in compositeDisposable so it can be disposed together with the presenter's
            // other subscriptions.
            disposable.addTo(compositeDisposable)

        } else {
            val msgService = NIMClient.getService(MsgService::class.java)
            val systemMsgService = NIMClient.getService(SystemMessageService::class.java)

            val userService = NIMClient.getService(UserService::class.java)

            // Unfiltered: every recent contact becomes an item, unlike the Like and Stranger split
            // done in fetchList.
            msgService.queryRecentContacts().setCallback(object : RequestCallback<List<RecentContact>> {
                override fun onSuccess(param: List<RecentContact>?) {
                    mvpView?.showMessages(ChildListItemModel.fromRecentContacts(param))

                }

                override fun onFailed(code: Int) {
                    mvpView?.onLoadFailed()
                }

                override fun onException(exception: Throwable?) {
                    mvpView?.onLoadFailed()

                }
            })
        }
    }

    private fun emitFakeMessages(fakeEmitter: SingleEmitter<List<ChildListItemModel>>) {
        // Blocks whichever thread subscribes for one second before emitting.
        Thread.sleep(1000L)

        val list = ChildListItemModel.createRandomList(50)

        fakeEmitter.onSuccess(list)
    }

    fun fetchList(type: ChildListFragment.Type) {
        val msgService = NIMClient.getService(MsgService::class.java)
        val systemMsgService = NIMClient.getService(SystemMessageService::class.java)

        val userService = NIMClient.getService(UserService::class.java)

        // Anything thrown inside the create block is routed by RxJava to onError, which shows an
        // empty list rather than calling onLoadFailed.
        val single = Single.create<List<ChildListItemModel>> { emitter ->
            queryByType(type, msgService, this, emitter)
        }


        val disposable = single.observeOnMainThread(
            onSuccess = {
                mvpView?.showMessages(it)
            },
            onError = {
                mvpView?.showMessages(emptyList())
            }
        )
        disposable.addTo(compositeDisposable)
    }

    // Results reach the view through the callbacks; the emitter is not used.
    private fun queryByType(
        type: ChildListFragment.Type,
        msgService: MsgService,
        presenter: ChildListPresenter,
        emitter: SingleEmitter<List<ChildListItemModel>>
    ) {
        // Like keeps contacts whose content contains "liked you" and Stranger keeps the rest; any
        // other Type starts no query, so the view receives nothing.
        when(type) {
            ChildListFragment.Type.Like ->
            msgService.queryRecentContacts().setCallback(LikedListCallback(presenter) as RequestCallback<List<RecentContact>>)

            ChildListFragment.Type.Stranger ->
                msgService.queryRecentContacts().setCallback(NotLikedListCallback(presenter) as RequestCallback<List<RecentContact>>)

            else -> {

            }
        }
    }
}
