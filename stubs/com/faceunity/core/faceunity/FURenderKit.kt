// Stand-in for FaceUnity's FURenderKit (the SDK is not served and its renderer is native): holds the beauty settings and props that would be rendered; nothing is drawn.
package com.faceunity.core.faceunity

import com.faceunity.core.model.facebeauty.FaceBeauty
import com.faceunity.core.model.prop.PropContainer

class FURenderKit private constructor() {

    @Volatile
    var faceBeauty: FaceBeauty? = null

    val propContainer = PropContainer()

    companion object {
        private val kit by lazy { FURenderKit() }

        @JvmStatic
        fun getInstance(): FURenderKit = kit
    }
}
