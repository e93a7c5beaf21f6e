package testsupport

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The semantics nodes of every Compose view shown on [activity]'s window, in layout order. */
fun composeNodes(activity: Activity): List<SemanticsNode> {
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
    walk(activity.window.decorView)
    return nodes
}

/** The clickable node showing [label] as its text or description, or the nearest clickable one around it. */
private fun clickableWith(activity: Activity, label: String): SemanticsNode? =
    composeNodes(activity).filter { node ->
        node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true ||
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(label) == true
    }.firstNotNullOfOrNull { node ->
        generateSequence(node) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null }
    }

/** Clicks the Compose element showing [label] once it is composed, as a tap on it would. */
fun clickCompose(activity: Activity, label: String) {
    var node: SemanticsNode? = null
    try {
        idleMainUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            node = clickableWith(activity, label)
            node != null
        }
    } catch (e: IllegalStateException) {
        throw AssertionError("nothing clickable shows \"$label\" among ${visibleTexts(activity)}", e)
    }
    node!!.config[SemanticsActions.OnClick].action!!.invoke()
}
