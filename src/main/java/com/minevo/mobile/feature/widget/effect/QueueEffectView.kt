/*
 * Extends EffectView to play effects one after another instead of cutting off the current one.
 * Requests go into a bounded queue of URL and type pairs and start only when nothing is playing.
 * The completion callback installed in init clears the playing flag and pulls the next item.
 */
package com.minevo.mobile.feature.widget.effect

import android.content.Context
import android.util.AttributeSet
import lifecycle.LifecycleOwnerUtils
import java.util.concurrent.ArrayBlockingQueue

class QueueEffectView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
):EffectView(context, attrs, defStyleAttr){
    /**
     * The queue holds at most 30 pending effects, and offer silently drops new requests once it is
     * full.
     */
    private val queue = ArrayBlockingQueue<Pair<String, String>>(30)
    private var playing = false

    init {
        effectPlayerListener = object : EffectPlayerListener {
            override fun onStart() {
            }

            override fun onComplete() {
                playing = false
                playNextEffect()
            }
        }
        releaseSvga()
    }

    private fun playNextEffect() {
        if (playing || queue?.isEmpty() != false) {
            return
        }
        val pair = queue?.poll() ?: return
        val effectUrl = pair.first
        val type = pair.second
        // If the view's lifecycle is no longer active, the polled item and every pending one are
        // discarded.
        if (!LifecycleOwnerUtils.isLifecycleActive(this)) {
            queue?.clear()
            return
        }
        playing = true
        prevEffectPlayer?.stop()
        val currEffectPlayer = getEffectPlayer(type)
        // A type with no registered player is skipped, and the next queued item is tried at once
        // by recursing through the queue.
        if (currEffectPlayer == null) {
            playing = false
            playNextEffect()
            return
        }
        currEffectPlayer?.start(effectUrl)
        prevEffectPlayer = currEffectPlayer
    }

    override fun playEffect(effectUrl: String, type: String) {
        if (effectUrl.isEmpty() || type.isEmpty()) {
            return
        }
        queue?.offer(Pair(effectUrl, type))
        playNextEffect()
    }
}
