package viewscope

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import lifecycle.LifecycleOwnerUtils

/**
 * Coroutine scope of the lifecycle that hosts a view, so work started from the view ends with it.
 */
object ViewScopes {

    fun findLifecycleScope(view: View): LifecycleCoroutineScope? = LifecycleOwnerUtils.findLifecycleScope(view)
}
