package app.storage

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt

/**
 * Builds one text from coloured parts. A part is a map with the text under "string" and the
 * colour under "color".
 */
object ColorSpanUtils {

    private const val KEY_STRING = "string"
    private const val KEY_COLOR = "color"

    /** A part for buildSpannable; null text gives an empty part. */
    @JvmStatic
    fun colorText(text: CharSequence?, @ColorInt color: Int): HashMap<String, Any> =
        hashMapOf(KEY_STRING to (text ?: ""), KEY_COLOR to color)

    /** Joins the parts in order, each in its colour; a part without a colour keeps the default. */
    @JvmStatic
    fun buildSpannable(parts: List<Map<String, Any>>): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        for (part in parts) {
            val text = part[KEY_STRING] as? CharSequence ?: continue
            val start = builder.length
            builder.append(text)
            val color = part[KEY_COLOR] as? Int ?: continue
            builder.setSpan(ForegroundColorSpan(color), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return builder
    }
}
