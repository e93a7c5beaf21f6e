/*
 * One grid cell's image URL, nick, badge count and load size.
 */
package com.minevo.mobile.feature.me.user.fragment.museum

data class GridListItemUIModel(val url: String, val nick: String = "", val count: Int = 0, val loadSize: Int = 0)
