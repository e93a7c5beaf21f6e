/*
 * Describes one selectable mic-seat layout option for a list: small and large drawables, a display
 * title, a mutable selection flag and the MicrophoneSeatsType it stands for. The companion builds
 * the fixed option set, and MicroSeatStyleViewHolder reads drawableRes, title and selected to draw
 * each row.
 */
package com.minevo.mobile.room.avroom.activity.microseatstyle

import androidx.annotation.DrawableRes
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.minevo.mobile.R
import com.minevo.mobile.view.microview.MicrophoneSeatsType

/**
 * selected is the only var, so selection is changed in place on an instance rather than by copying
 * it.
 */
data class ItemUIModel(
    @DrawableRes
    val drawableRes: Int,
    @DrawableRes val bigDrawableRes: Int,
    val title: String,
    var selected: Boolean = false,

    val microphoneSeatsType: MicrophoneSeatsType
) {
    companion object {

        /**
         * Returns a new list of three options in the order 5, 10, 15 seats, all unselected. Each
         * title is looked up from the seat type's stringResID, and the !! makes a null lookup
         * throw.
         */
        fun createDefaultItems(): List<ItemUIModel> {
            return arrayListOf(
                MicrophoneSeatsType.SeatsOf5.let {
                    ItemUIModel(
                        R.drawable.icon_micro_mode_five,
                        R.drawable.icon_micro_mode_five_big,
                        BasicConfig.getString(it.stringResID)!!,
                        false,
                        it
                    )
                },
                MicrophoneSeatsType.SeatsOf10.let {
                    ItemUIModel(
                        R.drawable.icon_micro_mode_ten,
                        R.drawable.icon_micro_mode_ten_big,
                        BasicConfig.getString(it.stringResID)!!,
                        false,
                        it
                    )
                },
                MicrophoneSeatsType.SeatsOf15.let {
                    ItemUIModel(
                        R.drawable.icon_micro_mode_fifteen,
                        R.drawable.icon_micro_mode_fifteen_big,
                        BasicConfig.getString(it.stringResID)!!,
                        false,
                        it
                    )
                }

            )
        }
    }
}
