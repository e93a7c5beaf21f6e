package com.minevo.mobile.room.avroom.widget.micro

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ConvertUtils
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.components.AvRoomDataManager

/**
 * The seats of the broadcast room (type 9), the micro_container of fragment_broadcast_room_detail.
 *
 *   -1 is the host, whose seat fills the group; the guests linked to the host sit in a column at
 *   its end side, 0 at the top, each shown only while someone sits on it.
 */
class AvLinkViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseVideoViewGroup<AvLinkMicItemView>(context, attrs, defStyleAttr) {

    private val guestSize = ConvertUtils.dp2px(80f)
    private val guestTop = ConvertUtils.dp2px(100f)
    private val gap = ConvertUtils.dp2px(4f)

    /**
     * Every seat the room sent, the host's included.
     */
    override fun getMicCount(): Int = AvRoomDataManager.get().mMicQueueMemberMap.size()

    override fun createItemView(realMicPosition: Int): AvLinkMicItemView {
        val itemView = AvLinkMicItemView(context)
        itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        itemView.currentPosition = realMicPosition
        itemView.micMemberExistListener = { exist, position -> viewGroupContainer?.get(position)?.isVisible = exist }
        return itemView
    }

    override fun buildViewGroup(realMicPosition: Int) {
        LogUtil.d("room_log_IM", "buildViewGroup -- $realMicPosition")
        val multiViewGroupArray = viewGroupContainer ?: return
        val seat = RelativeLayout(context)
        seat.layoutParams = if (realMicPosition == -1) {
            RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        } else {
            RelativeLayout.LayoutParams(guestSize, guestSize).also {
                it.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE)
                it.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
                it.topMargin = guestTop + realMicPosition * (guestSize + gap)
                it.marginEnd = gap
            }
        }
        multiViewGroupArray.put(realMicPosition, seat)
        addView(seat)
    }

    override fun computeCenterPoint(realMicPosition: Int, viewGroup: ViewGroup): Point {
        val point = IntArray(2)
        viewGroup.getLocationInWindow(point)
        return Point(point[0] + viewGroup.width / 2, point[1] + viewGroup.height / 2)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        release()
    }
}
