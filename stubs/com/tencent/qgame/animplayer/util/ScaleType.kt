// Stand-in for VAP's ScaleType (the library is not served): how the animation is fitted into its view.
package com.tencent.qgame.animplayer.util

enum class ScaleType {
    FIT_XY,
    FIT_CENTER,
    CENTER_CROP
}
