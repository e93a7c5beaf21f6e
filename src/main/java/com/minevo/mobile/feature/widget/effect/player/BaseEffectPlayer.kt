package com.minevo.mobile.feature.widget.effect.player

import android.view.ViewGroup
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.minevo.mobile.feature.widget.effect.EffectPlayerListener

/**
 * Plays one kind of effect file inside parentView.
 */
abstract class BaseEffectPlayer(private val parentView: ViewGroup) {

    protected var listener: EffectPlayerListener? = null
        private set

    protected var loop: Int = 1
        private set

    /**
     * The lifecycle owner of the view tree, else the context the view was made with.
     */
    protected val owner: Any?
        get() = parentView.findViewTreeLifecycleOwner() ?: parentView.context

    fun setListener(listener: EffectPlayerListener?) {
        this.listener = listener
    }

    open fun setLoop(loop: Int) {
        this.loop = loop
    }

    /**
     * Frees what the player holds; the listener stays set.
     */
    open fun release() {
    }

    abstract fun start(effectUrl: String)

    abstract fun stop()
}
