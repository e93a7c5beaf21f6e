/*
 * These are the callbacks an effect player reports to when playback starts and when it completes.
 */
package com.minevo.mobile.feature.widget.effect

interface EffectPlayerListener {
    fun onStart()
    fun onComplete()
}
