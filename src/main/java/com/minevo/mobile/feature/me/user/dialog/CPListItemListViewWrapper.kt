/*
 * Loads a user's couple list from the server, turns it into row models and shows them in a paged
 * list, marking whether the profile belongs to the logged-in user. Each row's position is stored
 * in its view tag when bound. The click listeners, attached once when a row is created, read that
 * tag to find the item. They report avatar, unbind and description taps to the adapter as distinct
 * tag strings.
 */
package com.minevo.mobile.feature.me.user.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pelridor.erban.databinding.ItemCpListBinding
import com.pelridor.xchat_core.bean.UserInfo
import com.pelridor.xchat_core.components.user.IUserCore
import com.pelridor.xchat_core.net.RxNet
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.utils.observeOnMainThread
import io.reactivex.rxkotlin.addTo
import listwrapper.BaseListViewWrapper
import listwrapper.BaseViewHolder

class CPListItemListViewWrapper(
        view: View,
        val userInfo: UserInfo,
) : BaseListViewWrapper<CPListItemUIModel>(view) {

    override fun doLoadNextPage(page: Int) {
        // With no cached login the id falls back to 0, so mySelf is false for any user whose uid
        // is not 0. For example, profile uid 42 with login uid 42 gives true.
        val userId = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo?.uid ?: 0L
        // The request ignores page, so each call fetches the whole list. A null data field becomes
        // an empty list.
        RxNet.get().serverApi.userCoupleList(userInfo.uid)
                .map { it -> CPListItemUIModel.createList(data = it.data ?: listOf(), userInfo = userInfo, mySelf = userInfo.uid == userId) }
                .observeOnMainThread(
                        {
                            setData(it, page, -1)
                        },
                        {
                            // Any failure in the request or the mapping goes here.
                            onLoadError()
                        }
                )
                .addTo(compositeDisposable)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = ItemCpListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The root view's tag holds the bound position (set in onBindViewHolder).
        return CPListItemViewHolder(binding).apply {
            // These four listeners differ only in the view and the tag string they send. They look
            // up the index at click time, so a recycled holder reports its current row.
            binding.rightAvatarImageView.setOnClickListener {
                (binding.root.tag as? Int)?.let { index ->
                    items?.get(index)?.let { item ->
                        adapter.onItemTagClicked(item, index, "clickTagOfRightAvatar")
                    }
                }
            }
            binding.leftAvatarImageView.setOnClickListener {
                (binding.root.tag as? Int)?.let { index ->
                    items?.get(index)?.let { item ->
                        adapter.onItemTagClicked(item, index, "clickTagOfLeftAvatar")
                    }
                }
            }
            binding.unbindTextView.setOnClickListener {
                (binding.root.tag as? Int)?.let { index ->
                    items?.get(index)?.let { item ->
                        adapter.onItemTagClicked(item, index, "clickTagOfUnbind")
                    }
                }
            }
            binding.descLinearLayout.setOnClickListener {
                (binding.root.tag as? Int)?.let { index ->
                    items?.get(index)?.let { item ->
                        adapter.onItemTagClicked(item, index, "clickTagOfDesc")
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: CPListItemUIModel, position: Int) {
        // This stores the position the click listeners later read.
        holder.itemView.tag = position
        (holder as CPListItemViewHolder).bind(item)
    }

}
