// Stand-in for SVGAPlayer's SVGACache (the library is not served): cache keys and the folder that keeps downloaded SVGA files.
package com.opensource.svgaplayer

import android.content.Context
import java.io.File
import java.net.URL
import java.security.MessageDigest

object SVGACache {

    enum class Type {
        DEFAULT,
        FILE
    }

    private var cacheDir: File? = null

    var type: Type = Type.DEFAULT
        private set

    fun onCreate(context: Context?, type: Type = Type.DEFAULT) {
        if (context == null) return
        this.type = type
        cacheDir = File(context.cacheDir, "svga").apply { mkdirs() }
    }

    fun isInitialized(): Boolean = cacheDir != null

    /** Hex MD5 of the given text. */
    fun buildCacheKey(str: String): String =
        MessageDigest.getInstance("MD5").digest(str.toByteArray())
            .joinToString("") { "%02x".format(it.toInt() and 0xFF) }

    fun buildCacheKey(url: URL): String = buildCacheKey(url.toString())

    internal fun cachedFile(cacheKey: String): File? = cacheDir?.let { File(it, "$cacheKey.svga") }
}
