/*
 * Callback through which the lock sheet reports which password action was picked.
 */
package com.minevo.mobile.room.avroom.dialog.lock

interface RoomLockDialogDelegate {
    fun onTypeSelected(editType: RoomPwdEditType)
}
