/*
 * Callback that TurntableWinDialog invokes when its title view is tapped.
 */
package com.minevo.mobile.room.avroom.turntable.dialog

interface TurntableIUserWinDialogDelegate {
    fun onConfirm()
}
