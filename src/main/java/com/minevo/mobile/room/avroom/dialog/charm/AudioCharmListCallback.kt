/*
 * Callbacks the charm list dialog invokes when its switch, clear or title controls are tapped.
 */
package com.minevo.mobile.room.avroom.dialog.charm

interface AudioCharmListCallback {
    fun onOpenCharmSwitch()
    fun onClearCharm()
    fun onRankClick()
}
