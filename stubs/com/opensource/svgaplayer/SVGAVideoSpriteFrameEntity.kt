// Stand-in for SVGAPlayer's SVGAVideoSpriteFrameEntity (the library is not served): a layer's alpha, layout box and transform in one frame.
package com.opensource.svgaplayer

import android.graphics.Matrix
import android.graphics.RectF

class SVGAVideoSpriteFrameEntity internal constructor(
    val alpha: Float,
    val layout: RectF,
    val transform: Matrix
)
