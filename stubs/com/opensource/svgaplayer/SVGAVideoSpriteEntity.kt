// Stand-in for SVGAPlayer's SVGAVideoSpriteEntity (the library is not served): one layer of a movie, its image key and its per-frame state.
package com.opensource.svgaplayer

class SVGAVideoSpriteEntity internal constructor(
    val imageKey: String?,
    val matteKey: String?,
    val frames: List<SVGAVideoSpriteFrameEntity>
)
