/*
 * Provides a FrameLayout that hosts one effect player per format, keyed "svga" and "vap", and
 * routes play and stop requests to them by type string. playEffect stops whichever player ran last
 * before starting the one for the new type, so this path drives one player at a time. Listener and
 * loop settings are pushed to every registered player. Subclasses can override the player map and
 * the lookup.
 */
package com.minevo.mobile.feature.widget.effect

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.minevo.mobile.feature.widget.effect.player.BaseEffectPlayer
import com.minevo.mobile.feature.widget.effect.player.SvgaEffectPlayer
import com.minevo.mobile.feature.widget.effect.player.VapEffectPlayer

open class EffectView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * A linked map keeps registration order, so broadcasts to all players reach svga before vap.
     */
    protected open val effectPlayers: MutableMap<String, BaseEffectPlayer> = linkedMapOf()
    protected open var prevEffectPlayer: BaseEffectPlayer? = null

    init {
        effectPlayers["svga"] = SvgaEffectPlayer(this)
        effectPlayers["vap"] = VapEffectPlayer(this)
    }

    var effectPlayerListener: EffectPlayerListener? = null
        /**设置播放监听*/
        set(value) {
            field = value
            effectPlayers?.forEach {
                it.value.setListener(effectPlayerListener)
            }
        }

    fun releaseSvga() {
        effectPlayers?.get("svga")?.release()
    }

    protected open fun getEffectPlayer(type: String?): BaseEffectPlayer? {
        return effectPlayers?.get(type)
    }


    open fun playEffect(effectUrl: String, type: String) {
        if (effectUrl.isEmpty() || type.isEmpty()) {
            return
        }
        // If the type has no player, the previous player is still stopped and null is recorded, so
        // the next call has nothing to stop.
        prevEffectPlayer?.stop()
        val currEffectPlayer = getEffectPlayer(type)
        currEffectPlayer?.start(effectUrl)
        prevEffectPlayer = currEffectPlayer
    }

    @JvmOverloads
    open fun stop(type: String? = null) {
        // A null or empty type stops every player; any other type stops only the matching one.
        if (type == null || type.isEmpty()) {
            effectPlayers?.forEach {
                it.value.stop()
            }
        } else {
            getEffectPlayer(type)?.stop()
        }
    }

    fun setLoop(loop: Int) {
        effectPlayers?.forEach {
            it.value.setLoop(loop)
        }
    }
}
