package com.pelridor.xchat_core.bean

/**
 * Being a data class, two events with the same type compare equal.
 */
data class DownloadEffectFileInstantiationEvent constructor(val type: Int)
