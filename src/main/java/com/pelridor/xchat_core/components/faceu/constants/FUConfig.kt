package com.pelridor.xchat_core.components.faceu.constants

/**
 * Settings of the beauty render kit. DEVICE_LEVEL is the performance class of the device; the
 * finer per-property beauty modes are used only above [DEVICE_LEVEL_MID].
 */
object FUConfig {

    const val DEVICE_LEVEL_MID = 1

    @JvmField
    var DEVICE_LEVEL = DEVICE_LEVEL_MID
}
