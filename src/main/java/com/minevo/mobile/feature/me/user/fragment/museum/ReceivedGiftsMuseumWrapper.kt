/*
 * Splits a user's gift-wall entries into two pages and shows them in a pager: regular gifts at
 * index 0, and entries whose giftType is 13 at index 1. The pager's page count comes from lists of
 * GiftWallInfo, not from the grid-item lists the base adapter holds. Each page binds a
 * GiftWallAdapter that is filled in slices of ten: the first slice on bind, and further slices
 * whenever the endless scroll listener asks for more. addData publishes mGiftWallList to the pager
 * and then sets both tab counts.
 */
package com.minevo.mobile.feature.me.user.fragment.museum

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelridor.erban.databinding.WrapperBaseMuseumBinding
import com.pelridor.xchat_core.bean.GiftWallInfo
import com.pelridor.xchat_core.bean.TabInfo
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.minevo.mobile.R
import com.minevo.mobile.component.EndlessScrollListener
import com.minevo.mobile.feature.me.user.fragment.GiftWallAdapter

/**
 * 收到的礼物
 */
class ReceivedGiftsMuseumWrapper(parent: ViewGroup, userId: Long) : BaseMuseumWrapper(parent,
    MuseumPreloadModel(arrayListOf(TabInfo(0, BasicConfig.getString(R.string.s_1330_gifts_received, "0")), TabInfo(1, BasicConfig.getString(R.string.s_1330_customized_gift, "0"))))) {

    var data: MutableList<MutableList<GridListItemUIModel>> = mutableListOf()
    /**
     * View holders read this list by position, so it must hold an entry for every page the pager
     * reports.
     */
    var mGiftWallList = mutableListOf<MutableList<GiftWallInfo>>()

    override fun getPagerAdapter(): PagerAdapter {
        // Gives the base adapter one empty grid list per title, two here, while the visible page
        // count comes from mNewData instead.
        return GiftPagerAdapter(preloadModel.titles.map { mutableListOf<GridListItemUIModel>() }.toMutableList())
    }

    inner class GiftPagerAdapter(mData: MutableList<MutableList<GridListItemUIModel>> = mutableListOf()) : PagerAdapter(mData) {

        /**
         * Until setDatas is called this is empty, so the pager shows no pages.
         */
        var mNewData = mutableListOf<MutableList<GiftWallInfo>>()

        override fun getItemCount(): Int {
            return mNewData.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = WrapperBaseMuseumBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return GiftPagerViewHolder(binding)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as GiftPagerViewHolder).bind(position)
        }

        /**
         * Keeps the list by reference. addData passes mGiftWallList, which is the same list the
         * holders read in bind.
         */
        fun setDatas(newData: MutableList<MutableList<GiftWallInfo>>) {
            mNewData = newData
            notifyDataSetChanged()
        }

        inner class GiftPagerViewHolder(val binding: WrapperBaseMuseumBinding)
            : RecyclerView.ViewHolder(binding.root) {
            /**
             * Paging state lives in the holder, so bind resets it, because a recycled holder may
             * show another page.
             */
            private var currentPage = 0
            private val pageSize = 10
            private var scrollListener: EndlessScrollListener? = null

            fun loadMoreData(list: List<GiftWallInfo>, adapter: GiftWallAdapter) {
                // Worked example with 23 items: calls take 0..10, 10..20 and 20..23. The next call
                // starts at 30, past the end, so loadMoreEnd is signalled only if the adapter
                // already holds all 23.
                val startPosition = currentPage * pageSize
                val endPosition = Math.min(startPosition + pageSize, list.size)

                if (startPosition < list.size) {
                    val newData = list.subList(startPosition, endPosition)
                    adapter.addData(newData)
                    currentPage++
                    adapter.loadMoreComplete()
                } else {
                    if (adapter.data.size == list.size) {
                        adapter.loadMoreEnd()
                    }
                }
            }

            fun bind(position: Int) {
                val recyclerView = binding.recyclerView
                val adapter = GiftWallAdapter()
                currentPage = 0
                loadMoreData(mGiftWallList[position], adapter)
                recyclerView.adapter = adapter
                // The previous bind's listener is removed first, so only the listener for the
                // current position loads more items.
                scrollListener?.let { binding.recyclerView.removeOnScrollListener(it) }
                // The inner RecyclerView's layout manager must be a GridLayoutManager, or this
                // cast throws.
                binding.recyclerView.addOnScrollListener(object : EndlessScrollListener(binding.recyclerView.layoutManager as GridLayoutManager) {
                    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {

                        // Takes the adapter from the RecyclerView, which is the one attached in
                        // this bind, and keeps slicing where currentPage left off.
                        loadMoreData(mGiftWallList[position], binding.recyclerView.adapter as GiftWallAdapter)

                    }
                }.also { scrollListener = it })

            }
        }
    }

    fun addData(mGiftWallInfos: List<GiftWallInfo>?) {
        if (data.size > 0) return
        val defaultGifts = mutableListOf<GiftWallInfo>()
        val customGifts = mutableListOf<GiftWallInfo>()
        // A null or empty list changes nothing, so pages and titles keep their current state.
        if (null != mGiftWallInfos && mGiftWallInfos.isNotEmpty()) {
            mGiftWallInfos
                .filter { !it.picUrl.isNullOrEmpty() }
                .forEach {
                    if (it.giftType == 13) {
                        customGifts.add(it)
                    } else {
                        defaultGifts.add(it)
                    }
                }
            // Clearing and re-adding keeps the same list object the pager and holders already
            // reference, with defaults at index 0 and customs at index 1.
            mGiftWallList.apply {
                clear()
                add(defaultGifts)
                add(customGifts)
            }
            (mSourceDataAdapter as GiftPagerAdapter).setDatas(mGiftWallList)
            // 0是经典
            updateTitle(0, BasicConfig.getString(R.string.s_1330_gifts_received, defaultGifts.size.toString()))
            // 自定义
            updateTitle(1, BasicConfig.getString(R.string.s_1330_customized_gift, customGifts.size.toString()))
        }
    }
}
