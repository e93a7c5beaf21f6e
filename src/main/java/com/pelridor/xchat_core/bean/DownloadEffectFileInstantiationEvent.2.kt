package com.pelridor.xchat_core.bean

/**
 * Event code for effect-file downloads; senders and receivers must share this value.
 */
const val EVENT_CODE_DOWNLOAD_EFFECT_FILE = 9898
