/*
 * Receives the confirm action from a ticket dialog, together with that dialog and the chosen
 * ticket's model.
 */
package com.minevo.mobile.feature.roomticketconfigure

import androidx.appcompat.app.AppCompatDialogFragment

/**
 * 门票确认回调
 */
fun interface TicketConfirmListener {
    fun onTicketConfirm(
        dialogFragment: AppCompatDialogFragment,
        preloadModel: RoomTicketEnableConfirmPreloadModel
    )
}
