package com.minevo.mobile.ui.me.user.fragment.museum

/**
 * UI model
 * @param url 图片链接
 * @param nick 昵称
 * @param count 数量
 */
data class GridListItemUIModel(val url: String, val nick: String = "", val count: Int = 0)
