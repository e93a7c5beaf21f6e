/*
 * Declares an event carrying one type value, plus an integer event code.
 */
package com.pelridor.xchat_core.bean

data class DownloadEffectFileInstantiationEvent constructor(val type: Int)

const val EVENT_CODE_DOWNLOAD_EFFECT_FILE = 9898
