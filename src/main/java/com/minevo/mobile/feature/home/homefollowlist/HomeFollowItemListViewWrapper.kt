/*
 * Drives the item list for the follow screen. It creates NewRoomsViewHolder rows, binds
 * HomeFollowListItemUIModel items into them, and loads data from UserService.getOnlineNobleUser.
 * The result pair is split: first goes to the delegate's showList, and second becomes this list's
 * data. An error calls onLoadError, and each subscription is added to compositeDisposable.
 */
package com.minevo.mobile.feature.home.homefollowlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.erban.databinding.ItemNewRoomsBinding
import com.minevo.mobile.R
import com.minevo.mobile.data.service.UserService
import com.minevo.mobile.utils.observeOnMainThread
import com.minevo.mobile.utils.weak
import io.reactivex.rxkotlin.addTo
import listwrapper.BaseListViewWrapper as ItemListViewWrapper
import listwrapper.BaseViewHolder as ItemViewHolder

class HomeFollowItemListViewWrapper(private val itemView: View) :
    ItemListViewWrapper<HomeFollowListItemUIModel>(itemView) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = ItemNewRoomsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val viewHolder = NewRoomsViewHolder(binding)
        // The position is read at click time, from the tag the list adapter sets on each bind.
        // Without an Int tag, a click on onlineNumIcon does nothing.
        viewHolder.binding.onlineNumIcon.setOnClickListener {
            viewHolder.itemView.getTag(R.id.id_item_position)
                .let { it as? Int }
                ?.let { position ->
                    items?.getOrNull(position)
                        ?.let {
                            // The click tag passed here is null, and the fragment's handler for
                            // this item type does not read it; it branches on inLiveVideo instead.
                            itemClickListener?.onItemClick(it, position, null)
                        }
                }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: ItemViewHolder, item: HomeFollowListItemUIModel, position: Int) {
        (holder as NewRoomsViewHolder).bind(item)
    }

    /**
     * page is not read, so every call fetches the same request and replaces the data through
     * setData(..., 1, -1); the fragment calls this with -1 to reload after a follow.
     */
    override fun doLoadNextPage(page: Int) {
        UserService.instance
            .getOnlineNobleUser()
            .observeOnMainThread({ giftInfo ->
                homeFollowItemListViewWrapperDelegate?.showList(giftInfo.first)
                // A null second value and an empty list lead to the same result, setData with an
                // empty list, so the old items are cleared in both cases.
                giftInfo.second?.takeIf {
                    it.isNotEmpty()
                }?.let {
                    setData(it, 1, -1)
                } ?: run {
                    setData(listOf(), 1, -1)
                }
            }, {
                onLoadError()
            })
            .addTo(compositeDisposable)
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // This is the LayoutManager class from this package, whose scroll offset reads 0 while the
        // first item is fully visible.
        return LayoutManager(containerView.context)
    }

    /**
     * The delegate is declared through weak(), so it can read as null, and each call on it uses ?.
     */
    var homeFollowItemListViewWrapperDelegate: HomeFollowItemListViewWrapperDelegate? by weak()
}
