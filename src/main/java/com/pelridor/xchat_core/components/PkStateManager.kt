/*
 * Holds PK state in memory: an open flag, plus a button switch read once from the stored int
 * "pkButtonSwitch", where 1 means true.
 */
package com.pelridor.xchat_core.components

import app.storage.KeyValueStore

object PkStateManager {

    var isOpen = false
    private var pkButtonSwitch = KeyValueStore.getInt("pkButtonSwitch") == 1

    fun getSwitch() = pkButtonSwitch

    fun setSwitch(switch: Boolean) {
        pkButtonSwitch = switch
    }
}
