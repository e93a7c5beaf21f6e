package com.pelridor.erban.libcommon.svga

/**
 * How VoiceService plays a sound: [loop] repeats it until it is stopped.
 */
class VoicePlayConfig private constructor(val loop: Boolean) {

    companion object {
        @JvmStatic
        fun create(loop: Boolean): VoicePlayConfig = VoicePlayConfig(loop)
    }
}
