package lifecycle

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope

/**
 * Finds the lifecycle that hosts a view: the owner set on its view tree (a fragment's view owner or
 * the activity), or else the first LifecycleOwner among the contexts the view was created with.
 */
object LifecycleOwnerUtils {

    fun getLifecycleOwner(view: View): LifecycleOwner? =
        view.findViewTreeLifecycleOwner() ?: ownerOf(view.context)

    fun findLifecycleScope(view: View): LifecycleCoroutineScope? = getLifecycleOwner(view)?.lifecycleScope

    /** True while the hosting lifecycle is at least started; false when there is none. */
    fun isLifecycleActive(view: View): Boolean =
        getLifecycleOwner(view)?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) == true

    private tailrec fun ownerOf(context: Context?): LifecycleOwner? = when (context) {
        is LifecycleOwner -> context
        is ContextWrapper -> ownerOf(context.baseContext)
        else -> null
    }
}
