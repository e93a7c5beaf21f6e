/*
 * Password actions picked in the lock sheet: set a new password, or clear it.
 */
package com.minevo.mobile.room.avroom.dialog.lock

enum class RoomPwdEditType {
    UPDATE,
    UNLOCK,
}
