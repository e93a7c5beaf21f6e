@file:JvmName("LuckGiftSoundPlayer")

package com.minevo.mobile.room.avroom.other

import com.blankj.utilcode.util.EncryptUtils
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.rtc.AgoraRtcEngine
import com.pelridor.xchat_core.utils.AnimationEffectSetting
import com.minevo.mobile.component.download.DownloadCallback
import com.minevo.mobile.component.download.EffectFileDownloadManager
import java.util.concurrent.ConcurrentHashMap

/**
 * Maps each URL to its soundId. Only plays that returned 0 are recorded, so only these are
 * unloaded by unloadAll.
 */
val soundIds = ConcurrentHashMap<String, Int>()

/**
 * 卸载所有幸运礼物sound
 */
fun unloadAll() {
    for (entry in soundIds.entries) {
        unload(entry.value)
    }
    // Cleared after unloading so a later unloadAll does not unload the same ids again.
    soundIds.clear()
}

/**
 * 使用URL生产一个soundId
 */
private fun hashUrl(url: String): Int {
    val digest = EncryptUtils.encryptSHA256(url.toByteArray())
    // Packs the first four digest bytes big-endian into an Int. For example, 0x12 0x34 0x56 0x78
    // gives 0x12345678. The same URL always maps to the same soundId.
    return (digest[0].toInt() and 0xFF shl 24) or
           (digest[1].toInt() and 0xFF shl 16) or
           (digest[2].toInt() and 0xFF shl 8) or
           (digest[3].toInt() and 0xFF)
}

/**
 * 下载音效文件后通过RTC引擎播放，播放成功时记录URL对应的soundId
 */
fun play(url: String) {
    // When the setting is off, nothing is downloaded or played.
    if (!AnimationEffectSetting.luckyGiftSoundEffectsEnable) return

    EffectFileDownloadManager.download(url, object : DownloadCallback {
        override fun onFailure(e: Throwable) {
            LogUtil.e("play luck gift voice error:${e.message}")
        }

        override fun onSuccess(filePath: String) {
            val soundId = hashUrl(url)
            val result = AgoraRtcEngine.get().rtcEngine?.playEffect(
                soundId,
                filePath,
                0,
                0.25,
                0.0,
                25.0,
                false,
                0
            )
            // A null result, meaning no engine, or any nonzero code leaves the URL unrecorded.
            if (result == 0) {
                soundIds[url] = soundId
            }
            LogUtil.i("play luck gift voice result:$result")
        }
    })
}

/**
 * 从内存中卸载指定的soundId对应的sound
 */
fun unload(soundId: Int) {
    val unloadEffect = AgoraRtcEngine.get().rtcEngine?.unloadEffect(soundId)
    LogUtil.i("unload luck gift voice result:$unloadEffect")
}
