/*
 * Draws one cell per mic seat in the seat picker. Each cell finds its seat in the room's mic queue
 * map by layout position and converts it to a seat UI model for the 15-seat layout. It is then
 * drawn as the occupant's avatar, a lock, or a numbered empty seat. The empty seat whose position
 * equals selectedPosition gets white text on the highlight background. A change to
 * selectedPosition shows up only once the affected cells are rebound.
 */
package com.minevo.mobile.room.avroom.dialog.upmic

import android.graphics.Color
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.xchat_core.SIZE_MEDIUM_HEAD_PORTRAIT
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.view.microview.MicrophoneSeatsType
import com.app.giftqueue.toMicSeatItem
import app.microphone.MicrophoneSeatStatusUiModel

class MicAdapter : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_audio_up_mic_layout) {

    /**
     * -1 means no seat is selected; the value is compared with layout positions, not with item
     * values.
     */
    var selectedPosition = -1

    /**
     * The Int item is not read; the layout position alone picks the seat, so the adapter's order
     * must match the queue map's keys.
     */
    override fun convert(helper: BaseViewHolder, info: Int?) {
        val layoutPosition = helper.layoutPosition
        val roomQueueInfo = AvRoomDataManager.get().mMicQueueMemberMap[layoutPosition]

        val micSeatUiModel =
            MicrophoneSeatStatusUiModel.toMicSeatItem(roomQueueInfo, MicrophoneSeatsType.SeatsOf15)

        when (micSeatUiModel.statusType) {
            // seat is taken: show the occupant's avatar
            4 -> {
                helper.setGone(R.id.in_mic, true)
                helper.setGone(R.id.empty_mic, false)
                helper.setGone(R.id.mic_lock, false)
                helper.getView<ImageView>(R.id.in_mic).loadPicture(
                    context = mContext,
                    url = micSeatUiModel.avatarImageUiModel?.imageUrl,
                    width = SIZE_MEDIUM_HEAD_PORTRAIT,
                    height = SIZE_MEDIUM_HEAD_PORTRAIT,
                    circle = true,
                )
            }

            // seat is locked
            2 -> {
                helper.setGone(R.id.in_mic, false)
                helper.setGone(R.id.empty_mic, true)
                // Blanks the text so a recycled cell does not keep a seat number on a locked seat.
                helper.setText(R.id.empty_mic, "")
                helper.setBackgroundRes(R.id.empty_mic, R.drawable.up_mic_default_bg)
                helper.setGone(R.id.mic_lock, true)
            }

            // empty seat: show its number, highlighted when selected
            else -> {
                helper.setGone(R.id.in_mic, false)
                helper.setGone(R.id.empty_mic, true)
                // Seat labels are 1-based, so position 0 shows "1".
                helper.setText(R.id.empty_mic, (layoutPosition + 1).toString())
                helper.setTextColor(
                    R.id.empty_mic,
                    if (selectedPosition == layoutPosition) Color.WHITE else ContextCompat.getColor(
                        mContext,
                        R.color.color_ffababab,
                    ),
                )
                helper.setGone(R.id.mic_lock, false)
                // The highlight exists only in this branch, so a selected seat that is taken or
                // locked shows no selection.
                helper.setBackgroundRes(
                    R.id.empty_mic,
                    if (selectedPosition == layoutPosition) R.mipmap.ic_up_mic_select else R.drawable.up_mic_default_bg,
                )
            }
        }
    }
}
