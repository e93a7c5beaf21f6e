/*
 * Error callback that shows the throwable's localized message as a long toast.
 */
package com.minevo.mobile.room.avroom.widget.bomb

import app.storage.ToastUtils2

internal object BombErrorHandler : (Throwable) -> Unit {
  override fun invoke(throwable: Throwable) {
    ToastUtils2.showLongToastAnyContext(throwable.localizedMessage)
  }
}
