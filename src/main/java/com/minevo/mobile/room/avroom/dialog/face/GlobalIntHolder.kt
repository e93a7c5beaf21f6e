/*
 * Process-wide mutable integer that starts at zero and can be read or written from anywhere.
 */
package com.minevo.mobile.room.avroom.dialog.face

object GlobalIntHolder {
    var value: Int = 0
}
