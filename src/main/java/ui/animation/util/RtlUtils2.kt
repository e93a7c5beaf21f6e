/*
 * Reads the direction from the default Locale alone, ignoring any view's setting.
 */
package ui.animation.util

import androidx.core.text.TextUtilsCompat
import java.util.Locale

object RtlUtils2 {
    @JvmStatic
    fun isRtl(): Boolean {
       return TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == 1
    }
}
