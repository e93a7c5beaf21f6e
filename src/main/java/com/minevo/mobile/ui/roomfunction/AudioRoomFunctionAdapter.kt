/*
 * Binds each room-function entry into a bottom-panel cell, showing its title string resource as
 * text and its image resource as the icon.
 */
package com.minevo.mobile.ui.roomfunction

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.xchat_core.room.func.RoomFuncInfo
import com.minevo.mobile.R

class AudioRoomFunctionAdapter : BaseQuickAdapter<RoomFuncInfo, BaseViewHolder>(R.layout.item_audio_room_bottom_function) {

    protected override fun convert(holder: BaseViewHolder, item: RoomFuncInfo?) {
        // Null items are skipped, so their cell keeps whatever text and icon it already had.
        item?.run {
            holder.setText(R.id.tv_bottom_function, mContext.getString(title))
                .setImageResource(R.id.iv_bottom_function, imgRes)
        }
    }

}
