/*
 * Holds the ordered pairs of tab info and page wrapper class that the pager adapter counts and
 * instantiates; init only wraps the given list.
 */
package com.minevo.mobile.ui.me.user.fragment

import com.pelridor.xchat_core.bean.TabInfo
import kotlin.Pair
import kotlin.reflect.KClass

data class MuseumViewPager2PreloadModel(val pageViewWrapperList: ArrayList<Pair<TabInfo, KClass<*>>>) {
    companion object {
        fun init(tabInfos: ArrayList<Pair<TabInfo, KClass<*>>>): MuseumViewPager2PreloadModel =
            MuseumViewPager2PreloadModel(tabInfos)
    }
}
