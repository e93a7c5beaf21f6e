package com.minevo.mobile.ui.home.comeacross

/**
 * 首页列表头部事件
 */
enum class ComeAcrossListHeaderEvent {
    /**
     * These events are posted, each with a payload, on ComeAcrossItemListViewWrapper.eventRelay.
     */
    TOP_BANNER,
    BANNER_DATA,//banner
    ROOM,//直播间
    REFRESH, //下拉刷新
    MORE,
    MORE_FOLD,
    MORE_REFRESH,
    EVENT_ACTIVITY,//活动
}
