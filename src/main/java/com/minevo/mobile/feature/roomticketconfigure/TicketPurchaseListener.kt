/*
 * Receives a purchase click from a ticket dialog, with the dialog and the purchasable item that
 * was current at the time.
 */
package com.minevo.mobile.feature.roomticketconfigure

import androidx.appcompat.app.AppCompatDialogFragment
import app.gift.purchasable.PurchasableItemUIModel

fun interface TicketPurchaseListener {
    fun onPurchaseClick(
        dialogFragment: AppCompatDialogFragment,
        currentPurchasableItemUIModel: PurchasableItemUIModel
    )
}
