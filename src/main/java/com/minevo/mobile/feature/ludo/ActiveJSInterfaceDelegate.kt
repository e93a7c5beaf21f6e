/*
 * Callbacks for uid changes, reloads and dismissal; registerCallback defaults to doing nothing.
 */
package com.minevo.mobile.feature.ludo

interface ActiveJSInterfaceDelegate {
    fun onUidChanged(uid: Long)

    fun onReload()

    fun onDismissed()

    fun registerCallback() {}
}
