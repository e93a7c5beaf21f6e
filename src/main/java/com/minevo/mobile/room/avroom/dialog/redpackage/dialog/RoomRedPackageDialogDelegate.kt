package com.minevo.mobile.room.avroom.dialog.redpackage.dialog

/**
 * Callbacks for the room red-package dialog.
 */
interface RoomRedPackageDialogDelegate {
    fun onSendSuccess(coins: String, quantity: String)

    /**
     * Optional; implementers who ignore cancel need not override it.
     */
    fun onCancel() {
        // No-op by default.
    }

    fun onCoinsChanged(coins: String)
}
