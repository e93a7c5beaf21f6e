/*
 * Shows FollowItem rows in a RecyclerView and loads them from UserService.fetchFollowList. Each
 * row is inflated from ItemNewRoomsBinding. bindItem stores each row's position as a view tag. The
 * click listener set in createViewHolder reads that tag back, finds the item in dataList and
 * forwards it to itemClickListener. On each load, the response message goes first to the delegate,
 * then the list is reported as an empty or successful load. Errors go to onLoadError, and the
 * subscription joins compositeDisposable.
 */
package com.minevo.mobile.ui.home.homefollowlist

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
import listwrapper.CpListViewWrapper
import listwrapper.CpViewHolder

class HomeFollowItemListViewWrapper(view: View) : CpListViewWrapper<FollowItem>(view) {
    private val itemView = view
    var homeFollowItemListViewWrapperDelegate: HomeFollowItemListViewWrapperDelegate? by weak()

    override fun createViewHolder(parent: ViewGroup, viewType: Int): CpViewHolder {
        val binding = ItemNewRoomsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = FollowViewHolder(binding)
        // The position is read at click time, from the Int tag set under id_item_position in
        // bindItem.
        holder.binding.itemLayout.setOnClickListener {
            val position = (holder.itemView.getTag(R.id.id_item_position) as? Int) ?: return@setOnClickListener
            // getOrNull ignores a click whose position lies past the end of dataList instead of
            // throwing.
            dataList?.getOrNull(position)?.let { item ->
                itemClickListener?.onItemClick(item, position, null)
            }
        }
        return holder
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        val context = recyclerView.context
        return LayoutManager(context)
    }

    override fun bindItem(holder: CpViewHolder, item: FollowItem, position: Int) {
        // The tag is rewritten on every bind, so a recycled holder reports its current position
        // rather than the one it had when created.
        holder.itemView.setTag(R.id.id_item_position, position)
        (holder as FollowViewHolder).bind(item)
    }

    /**
     * The page argument is unused, so every call fetches the whole follow list again; the fragment
     * relies on this when it calls with -1 to refresh.
     */
    override fun doLoadNextPage(page: Int) {
        UserService.instance.fetchFollowList()
            .observeOnMainThread({ (msg, list) ->
                homeFollowItemListViewWrapperDelegate?.showFollowList(msg)
                when {
                    // A null list and an empty list both end in loadEmpty.
                    list == null || list.isEmpty() -> loadEmpty()
                    else -> loadSuccess(list, -1)
                }
            }, ::onLoadError)
            .addTo(compositeDisposable)
    }
}
