/*
 * Shows a room user's status as this view's background image, or hides it, using the model's
 * status type and a flag that hides all game status; the flag is checked first and overrides every
 * status type.
 */
package com.minevo.mobile.view

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.minevo.mobile.R

class OnlineUserInRoomStatusView(context: Context, attrs: AttributeSet?) :
    AppCompatImageView(context, attrs) {

    fun updateStatus(uiModel: OnlineUserInRoomStatusUIModel, gameStatusHidden: Boolean) {
        if (gameStatusHidden) {
            visibility = GONE
            return
        }
        // A status type other than 0, 1 or 2 matches no branch, so the view keeps the visibility
        // and background left by the previous call.
        when (uiModel.statusType) {
            0 -> {
                visibility = GONE
            }
            1 -> {
                setBackgroundResource(R.drawable.shape_light_green_radius25)
                if (uiModel.isVideoRoom) {
                    visibility = GONE
                } else {
                    visibility = VISIBLE
                }
            }
            2 -> {
                setBackgroundResource(R.drawable.ic_room_on_mic)
                visibility = VISIBLE
            }
        }
    }
}
