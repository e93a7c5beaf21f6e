package testsupport

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Taps the nearest clickable view that holds the shown text [text] under [root]. */
fun tapText(root: View, text: String) {
    fun find(view: View): View? {
        if (!view.isShown) return null
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
        return null
    }
    var view: View? = find(root) ?: throw AssertionError("no \"$text\" shown")
    while (view != null && !view.isClickable) view = view.parent as? View
    checkNotNull(view) { "\"$text\" is not in a clickable view" }.performClick()
}

/** Runs the main looper, with its frames, until [activity] shows [text]. */
fun idleUntilShown(activity: Activity, text: String) = idleMainUntil {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    visibleTexts(activity).any { it.startsWith(text) }
}
