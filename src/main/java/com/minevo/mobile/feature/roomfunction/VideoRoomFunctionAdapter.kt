/*
 * BaseQuickAdapter that binds each RoomFuncInfo into item_video_room_bottom_function by setting
 * its title text and its icon.
 */
package com.minevo.mobile.feature.roomfunction

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.xchat_core.bean.RoomFuncInfo
import com.minevo.mobile.R

class VideoRoomFunctionAdapter : BaseQuickAdapter<RoomFuncInfo, BaseViewHolder>(R.layout.item_video_room_bottom_function) {

    override fun convert(helper: BaseViewHolder, item: RoomFuncInfo?) {
        // A null item is skipped, so the recycled view keeps whatever it showed before.
        if (null == item) return
        helper.
                setText(R.id.tv_bottom_function, mContext.getString(item.title)).
                setImageResource(R.id.iv_bottom_function, item.imgRes)
    }
}
