/*
 * Binds each RoomFuncInfo to one bottom-function row, showing its title string resource and its
 * icon; a null item leaves the row untouched.
 */
package com.minevo.mobile.feature.roomfunction

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.xchat_core.bean.RoomFuncInfo
import com.minevo.mobile.R

class AudioRoomFunctionAdapter : BaseQuickAdapter<RoomFuncInfo, BaseViewHolder>(R.layout.item_audio_room_bottom_function) {

    override fun convert(helper: BaseViewHolder, item: RoomFuncInfo?) {
        item ?: return
        // title is a string resource id, resolved through the adapter's context.
        helper.setText(R.id.tv_bottom_function, mContext.getString(item.title))
            .setImageResource(R.id.iv_bottom_function, item.imgRes)
    }
}
