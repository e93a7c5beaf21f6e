/*
 * Wraps a HotRoomItemView built from the given context; bind casts itemView back and forwards the
 * model to it.
 */
package com.minevo.mobile.feature.home.comeacross

import android.content.Context
import listwrapper.BaseViewHolder as BaseItemViewHolder

class HotRoomViewHolder(private val context: Context) :
    BaseItemViewHolder(HotRoomItemView(context = context)) {

    fun bind(itemUIModel: HotRoomItemUIModel) {
        val hotRoomItemView = itemView as HotRoomItemView
        hotRoomItemView.bind(itemUIModel)
    }
}
