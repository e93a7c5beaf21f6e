package testsupport

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.minevo.mobile.extend.DEBOUNCE_CLICK_INTERVAL
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor

/** The semantics nodes of every Compose view shown on [activity]'s window, in layout order. */
fun composeNodes(activity: Activity): List<SemanticsNode> = composeNodes(activity.window.decorView)

/** The semantics nodes of every Compose view shown under [root] (a dialog's, say), in layout order. */
fun composeNodes(root: View): List<SemanticsNode> {
    val nodes = ArrayList<SemanticsNode>()
    fun add(node: SemanticsNode) {
        nodes.add(node)
        node.children.forEach { add(it) }
    }
    fun walk(view: View) {
        if (!view.isShown) return
        if (view is RootForTest) add(view.semanticsOwner.unmergedRootSemanticsNode)
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
    }
    walk(root)
    return nodes
}

/** The clickable node showing [label] as its text or description, or the nearest clickable one around it. */
private fun clickableWith(root: View, label: String): SemanticsNode? =
    composeNodes(root).filter { node ->
        node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true ||
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(label) == true
    }.firstNotNullOfOrNull { node ->
        generateSequence(node) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null }
    }

/** The clickable node showing [label] under [root], once it is composed. */
private fun awaitClickable(root: View, label: String): SemanticsNode {
    var node: SemanticsNode? = null
    try {
        idleMainUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            node = clickableWith(root, label)
            node != null
        }
    } catch (e: IllegalStateException) {
        throw AssertionError("nothing clickable shows \"$label\" among ${visibleTexts(root)}", e)
    }
    return node!!
}

/** Clicks the Compose element showing [label] once it is composed, as a tap on it would. */
fun clickCompose(activity: Activity, label: String) = clickCompose(activity.window.decorView, label)

/** Clicks the Compose element under [root] (a dialog's, say) showing [label] once it is composed. */
fun clickCompose(root: View, label: String) {
    val node = awaitClickable(root, label)
    // A debounced element takes no tap in the clock's first half second, which a device's clock is long past.
    val early = DEBOUNCE_CLICK_INTERVAL - SystemClock.elapsedRealtime()
    if (early > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(early))
    node.config[SemanticsActions.OnClick].action!!.invoke()
}

/** Types [text] into the [index]th text field shown on [activity] once it is composed. */
fun typeCompose(activity: Activity, text: String, index: Int = 0) {
    var fields = emptyList<SemanticsNode>()
    idleMainUntil {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        fields = composeNodes(activity).filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        fields.size > index
    }
    fields[index].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
}

/**
 * Runs the frame that the display would give the Compose screens now: state written outside a
 * composition is applied and the UI dispatcher runs its queued work and frame callbacks. Robolectric
 * clears the main looper between tests, which can drop the frame that the (static) dispatcher asked
 * for, and its screens would wait for it ever after.
 */
fun composeFrame() {
    Snapshot.sendApplyNotifications()
    val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    val frame = AndroidUiDispatcher::class.java.getDeclaredField("dispatchCallback")
        .apply { isAccessible = true }.get(dispatcher) as Choreographer.FrameCallback
    frame.doFrame(SystemClock.uptimeMillis() * 1_000_000)
}

/**
 * Taps the Compose element under [root] showing [label] as a finger does: scrolled into sight within
 * its scrolling parent, then down and up at its centre through the window, so whatever lies on top
 * there takes the tap. An element that is 0 x 0 or off the window fails here.
 */
fun touchCompose(root: View, label: String) {
    fun find() = awaitClickable(root, label)
    val window = root.rootView
    var bounds = find().boundsInWindow
    if (bounds.center.y !in 0f..window.height.toFloat()) {
        val scroller = generateSequence(find()) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
        scroller?.config?.get(SemanticsActions.ScrollBy)?.action?.invoke(0f, bounds.center.y - window.height / 2f)
        shadowOf(Looper.getMainLooper()).idle()
        bounds = find().boundsInWindow
    }
    val x = bounds.center.x
    val y = bounds.center.y
    check(bounds.width > 0 && bounds.height > 0 && x in 0f..window.width.toFloat() && y in 0f..window.height.toFloat()) {
        "\"$label\" can't be touched: $bounds in a window of ${window.width} x ${window.height}"
    }
    fingerAt(window, x, y)
}

/** Taps the Compose element on [activity] showing [label] as a finger does. */
fun touchCompose(activity: Activity, label: String) = touchCompose(activity.window.decorView, label)
