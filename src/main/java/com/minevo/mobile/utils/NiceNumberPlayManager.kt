/*
 * Plays an SVGA effect from assets on a given view for a number level. The view's tag serves as a
 * busy flag: it is set to 1 before decoding and reset to 0 in both callbacks. Calls made while a
 * decode is pending or the animation is running are ignored.
 */
package com.minevo.mobile.utils

import android.view.View
import com.qualerix.library_utils.log.LogUtil
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.pelridor.erban.libcommon.svga.SVGAParserManager

object NiceNumberPlayManager {
    private val TAG = NiceNumberPlayManager::class.java.simpleName

    fun play(level: Int, effectView: SVGAImageView) {
        if (level < 0) {
            return
        }

        //动画正在播放，停止
        if (effectView.isAnimating) {
            return
        }

        //解析正在处理，停止
        val tag = effectView.tag
        // Tag 1 means a decode is still pending.
        if (tag != null && tag == 1) {
            return
        }
        effectView.tag = 1

        // Level 0 loads bg_super_number.svga; level 3 loads bg_nice_number_3.svga.
        val name = if (level == 0) "bg_super_number.svga" else "bg_nice_number_$level.svga"
        SVGAParserManager.decodeFromAssets(
            name,
            object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    effectView.tag = 0
                    // The view is shown only once decoding has succeeded.
                    effectView.visibility = View.VISIBLE
                    val drawable = SVGADrawable(videoItem)
                    effectView.setImageDrawable(drawable)
                    effectView.startAnimation()
                }

                // On failure the tag is cleared so a later call can try again, and the view's
                // visibility is left as it was.
                override fun onError() {
                    effectView.tag = 0
                    LogUtil.e(TAG, "play error")
                }
            }
        )


    }

}
