/*
 * Empty zero-argument callback, for a () -> Unit handler that should do nothing.
 */
package com.minevo.mobile.room.lv

internal object RoomProfileContentNoOp3 : () -> Unit {
    override fun invoke() {
    }
}
