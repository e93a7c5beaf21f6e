/*
 * Loads recent NIM contacts for a message child list and sends them to the view as
 * MessageChildListItemUiModel items. fetchList splits contacts by whether their content mentions
 * "liked you". fetchSystemMessageList shows all recent contacts unfiltered or, when asked, a
 * delayed list of 50 random items. Results reach the view through mvpView calls made inside NIM
 * RequestCallbacks, and any Rx subscription is added to the base class's compositeDisposable.
 * Query failures and exceptions call showEmpty.
 */
package com.minevo.mobile.contract

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.SystemMessageService
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.uinfo.UserService
import com.minevo.mobile.contract.presenter.BasePresenter as BaseRoomPresenter2
import com.minevo.mobile.feature.message.fragment.childlist.ChildListFragment
import com.minevo.mobile.utils.observeOnMainThread
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.rxkotlin.addTo
import app.message.list.MessageChildListItemUiModel
import kotlin.text.contains

class ChildListPresenter : BaseRoomPresenter2<ItemListRefreshView>() {

    /**
     * Picks a filter by type and queries recent contacts, then sends the matching subset straight
     * to presenter.mvpView from the callback. mvpView is nullable, so each call is skipped when it
     * is null.
     */
    private fun loadContactsByType(
        type: ChildListFragment.Type,
        msgService: MsgService,
        presenter: ChildListPresenter,
        observableEmitter: SingleEmitter<List<MessageChildListItemUiModel>>
    ) {
        // Types other than Like and Stranger fall into an empty branch, so nothing is queried or
        // shown.
        when (type) {
            ChildListFragment.Type.Like -> {
                msgService.queryRecentContacts()
                    .setCallback(object : RequestCallback<List<RecentContact>> {
                        override fun onSuccess(param: List<RecentContact>?) {
                            // A null result shows nothing at all, neither items nor the empty
                            // state.
                            if (param != null) {
                                val likeList = mutableListOf<RecentContact>()
                                param.forEach {
                                    val content = it.content
                                    // This is a case-insensitive substring match, so "Bob LIKED
                                    // YOU" and "bob liked you!" both go to the Like list.
                                    if (content.contains("liked you", true)) {
                                        likeList.add(it)
                                    }
                                }
                                presenter.mvpView?.showItems(
                                    MessageChildListItemUiModel.fromRecentContacts(
                                        likeList
                                    )
                                )
                            }
                        }

                        override fun onFailed(code: Int) {
                            presenter.mvpView?.showEmpty()
                        }

                        override fun onException(exception: Throwable?) {
                            presenter.mvpView?.showEmpty()
                        }
                    })
            }
            ChildListFragment.Type.Stranger -> {
                msgService.queryRecentContacts()
                    .setCallback(object : RequestCallback<List<RecentContact>> {
                        override fun onSuccess(param: List<RecentContact>?) {
                            if (param != null) {
                                val likeList = mutableListOf<RecentContact>()
                                param.forEach {
                                    val content = it.content
                                    // This is the exact complement of the Like filter. For
                                    // contents ["A liked you", "hi"], Like gets the first and
                                    // Stranger the second, and no contact appears in both.
                                    if (!content.contains("liked you", true)) {
                                        likeList.add(it)
                                    }
                                }
                                presenter.mvpView?.showItems(
                                    MessageChildListItemUiModel.fromRecentContacts(
                                        likeList
                                    )
                                )
                            }
                        }

                        override fun onFailed(code: Int) {
                            presenter.mvpView?.showEmpty()
                        }

                        override fun onException(exception: Throwable?) {
                            presenter.mvpView?.showEmpty()
                        }
                    })
            }
            else -> {
            }
        }
    }

    /**
     * Blocks whichever thread runs the Single's subscribe for one second, then emits 50 random
     * items.
     */
    private fun emitFakeList(observableEmitter: SingleEmitter<List<MessageChildListItemUiModel>>) {
        Thread.sleep((1 * 1000).toLong())
        observableEmitter.onSuccess(MessageChildListItemUiModel.createRandomList(50))
    }

    /**
     * Wraps the typed contact load in a Single. Its error handler shows an empty list through
     * showItems rather than calling showEmpty.
     */
    fun fetchList(type: ChildListFragment.Type) {
        val msgService = NIMClient.getService(MsgService::class.java)
        val sysService = NIMClient.getService(SystemMessageService::class.java)
        val userService = NIMClient.getService(UserService::class.java)
        val presenter = this
        val single =
            Single.create<List<MessageChildListItemUiModel>> { emitter ->
                loadContactsByType(type, msgService, presenter, emitter)
            }
        val disposable = single.observeOnMainThread({
            mvpView?.showItems(it)
        }, {
            mvpView?.showItems(listOf())
        })
        // Adding the disposable to compositeDisposable ties this subscription to the base class's
        // disposal.
        disposable.addTo(compositeDisposable)
    }

    /**
     * With useFake true, the random list is shown after the delay and errors show the empty state.
     * Otherwise every recent contact is passed on, including a possibly null list.
     */
    fun fetchSystemMessageList(pageNum: Int = 1, useFake: Boolean = false) {
        if (useFake) {
            val single =
                Single.create<List<MessageChildListItemUiModel>> { emitter ->
                    emitFakeList(emitter)
                }
            val disposable = single.observeOnMainThread({
                mvpView?.showItems(it)
            }, {
                mvpView?.showEmpty()
            })
            disposable.addTo(compositeDisposable)
        } else {
            val msgService = NIMClient.getService(MsgService::class.java)
            val sysService = NIMClient.getService(SystemMessageService::class.java)
            val userService = NIMClient.getService(UserService::class.java)
            msgService.queryRecentContacts().setCallback(object : RequestCallback<List<RecentContact>> {
                override fun onSuccess(param: List<RecentContact>?) {
                    // Unlike fetchList, no filter is applied here, and param goes to
                    // fromRecentContacts even when it is null.
                    mvpView?.showItems(
                        MessageChildListItemUiModel.fromRecentContacts(
                            param
                        )
                    )
                }

                override fun onFailed(code: Int) {
                    mvpView?.showEmpty()
                }

                override fun onException(exception: Throwable?) {
                    mvpView?.showEmpty()
                }
            })
        }
    }

}
