/*
 * Hosts an SVGAImageView in Compose. The view is created once per path and source kind and
 * configured with its loop count and callbacks. It is then handed to the shared parser, which
 * decodes the file and starts the animation when done. SVGAAnimation fixes these settings for a
 * one-shot asset.
 */
package com.minevo.mobile.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.net.URL

/**
 * Plays the SVGA at [svgaPath], an asset name when [isAssets] or else a URL, [loops] times (0 plays
 * forever); [onPlayComplete] runs when the playback ends. A new path starts a new player.
 */
@Composable
fun SVGALaunchedEffect(
    modifier: Modifier = Modifier,
    svgaPath: String,
    isAssets: Boolean,
    loops: Int = 0,
    frameWidth: Int = 0,
    frameHeight: Int = 0,
    onPlayComplete: () -> Unit
) {
    // The view's callbacks are created once in factory, so they read onComplete through this state
    // to reach the latest lambda after recomposition.
    val onComplete by rememberUpdatedState(onPlayComplete)
    // Changing the path or source kind drops the old view and runs factory again. Changes to loops
    // or frame size alone do not rebuild it.
    key(svgaPath, isAssets) {
        AndroidView(
            modifier = modifier,
            factory = { context ->
                SVGAImageView(context).apply {
                    this.loops = loops
                    callback = object : SVGACallback {
                        override fun onPause() = Unit
                        override fun onFinished() = onComplete()
                        override fun onRepeat() = Unit
                        override fun onStep(frame: Int, percentage: Double) = Unit
                    }
                    val completion = object : SVGAParser.ParseCompletion {
                        override fun onComplete(videoItem: SVGAVideoEntity) {
                            setVideoItem(videoItem)
                            startAnimation()
                        }

                        // A parse failure also reports completion, so callers waiting for the end
                        // are released when nothing can play.
                        override fun onError() = onComplete.invoke()
                    }
                    if (isAssets) {
                        SVGAParser.shareParser().decodeFromAssets(svgaPath, completion, null, frameWidth, frameHeight)
                    } else {
                        // The URL path does not pass frameWidth and frameHeight, so they only
                        // affect assets.
                        SVGAParser.shareParser().decodeFromURL(URL(svgaPath), completion)
                    }
                }
            }
        )
    }
}

/**
 * Plays the asset SVGA [assetsName] once, decoded at [width] x [height] px, then calls
 * [onPlayComplete].
 */
@Composable
fun SVGAAnimation(
    modifier: Modifier = Modifier,
    assetsName: String,
    width: Int,
    height: Int,
    onPlayComplete: () -> Unit
) {
    SVGALaunchedEffect(
        modifier = modifier,
        svgaPath = assetsName,
        isAssets = true,
        loops = 1,
        frameWidth = width,
        frameHeight = height,
        onPlayComplete = onPlayComplete
    )
}
