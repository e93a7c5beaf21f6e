// Stand-in for SVGAPlayer's SVGAVideoEntity (the library is not served): a decoded SVGA movie, with its size, frame rate, sprites and images.
package com.opensource.svgaplayer

import android.graphics.Bitmap

class SVGAVideoEntity internal constructor(
    val videoWidth: Float,
    val videoHeight: Float,
    val fps: Int,
    val frames: Int,
    val sprites: List<SVGAVideoSpriteEntity>,
    val images: Map<String, Bitmap>
)
