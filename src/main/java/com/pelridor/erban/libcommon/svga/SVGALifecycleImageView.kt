package com.pelridor.erban.libcommon.svga

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity

/**
 * SVGAImageView that plays a decoded movie and, once bound to a LifecycleOwner, releases it when
 * that owner is destroyed.
 */
open class SVGALifecycleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SVGAImageView(context, attrs, defStyleAttr), DefaultLifecycleObserver {

    private var lifecycleOwner: LifecycleOwner? = null

    fun bindLifecycleOwner(owner: LifecycleOwner) {
        if (lifecycleOwner === owner) return
        lifecycleOwner?.lifecycle?.removeObserver(this)
        lifecycleOwner = owner
        owner.lifecycle.addObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        release()
    }

    /** Shows the movie and plays it from the first frame; null clears the view. */
    fun playSvga(videoItem: SVGAVideoEntity?) {
        if (videoItem == null) {
            clearSvga()
            return
        }
        setVideoItem(videoItem)
        startAnimation()
    }

    fun playVideo(videoItem: SVGAVideoEntity?) = playSvga(videoItem)

    fun playVideoItem(videoItem: SVGAVideoEntity?) = playSvga(videoItem)

    fun showSvga(videoItem: SVGAVideoEntity?) = playSvga(videoItem)

    fun showVideoEntity(videoItem: SVGAVideoEntity?) = playSvga(videoItem)

    /** Stops the animation and drops the movie. */
    fun clearSvga() {
        stopAnimation(true)
        setVideoItem(null)
    }

    /** Drops the movie, the callback and the lifecycle binding. */
    fun release() {
        clearSvga()
        callback = null
        lifecycleOwner?.lifecycle?.removeObserver(this)
        lifecycleOwner = null
    }
}
