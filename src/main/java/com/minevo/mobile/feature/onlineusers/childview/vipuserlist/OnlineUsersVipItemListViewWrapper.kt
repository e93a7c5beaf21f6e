/*
 * Shows the VIP section of a room's online-users list as a one-column vertical grid with two row
 * kinds: header rows and level rows. doLoadNextPage fetches the room's VIP list through
 * RoomService, passes the result to setData on the main thread, and adds the subscription to
 * compositeDisposable. getItemType, onCreateViewHolder and onBindViewHolder must agree on the two
 * view-type constants, because binding casts the holder and the item based on that type.
 */
package com.minevo.mobile.feature.onlineusers.childview.vipuserlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.erban.databinding.ItemOnlineUsersVipRideBodyBinding
import com.pelridor.erban.databinding.ItemOnlineUsersVipRideHeadBinding
import com.minevo.mobile.data.service.RoomService
import com.minevo.mobile.feature.onlineusers.AllOnlineUserListPreloadModel
import com.minevo.mobile.utils.observeOnMainThread
import listwrapper.BaseListViewWrapper as BaseItemListViewWrapper
import listwrapper.BaseViewHolder as ItemViewHolder
import io.reactivex.rxkotlin.addTo

internal class OnlineUsersVipItemListViewWrapper(
    private val view: View,
    private val preloadModel: AllOnlineUserListPreloadModel,
) : BaseItemListViewWrapper<VipUserListItem>(view) {

    override fun createLayoutManager(): GridLayoutManager {
        return GridLayoutManager(containerView.context, 1, RecyclerView.VERTICAL, false)
    }

    /**
     * Only OnlineUsersVipHeadUIModel gets the head type. onBindViewHolder casts every other item
     * to OnlineUsersVipLevelItem, so only such items may reach that branch.
     */
    override fun getItemType(item: VipUserListItem, position: Int): Int {
        return when (item) {
            is OnlineUsersVipHeadUIModel -> ONLINE_USERS_VIP_HEAD_VIEW_TYPE
            else -> ONLINE_USERS_VIP_LEVEL_VIEW_TYPE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return when (viewType) {
            ONLINE_USERS_VIP_HEAD_VIEW_TYPE -> {
                val vipRideHead = ItemOnlineUsersVipRideHeadBinding.inflate(LayoutInflater.from(parent.context))
                VipRideHeadViewHolder(vipRideHead)
            }
            else -> {
                val vipRideBody = ItemOnlineUsersVipRideBodyBinding.inflate(LayoutInflater.from(parent.context))
                VipRideBodyViewHolder(vipRideBody)
            }
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, item: VipUserListItem, position: Int) {
        // Binding chooses the branch by holder.itemViewType, which came from getItemType for the
        // same position.
        if (holder.itemViewType == ONLINE_USERS_VIP_HEAD_VIEW_TYPE) {
            holder as VipRideHeadViewHolder
            item as OnlineUsersVipHeadUIModel
            holder.bind(item)
        } else {
            holder as VipRideBodyViewHolder
            item as OnlineUsersVipLevelItem
            // Only level rows receive itemClickListener; the header binds without one.
            holder.bind(item, itemClickListener)
        }
    }

    override fun doLoadNextPage(page: Int) {
        // setData below gets -1 as its third argument, the same value this guard turns away.
        if (page == -1) {
            return
        }
        RoomService.shared().fetchOnlineVipUsersList(roomId = preloadModel.roomId)
            .observeOnMainThread(
                onSuccess = {
                    setData(it, page, -1)
                    if (it.size <= 1) {
                        // An empty list and a one-item list both show the empty text.
                        showEmptyText("")
                    }
                },
                onError = {
                    LogUtil.e(it.localizedMessage)
                    showEmptyText("")
                }
            )
            .addTo(compositeDisposable)
    }

    companion object {

        /**
         * The head type is 1 and every other row type is 0.
         */
        private const val ONLINE_USERS_VIP_HEAD_VIEW_TYPE = 1
        private const val ONLINE_USERS_VIP_LEVEL_VIEW_TYPE = 0
    }

}
