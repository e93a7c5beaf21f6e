package com.minevo.mobile.room.avroom.other

import android.media.AudioAttributes
import android.media.MediaPlayer
import com.qualerix.library_utils.log.LogUtil

/**
 * Plays the short sounds of lucky gift banners from their URLs, each in its own player that is
 * released when the sound ends; unloadAll stops and releases every player still going.
 */
object LuckGiftSoundPlayer {

    private val players = mutableSetOf<MediaPlayer>()

    @JvmStatic
    fun play(url: String) {
        val player = MediaPlayer()
        synchronized(players) { players.add(player) }
        try {
            player.setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()
            )
            player.setOnPreparedListener { it.start() }
            player.setOnCompletionListener { release(it) }
            player.setOnErrorListener { mp, what, extra ->
                LogUtil.e("LuckGiftSoundPlayer", "play failed: $what/$extra")
                release(mp)
                true
            }
            player.setDataSource(url)
            player.prepareAsync()
        } catch (e: Exception) {
            LogUtil.e("LuckGiftSoundPlayer", "play failed: ${e.message}")
            release(player)
        }
    }

    @JvmStatic
    fun unloadAll() {
        val all = synchronized(players) { players.toList().also { players.clear() } }
        all.forEach { it.release() }
    }

    private fun release(player: MediaPlayer) {
        synchronized(players) { players.remove(player) }
        player.release()
    }
}
