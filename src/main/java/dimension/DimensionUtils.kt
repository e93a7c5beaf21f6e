package dimension

import android.content.Context
import android.util.TypedValue

object DimensionUtils {

    /** [dp] in pixels at the display density of [context]. */
    @JvmStatic
    fun toPixel(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
}
