/*
 * Holds the ordered tab entries, each pairing tab info with the wrapper class that builds that
 * page.
 */
package com.minevo.mobile.feature.me.user.fragment

import com.pelridor.xchat_core.bean.TabInfo
import kotlin.reflect.KClass

data class MuseumViewPager2PreloadModel(
        val pageViewWrapperList: ArrayList<Pair<TabInfo, KClass<*>>>
) {
    companion object {
        fun init(tabInfos: ArrayList<Pair<TabInfo, KClass<*>>>): MuseumViewPager2PreloadModel {
            return MuseumViewPager2PreloadModel(tabInfos)
        }
    }
}
