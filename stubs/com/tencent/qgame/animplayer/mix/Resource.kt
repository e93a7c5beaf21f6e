// Stand-in for VAP's mix Resource (the library is not served): one merged image or text source named in a VAP file.
package com.tencent.qgame.animplayer.mix

import android.graphics.Bitmap

class Resource(
    val id: String,
    val type: String,
    val tag: String
) {
    var bitmap: Bitmap? = null
    var text: String? = null

    companion object {
        const val TYPE_IMAGE = "img"
        const val TYPE_TEXT = "txt"
    }
}
