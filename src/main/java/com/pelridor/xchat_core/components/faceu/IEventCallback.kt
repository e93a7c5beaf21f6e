package com.pelridor.xchat_core.components.faceu

/**
 * Call back with beauty stats.
 */
interface IEventCallback {
    /**
     * 美颜数据
     * @param stats
     */
    fun onBeautyStats(stats: BeautyStats)
}
