/*
 * Keeps the recent contacts whose content contains "liked you" in any letter case and shows them;
 * for example "Someone LIKED YOU" passes and "hello" is dropped.
 */
package com.minevo.mobile.ui.message.fragment.childlist

import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.model.RecentContact
import app.message.list.MessageChildListItemUiModel as ChildListItemModel

class LikedListCallback(val presenter: ChildListPresenter) : RequestCallback<List<RecentContact>> {
    override fun onSuccess(param: List<RecentContact>?) {
        val data = param?.filter {
            val content: String = it.content
                content.contains("liked you", ignoreCase = true)

        }
        // A null list from the SDK shows nothing at all; failures and exceptions go to
        // onLoadFailed.
        data?.run {
                presenter.mvpView?.showMessages(ChildListItemModel.fromRecentContacts(this))
        }

    }

    override fun onFailed(code: Int) {
        presenter.mvpView?.onLoadFailed()
    }

    override fun onException(exception: Throwable?) {
        presenter.mvpView?.onLoadFailed()

    }
}
