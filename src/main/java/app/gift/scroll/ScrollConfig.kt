/*
 * Shared scroll tuning; PagerSmoothScroller takes its per-inch speed from getScrollSpeed.
 */
package app.gift.scroll

object ScrollConfig {

    fun getScrollSpeed(): Float {
        return scrollSpeed
    }

    private var scrollSpeed = 60F // milliseconds per inch

    private var maxDuration = 1000

    const val spanCount = 8
}
