package com.pelridor.xchat_core.components.faceu.render

import android.content.Context
import com.faceunity.core.faceunity.FURenderKit

/**
 * Owns the beauty render kit for the app: set up once at startup, released when the camera
 * surface goes away.
 */
class FURenderer private constructor() {

    @Volatile
    var isSetup: Boolean = false
        private set

    private var appContext: Context? = null

    fun setup(context: Context) {
        appContext = context.applicationContext
        FURenderKit.getInstance()
        isSetup = true
    }

    fun release() {
        val kit = FURenderKit.getInstance()
        kit.faceBeauty = null
        kit.propContainer.removeAllProp()
    }

    companion object {
        private val renderer by lazy { FURenderer() }

        @JvmStatic
        fun getInstance(): FURenderer = renderer
    }
}
