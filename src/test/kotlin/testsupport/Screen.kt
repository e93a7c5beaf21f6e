package testsupport

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** The texts a person sees on [activity]'s window, in layout order, from views and from Compose. */
fun visibleTexts(activity: Activity): List<String> = visibleTexts(activity.window.decorView)

/** The texts a person sees in [root], a dialog's window for one, in layout order. */
fun visibleTexts(root: View): List<String> {
    val texts = ArrayList<String>()
    fun semantics(node: SemanticsNode) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { if (it.isNotBlank()) texts.add(it.text) }
        node.children.forEach { semantics(it) }
    }
    fun walk(view: View) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
        if (view is RootForTest) semantics(view.semanticsOwner.unmergedRootSemanticsNode)
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
    }
    walk(root)
    return texts
}
