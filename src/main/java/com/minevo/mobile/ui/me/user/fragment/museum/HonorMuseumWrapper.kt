/*
 * Turns a user's medal list into a single badge page holding only the owned medals, and sets that
 * page's tab title to the owned count.
 */
package com.minevo.mobile.ui.me.user.fragment.museum

import android.view.ViewGroup
import com.pelridor.xchat_core.bean.TabInfo
import com.pelridor.xchat_core.bean.Medal
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.minevo.mobile.R

class HonorMuseumWrapper(parent: ViewGroup, userId: Long) :
    BaseMuseumWrapper(parent, MuseumPreloadModel(arrayListOf(TabInfo(0, BasicConfig.getString(R.string.s_1330_badges, "0"))))) {

    fun addData(medalList: List<Medal>?) {
        mSourceDataAdapter?.apply {
            // Only medals with isHave become grid items, each keeping its url and num; with 8
            // medals of which 3 are owned, the title is built from "3" and one page of 3 items is
            // set. A null list sets no pages and leaves the title as it was.
            val data = ArrayList<List<GridListItemUIModel>>().also { list ->
                medalList?.filter { it.isHave }
                    ?.map { GridListItemUIModel(it.url, count = it.num) }?.let {
                        val string = BasicConfig.getString(R.string.s_1330_badges, it.size.toString())
                        updateTitle(0, string)
                        it.let {
                            list.add(it)
                        }
                    }
            }
            setData(data)
        }
    }
}
