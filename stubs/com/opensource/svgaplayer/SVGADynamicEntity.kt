// Stand-in for SVGAPlayer's SVGADynamicEntity (the library is not served): replacement images and texts for named layers of a movie.
package com.opensource.svgaplayer

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.text.StaticLayout
import android.text.TextPaint
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import kotlin.concurrent.thread

class SVGADynamicEntity {

    internal val dynamicImage: MutableMap<String, Bitmap> = ConcurrentHashMap()
    internal val dynamicText = HashMap<String, String>()
    internal val dynamicTextPaint = HashMap<String, TextPaint>()
    internal val dynamicStaticLayoutText = HashMap<String, StaticLayout>()
    internal val clickableKeys = HashSet<String>()

    fun setDynamicImage(bitmap: Bitmap, forKey: String) {
        dynamicImage[forKey] = bitmap
    }

    /**
     * Loads the image in the background: through the loader set with
     * [SVGAParser.setDynamicImageLoader] when there is one, otherwise straight from the URL.
     */
    fun setDynamicImage(url: String, forKey: String) {
        val loader = SVGAParser.dynamicImageLoader
        if (loader != null) {
            loader.load(url, forKey) { bitmap -> dynamicImage[forKey] = bitmap }
            return
        }
        thread(name = "SVGADynamicImage") {
            val bitmap = try {
                URL(url).openStream().use { BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                null
            }
            if (bitmap != null) {
                Handler(Looper.getMainLooper()).post { dynamicImage[forKey] = bitmap }
            }
        }
    }

    fun setDynamicText(text: String, textPaint: TextPaint, forKey: String) {
        dynamicText[forKey] = text
        dynamicTextPaint[forKey] = textPaint
    }

    fun setDynamicText(layoutText: StaticLayout, forKey: String) {
        dynamicStaticLayoutText[forKey] = layoutText
    }

    /** Marks the layer as tappable. */
    fun setClickArea(forKey: String) {
        clickableKeys.add(forKey)
    }
}
