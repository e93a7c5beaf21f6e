/*
 * Single-method callback that a ticket dialog invokes when it is cancelled.
 */
package com.minevo.mobile.feature.roomticketconfigure

fun interface TicketDialogCallback {
    fun onCancel()
}
