/*
 * Splits a user's gift-wall entries into two pages, ordinary gifts and giftType 13 entries, and
 * draws each page with a GiftWallAdapter instead of the base grid adapter. getPagerAdapter
 * supplies a GiftPagerAdapter seeded with one empty grid list per preload title, but its page
 * count comes from a separate list that addData fills, so no page appears until addData runs with
 * entries. Bound pages read the wrapper's mGiftWallList, which is also the list handed to the
 * adapter.
 */
package com.minevo.mobile.ui.me.user.fragment.museum

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.erban.databinding.WrapperBaseMuseumBinding
import com.pelridor.xchat_core.bean.TabInfo
import com.pelridor.xchat_core.bean.GiftWallInfo
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.minevo.mobile.R
import com.minevo.mobile.ui.me.user.fragment.GiftWallAdapter

class ReceivedGiftsMuseumWrapper(parent: ViewGroup, userId: Long) :
    BaseMuseumWrapper(parent, MuseumPreloadModel(arrayListOf(
            TabInfo(0, BasicConfig.getString(R.string.s_1330_gifts_received, "0")),
            TabInfo(1, BasicConfig.getString(R.string.s_1330_customized_gift, "0"))))) {


    var data: List<List<GridListItemUIModel>> = arrayListOf()
    /**
     * After a non-empty addData call this holds exactly two lists: index 0 for ordinary gifts and
     * index 1 for giftType 13.
     */
    var mGiftWallList: MutableList<List<GiftWallInfo>> = arrayListOf()


    fun addData(mGiftWallInfos: List<GiftWallInfo>?) {
        if (data.isNotEmpty()) {
            return
        }

        val mGiftWallList1 = ArrayList<GiftWallInfo>()
        val mGiftWallList2 = ArrayList<GiftWallInfo>()

        // A null or empty input returns without touching the adapter or the titles.
        if (!mGiftWallInfos.isNullOrEmpty()) {
            // 普通礼物 指定礼物

            mGiftWallInfos.filter { !it.picUrl.isNullOrEmpty() }.forEach {
                // Entries with no picture URL are dropped before the split; for pictured entries
                // of types 1, 13 and 5, the first page gets 2 and the second gets 1, which the
                // titles then show.
                if (it.giftType == 13) {
                    mGiftWallList2.add(it)
                } else {
                    mGiftWallList1.add(it)
                }
            }

            // Refilled in place because the adapter keeps this same list object after setDatas, so
            // a later bind reads the new pages.
            mGiftWallList.clear()
            mGiftWallList.add(mGiftWallList1)
            mGiftWallList.add(mGiftWallList2)



            (mSourceDataAdapter as GiftPagerAdapter).setDatas(mGiftWallList)

            updateTitle(0, BasicConfig.getString(R.string.s_1330_gifts_received, mGiftWallList1.size.toString()))
            updateTitle(1, BasicConfig.getString(R.string.s_1330_customized_gift, mGiftWallList2.size.toString()))
        }
    }

    /**
     * The seeded grid lists match the title count, but GiftPagerAdapter draws from its own gift
     * lists rather than from them.
     */
    override fun getPagerAdapter(): com.minevo.mobile.ui.me.user.fragment.museum.PagerAdapter {
        val data1: MutableList<List<GridListItemUIModel>> = arrayListOf()
        data1.addAll(getPreloadModel().titles.map { arrayListOf<GridListItemUIModel>() }.toList())
        return GiftPagerAdapter(data1)
    }


    inner class GiftPagerAdapter(mData: MutableList<List<GridListItemUIModel>> = ArrayList()) : PagerAdapter(mData) {

        /**
         * Page count source, initially empty; setDatas points it at the wrapper's mGiftWallList.
         */
        var mNewData: MutableList<List<GiftWallInfo>> = ArrayList()

        override fun getItemCount(): Int {
            return mNewData.size
        }


        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as GiftPagerViewHolder).bind(position)
        }


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = WrapperBaseMuseumBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return GiftPagerViewHolder(binding)
        }

        /**
         * Only the reference is replaced, and the base mData lists are left as they were.
         */
        fun setDatas(newData: MutableList<List<GiftWallInfo>>) {
            mNewData = newData
            notifyDataSetChanged()
        }

        inner class GiftPagerViewHolder(val binding: WrapperBaseMuseumBinding) : RecyclerView.ViewHolder(
            binding.root) {

            fun bind(position: Int) {
                // Reads the wrapper's list, which is the same object setDatas stored, so any
                // position below getItemCount is valid here.
                val mDatas = mGiftWallList[position]
                val recyclerView = binding.a

                 // A new GiftWallAdapter is created and filled on every bind.
                 recyclerView.adapter = GiftWallAdapter().apply {
                     addData(mDatas)
                 }
            }
        }
    }
}
