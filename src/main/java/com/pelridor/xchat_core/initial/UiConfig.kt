package com.pelridor.xchat_core.initial

// UI 配置数据类
data class UiConfig(
    val genericTopBgImage: String? = null, // 通用 Tab 顶部背景
    val messageTopBgImage: String? = null, // 消息大厅 Tab 顶部背景
    val tabBottomBgImage: String? = null, // Tab 操作区背景
    val liveBtnIcon: String? = null, // 中间直播按钮
    val homeIconSelected: String? = null, // 首页图标选中态
    val homeIconUnselected: String? = null, // 首页图标未选中态
    val discoverIconSelected: String? = null, // 发现图标选中态
    val discoverIconUnselected: String? = null, // 发现图标未选中态
    val messageIconSelected: String? = null, // 消息图标选中态
    val messageIconUnselected: String? = null, // 消息图标未选中态
    val userIconSelected: String? = null, // 用户图标选中态
    val userIconUnselected: String? = null // 用户图标未选中态
)
