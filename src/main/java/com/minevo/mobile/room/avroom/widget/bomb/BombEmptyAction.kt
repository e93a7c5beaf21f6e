/*
 * Completion callback that does nothing, used where the stream completes without emitting.
 */
package com.minevo.mobile.room.avroom.widget.bomb

internal object BombEmptyAction : () -> Unit {
  override fun invoke() {
  }
}
