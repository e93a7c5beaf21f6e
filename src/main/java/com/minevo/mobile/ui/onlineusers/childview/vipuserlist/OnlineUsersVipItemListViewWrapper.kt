/*
 * Loads one room's VIP user list in a single request and shows it as a one-column vertical list
 * with two row kinds, head rows (type 1) and body rows (type 0). doLoadNextPage asks RoomService
 * for the list of preloadModel.roomUid(), passes the result to onPageLoaded on the main thread,
 * and adds the subscription to compositeDisposable(). getItemType, onCreateViewHolder and
 * onBindViewHolder all key on the value 1, so they must be changed together.
 */
package com.minevo.mobile.ui.onlineusers.childview.vipuserlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.erban.databinding.ItemOnlineUsersVipRideBodyBinding
import com.pelridor.erban.databinding.ItemOnlineUsersVipRideHeadBinding
import com.minevo.mobile.data.service.RoomService
import com.minevo.mobile.ui.onlineusers.OnlineUsersPreloadModel
import com.minevo.mobile.utils.observeOnMainThread
import io.reactivex.rxkotlin.addTo
import listwrapper.CpListViewWrapper
import listwrapper.CpViewHolder

class OnlineUsersVipItemListViewWrapper(view: View, private val preloadModel: OnlineUsersPreloadModel) : CpListViewWrapper<VipUserListItem>(view) {

    companion object {
        private const val bodyItemClickTagKey = "keyOfBodyItemClickTag"
    }

    private val rootView: View

    init {
        this.rootView = view
    }

    override fun doLoadNextPage(page: Int) {
        // A page of -1 returns at once, with no request and no change to the list.
        if (page == -1) {
            return
        }
        RoomService.getInstance().loadVipUserList(roomUid = preloadModel.roomUid())
            .observeOnMainThread({
                onPageLoaded(it, page)
                // Both an empty result and a one-item result show the empty hint, and this happens
                // after the items have been passed to onPageLoaded.
                if (it.size <= 1) {
                    showEmptyHint("")
                }
            }, {
                // On failure the error is only logged and the empty hint shown; no retry is made.
                LogUtil.e(it.localizedMessage)
                showEmptyHint("")
            }).addTo(compositeDisposable())
    }

    override fun createLayoutManager(): GridLayoutManager {
        // A span count of 1 makes the grid act as a plain single-column vertical list.
        return GridLayoutManager(recyclerView().context, 1, GridLayoutManager.VERTICAL, false)
    }

    override fun getItemType(item: VipUserListItem, position: Int): Int {
        // Only VipUserHeadItem gets type 1; every other item, whatever its subtype, gets 0.
        return if (item is VipUserHeadItem) 1 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CpViewHolder {
        if (viewType == 1) {
            val headViewBinding = ItemOnlineUsersVipRideHeadBinding.inflate(LayoutInflater.from(parent.context))
            return VipUserHeadViewHolder(headViewBinding)
        }

        val bodyViewBinding = ItemOnlineUsersVipRideBodyBinding.inflate(LayoutInflater.from(parent.context))
        return VipUserBodyViewHolder(bodyViewBinding)
    }

    override fun onBindViewHolder(holder: CpViewHolder, item: VipUserListItem, position: Int) {
        // The casts rely on getItemType: type-1 holders get head items, and every other holder is
        // cast to the body holder with the item cast to VipUserBodyItem.
        if (holder.itemViewType == 1) {
            (holder as VipUserHeadViewHolder).bind(item as VipUserHeadItem)
        } else {
            (holder as VipUserBodyViewHolder).bind(item as VipUserBodyItem, bodyPosition())
        }
    }
}
