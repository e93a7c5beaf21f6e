package testsupport

import android.graphics.Rect
import android.view.View

/** Whether a person sees [view]: it is shown, has a size and lies at least in part within its window. */
fun seen(view: View): Boolean = view.isShown && view.getGlobalVisibleRect(Rect())
