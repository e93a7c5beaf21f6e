/*
 * Turns a user's medal list into the single badge page of a museum pager. Only owned medals are
 * shown, at the medium medal size, and their count goes into the badge tab title.
 */
package com.minevo.mobile.feature.me.user.fragment.museum

import android.view.ViewGroup

import com.pelridor.xchat_core.SIZE_MEDIUM_MEDAL
import com.pelridor.xchat_core.bean.Medal
import com.pelridor.xchat_core.bean.TabInfo
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.minevo.mobile.R

/**
 * 荣誉墙
 */
class HonorMuseumWrapper(parent: ViewGroup, userId: Long) : BaseMuseumWrapper(parent,
    MuseumPreloadModel(arrayListOf(TabInfo(0, BasicConfig.getString(R.string.s_1330_badges, "0"))))) {

    fun addData(medalList: List<Medal>?) {
        val size = SIZE_MEDIUM_MEDAL
        val adapter = mSourceDataAdapter ?: return
        val list = mutableListOf<MutableList<GridListItemUIModel>>()
        // Medals without isHave are dropped. For example, three medals with two owned give one
        // page of two items and a title count of 2. A null list skips the title update and leaves
        // list empty, so setData receives zero pages.
        medalList?.filter { it.isHave }
                ?.map { GridListItemUIModel(it.url, count = it.num, loadSize = size) }
                ?.let {
                    // 0是徽章
                    updateTitle(0, BasicConfig.getString(R.string.s_1330_badges, it.size.toString()))
                    list.add(it.toMutableList())
                }

        adapter.setData(list)
    }
}
