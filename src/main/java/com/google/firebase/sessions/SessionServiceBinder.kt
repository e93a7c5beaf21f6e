package com.google.firebase.sessions

import android.content.ServiceConnection
import android.os.Messenger

/**
 * A fun interface, so a lambda can supply the binding.
 */
internal fun interface SessionServiceBinder {
  /**
   * Binds to a service, passing the [Messenger] callback and the
   * [ServiceConnection].
   */
  fun bind(callback: Messenger, serviceConnection: ServiceConnection)
}
