/*
 * Empty zero-argument callback, for a toolbar handler that should do nothing.
 */
package com.minevo.mobile.room.lv

internal object ToolbarNoOp2 : () -> Unit {
    override fun invoke() { /* no-op */ }
}
