package explore

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment

/**
 * Shows [button] while [fragment] is added and has a view; [recompute] lays the button out again
 * so it takes its place at once.
 */
fun ensureButtonVisibility(fragment: Fragment, button: View, recompute: Boolean = false) {
    if (!fragment.isAdded || fragment.view == null) {
        return
    }
    button.isVisible = true
    if (recompute) {
        button.requestLayout()
    }
}
