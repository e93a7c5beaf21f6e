package com.minevo.mobile.room.avroom.turntable.dialog

/**
 * The screen that hosts the turntable dialogs.
 */
interface TurntableBaseView {

    /** Closes every turntable dialog on screen. */
    fun dismissAll()
}
