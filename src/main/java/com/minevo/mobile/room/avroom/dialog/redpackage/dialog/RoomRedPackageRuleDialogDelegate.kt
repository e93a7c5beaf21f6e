package com.minevo.mobile.room.avroom.dialog.redpackage.dialog

/**
 * Delegate for [RoomRedPackageRuleDialog].
 */
interface RoomRedPackageRuleDialogDelegate {
    /** Called when the user closes the red-package rule dialog. */
    fun onClose()
}
