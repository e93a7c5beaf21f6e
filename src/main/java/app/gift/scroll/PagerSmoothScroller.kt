/*
 * Runs smooth scrolls toward a target item at a speed taken from ScrollConfig. When the
 * RecyclerView uses PagerGridLayoutManager, the scroll ends at that layout manager's snap offset
 * for the item. The duration for that final move comes from the per-pixel speed below.
 */
package app.gift.scroll

import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.minevo.mobile.feature.reusable.dialog.paginatedgallery.purchasable.recyclerview.PagerGridLayoutManager
import kotlin.math.abs
import kotlin.math.max

class PagerSmoothScroller(private val recyclerView: RecyclerView) : LinearSmoothScroller(recyclerView.context) {
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // At 60 ms per inch on a 480 dpi screen this gives 0.125 ms per pixel, so a 400 px move
        // takes 50 ms.
        return ScrollConfig.getScrollSpeed() / (displayMetrics.densityDpi)
    }

    override fun onTargetFound(targetView: View, state: RecyclerView.State, action: RecyclerView.SmoothScroller.Action) {
        val layoutManager = recyclerView.layoutManager ?: return
        if (layoutManager is PagerGridLayoutManager) {
            val position =
                recyclerView.getChildAdapterPosition(targetView)
            val offset = layoutManager.getSnapOffset(position)
            val dx = offset[0]
            val dy = offset[1]
            val time = calculateTimeForScrolling(
                max(
                    abs(dx),
                    abs(dy)
                )
            )

            // A zero offset gives zero time, so the action is left unchanged when the item already
            // sits at its snap point.
            if (time > 0) {
                action.update(dx, dy, time, mDecelerateInterpolator)
            }
        }
    }
}
