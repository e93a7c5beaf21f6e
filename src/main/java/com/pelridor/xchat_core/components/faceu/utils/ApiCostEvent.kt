/*
 * String identifiers for cost events: channel usage and first-frame timing, both perceived and
 * actual.
 */
package com.pelridor.xchat_core.components.faceu.utils

object ApiCostEvent {
    const val CHANNEL_USAGE = "channelUsage"
    const val FIRST_FRAME_PERCEIVED = "firstFramePerceived"
    const val FIRST_FRAME_ACTUAL = "firstFrameActual"
}
