/*
 * Fills two pages from dress-up lists, rides at position 0 and headwear at 1, by writing each page
 * straight into the shared pager adapter and relabelling its tab with the item count. Each page is
 * filled at most once, because a non-empty cached list makes later calls skip it. The adapter's
 * list must already hold both positions, since pages are replaced by index rather than appended.
 */
package com.minevo.mobile.ui.me.user.fragment.museum

import android.view.ViewGroup
import com.pelridor.xchat_core.bean.TabInfo
import com.pelridor.xchat_core.user.bean.DressUpBean
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.minevo.mobile.R

class PurchasedGoodsMuseumWrapper(parent: ViewGroup, userId: Long) :
    BaseMuseumWrapper(parent, MuseumPreloadModel(arrayListOf(TabInfo(0, BasicConfig.getString(R.string.s_1330_ride, "0")), TabInfo(1, BasicConfig.getString(R.string.s_1330_headwear, "0"))))) {


    /**
     * Cached ride items; while this stays empty, for example after a null or empty input, the next
     * addData call tries the rides again.
     */
    var mCarDatas: List<GridListItemUIModel> = arrayListOf()
    var mHeadwearDatas: List<GridListItemUIModel> = arrayListOf()

    fun addData(mGiftCarInfos: List<DressUpBean>?, mHeadwearInfos: List<DressUpBean>?) {
        if (mCarDatas.isEmpty()) {
            // A null input leaves the cache empty, so an empty page is still written and the title
            // below is built from "0".
            mGiftCarInfos?.let { infos -> mCarDatas = infos.map { GridListItemUIModel(it.picUrl) } }

            mSourceDataAdapter?.let {
                // The rides page at position 0 is replaced, and only that page is redrawn.
                it.mData[0] = mCarDatas
                it.notifyItemChanged(0)
            }

            val string = BasicConfig.getString(R.string.s_1330_ride, mCarDatas.size.toString())
            updateTitle(0, string)
        }


        // Checked on its own, so headwear can be filled on a call where the rides were already
        // done.
        if (mHeadwearDatas.isEmpty()) {
            mHeadwearInfos?.let { infos -> mHeadwearDatas = infos.map { GridListItemUIModel(it.picUrl) } }

            mSourceDataAdapter?.let {
                it.mData[1] = mHeadwearDatas
                it.notifyItemChanged(1)
            }

            val string = BasicConfig.getString(R.string.s_1330_headwear, mHeadwearDatas.size.toString())
            updateTitle(1, string)
        }
    }


}
