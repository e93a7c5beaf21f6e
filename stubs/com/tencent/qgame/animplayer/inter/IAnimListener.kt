// Stand-in for VAP's IAnimListener (the library is not served): playback events, reported on the player's worker thread.
package com.tencent.qgame.animplayer.inter

import com.tencent.qgame.animplayer.AnimConfig

interface IAnimListener {
    /** Returns false to stop before playing. */
    fun onVideoConfigReady(config: AnimConfig): Boolean {
        return true
    }

    fun onVideoStart()

    /** frameIndex counts from 1 and reaches config.totalFrames on the last frame. */
    fun onVideoRender(frameIndex: Int, config: AnimConfig?)

    /** Also reported after a failure. */
    fun onVideoComplete()

    fun onVideoDestroy()

    fun onFailed(errorType: Int, errorMsg: String?)
}
