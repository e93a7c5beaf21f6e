package testsupport

import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.minevo.mobile.extend.DEBOUNCE_CLICK_INTERVAL
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Taps [view] as a finger does: scrolled into sight first where it lies in a scrolling parent, then
 * down and up at its centre through its window, so that whatever lies on top there takes the tap. A
 * view that is hidden, 0 x 0 or off the window fails here.
 */
fun touch(view: View) = press(view, 0)

/** Holds a finger on [view] as [touch] taps it, the clock running past the long-press timeout before it lifts. */
fun longTouch(view: View) = press(view, ViewConfiguration.getLongPressTimeout() + 100L)

private fun press(view: View, holdMillis: Long) {
    shadowOf(Looper.getMainLooper()).idle()
    view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
    shadowOf(Looper.getMainLooper()).idle()
    val root = view.rootView
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val x = at[0] + view.width / 2f
    val y = at[1] + view.height / 2f
    check(seen(view) && view.width > 0 && view.height > 0 && x < root.width && y < root.height) {
        val name = runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.javaClass.simpleName)
        "$name can't be touched: ${view.width} x ${view.height} at ($x, $y) in a window of ${root.width} x ${root.height}"
    }
    fingerAt(root, x, y, holdMillis)
}

/**
 * A finger down at ([x], [y]) of [window]'s root view, lifted after [holdMillis] of the clock. A
 * debounced control takes no tap in the clock's first half second, which a device's clock is long past.
 */
internal fun fingerAt(window: View, x: Float, y: Float, holdMillis: Long = 0) {
    val early = DEBOUNCE_CLICK_INTERVAL - SystemClock.elapsedRealtime()
    if (early > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(early))
    val down = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        if (action == MotionEvent.ACTION_UP && holdMillis > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMillis))
        val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0)
        window.dispatchTouchEvent(event)
        event.recycle()
    }
    shadowOf(Looper.getMainLooper()).idle()
}
