package colors

import androidx.core.graphics.ColorUtils

/**
 * Blends two ARGB colours channel by channel: fraction 0 gives startColor, 1 gives endColor.
 */
object ColorEvaluator {

    fun evaluate(fraction: Float, startColor: Int, endColor: Int): Int =
        ColorUtils.blendARGB(startColor, endColor, fraction.coerceIn(0f, 1f))
}
