/*
 * Fills the two pages of a purchased-goods pager from two lists of dress-up items: rides at index
 * 0 and headwear at index 1. Each item becomes a grid item built from its picture URL alone. A
 * page is refilled only while its list is still empty, so once a call supplies items, later calls
 * leave that page and its title unchanged. Pages are written by index into the adapter's page
 * list, which must already hold at least two entries.
 */
package com.minevo.mobile.feature.me.user.fragment.museum

import android.view.ViewGroup

import com.pelridor.xchat_core.bean.DressUpBean
import com.pelridor.xchat_core.bean.TabInfo
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.minevo.mobile.R

/**
 * 已购商品
 */
class PurchasedGoodsMuseumWrapper(parent: ViewGroup, userId: Long) : BaseMuseumWrapper(parent,
    MuseumPreloadModel(arrayListOf(TabInfo(0, BasicConfig.getString(R.string.s_1330_ride, "0")), TabInfo(1, BasicConfig.getString(R.string.s_1330_headwear, "0"))))) {

    var mCarDatas: MutableList<GridListItemUIModel> = mutableListOf()
    var mHeadwearDatas: MutableList<GridListItemUIModel> = mutableListOf()

    fun addData(mGiftCarInfos: List<DressUpBean>?, mHeadwearInfos: List<DressUpBean>?) {

        if (mCarDatas.size == 0) {
            // A null input keeps the current empty list, so the page is still re-notified and the
            // title shows a count of 0.
            mCarDatas = mGiftCarInfos?.map { GridListItemUIModel(it.picUrl) }?.toMutableList() ?: mCarDatas
            mSourceDataAdapter?.apply {
                // This replaces the ride page at index 0; headwear replaces the page at index 1.
                mData[0] = mCarDatas
                notifyItemChanged(0)
            }
            updateTitle(0, BasicConfig.getString(R.string.s_1330_ride, mCarDatas.size.toString()))
        }

        if (mHeadwearDatas.size == 0) {
            // Same rule as rides: a null headwear list leaves the page empty, and the next call
            // tries again.
            mHeadwearDatas = mHeadwearInfos?.map { GridListItemUIModel(it.picUrl) }?.toMutableList()
                    ?: mHeadwearDatas
            mSourceDataAdapter?.apply {
                mData[1] = mHeadwearDatas
                notifyItemChanged(1)
            }
            updateTitle(1, BasicConfig.getString(R.string.s_1330_headwear, mHeadwearDatas.size.toString()))
        }
    }
}
