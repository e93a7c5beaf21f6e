// Stand-in for SVGAPlayer's SVGACallback (the library is not served): playback events reported by SVGAImageView.
package com.opensource.svgaplayer

interface SVGACallback {
    fun onPause()

    fun onFinished()

    fun onRepeat()

    fun onStep(frame: Int, percentage: Double)
}
