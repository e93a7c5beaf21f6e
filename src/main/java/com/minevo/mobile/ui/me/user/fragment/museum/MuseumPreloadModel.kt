/*
 * Holds the starting tab titles that each museum wrapper passes to its base class.
 */
package com.minevo.mobile.ui.me.user.fragment.museum

import com.pelridor.xchat_core.bean.TabInfo

data class MuseumPreloadModel(val titles: List<TabInfo>) {
    companion object
}
