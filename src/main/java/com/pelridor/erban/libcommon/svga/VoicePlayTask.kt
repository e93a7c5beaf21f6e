package com.pelridor.erban.libcommon.svga

import android.net.Uri

/**
 * One sound for VoiceService: [uri] is played when set, otherwise [url]. [id] tells tasks apart.
 */
data class VoicePlayTask(
    val id: Long,
    val url: String?,
    val uri: Uri?,
    val config: VoicePlayConfig
)
