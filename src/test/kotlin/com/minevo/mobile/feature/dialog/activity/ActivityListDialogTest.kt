/*
 * Follows the home screen's event pop-up from its icon to the event's page. shown walks the
 * fragment tree depth first to find an ActivityListDialog whose dialog is showing. tappable walks
 * a view tree to find a clickable image. The test taps R.id.activity_view until the pop-up shows
 * and waits until the backend records the first event as opened for this uid. It then taps the
 * banner image and checks that the started intent carries that event's skipUri.
 */
package com.minevo.mobile.feature.dialog.activity

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import backend.Backend
import com.minevo.mobile.R
import com.minevo.mobile.feature.home.MainScreen
import com.minevo.mobile.feature.web.CommonWebViewActivity
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.components.auth.IAuthCore
import com.pelridor.xchat_core.repository.InitModel
import com.pelridor.xchat_framework.coremanager.CoreManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.idleMainUntil
import testsupport.touch

/** Job 15: the home screen's event pop-up marks the event seen and opens its page when tapped. */
@RunWith(RobolectricTestRunner::class)
class ActivityListDialogTest {

    private val backend = Backend.start()

    init {
        InitModel.initRxNet(UriProvider.JAVA_WEB_URL)
    }

    /**
     * Any fragment that is not a showing ActivityListDialog has its child fragments searched, so a
     * pop-up hosted inside another fragment is found too. null means none is showing.
     */
    private fun shown(manager: FragmentManager): ActivityListDialog? = manager.fragments.firstNotNullOfOrNull { f: Fragment ->
        (f as? ActivityListDialog)?.takeIf { it.dialog?.isShowing == true } ?: shown(f.childFragmentManager)
    }

    private fun tappable(view: View): ImageView? = when {
        !view.isShown -> null
        view is ImageView && view.hasOnClickListeners() -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { tappable(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun theEventIconOpensTheEventsAndATappedEventOpensItsPage() {
        val main = MainScreen.open(backend, "8613800000150", country = "IN")
        val uid = CoreManager.getCore(IAuthCore::class.java).currentUid
        // The icon is tapped again on a round only while no pop-up is showing. This retries a tap
        // that had no effect without opening a second pop-up.
        idleMainUntil {
            if (shown(main.supportFragmentManager) == null) touch(main.findViewById(R.id.activity_view))
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            shown(main.supportFragmentManager) != null
        }
        // Seeing the pop-up is not enough: the wait also needs the backend to have recorded the
        // first event as opened.
        idleMainUntil { backend.home.opened(uid, backend.home.events.first().eventId) }

        val dialog = shown(main.supportFragmentManager)!!
        var image: ImageView? = null
        // R.id.banner is searched again after each 100 ms step until a shown, clickable ImageView
        // turns up under it.
        idleMainUntil { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); image = tappable(dialog.requireView().findViewById(R.id.banner)); image != null }
        touch(image!!)

        // The intent is read from the application's queue of started activities rather than from
        // main's.
        val opened = shadowOf(main.application).nextStartedActivity
        assertEquals(CommonWebViewActivity::class.java.name, opened.component!!.className)
        // Any extra whose value equals the event's skipUri passes, so the test does not depend on
        // the extra's key.
        assertTrue(opened.extras!!.keySet().any { opened.extras!!.get(it) == backend.home.events.first().skipUri })
    }
}
