package com.minevo.mobile.feature.me.user.fragment.museum

import com.pelridor.xchat_core.bean.TabInfo

/**
 * 初始化数据
 */
data class MuseumPreloadModel(val titles: List<TabInfo>)
