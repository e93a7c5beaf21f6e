package com.minevo.mobile.room.avroom.widget

import com.pelridor.xchat_core.bean.ActionDialogInfo

/**
 * position is the listPosition passed by RoomBannerAdapter, and room can be null.
 */
interface OnItemClickListener {
    /**
     * 条目的点击回调
     */
    fun onItemClick(position: Int, room: ActionDialogInfo?)
}
