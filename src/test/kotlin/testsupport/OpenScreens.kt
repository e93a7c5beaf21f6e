package testsupport

import android.app.Activity
import android.content.Intent
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/**
 * The screens a test opens, closed after it: an open screen stays registered for the app's events,
 * which would reach it from later tests.
 */
class OpenScreens {
    private val controllers = ArrayList<ActivityController<out Activity>>()

    fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { controllers.add(it) }.setup().get()

    fun closeAll() {
        controllers.asReversed().forEach { it.pause().stop().destroy() }
        controllers.clear()
    }
}
