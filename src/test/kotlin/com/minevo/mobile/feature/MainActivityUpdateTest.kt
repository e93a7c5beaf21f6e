/*
 * Checks that opening the main screen shows a DebugInfoDialog with the release notes the backend
 * reports for version 99.0. latestVersion and latestVersionDesc are set before the screen opens.
 * latestVersion is cleared in finally whether or not the wait passes.
 */
package com.minevo.mobile.feature

import android.os.Looper
import app.update.DebugInfoDialog
import backend.Backend
import com.minevo.mobile.feature.home.MainScreen
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.repository.InitModel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import testsupport.idleMainUntil
import testsupport.visibleTexts

/** Job 100: the main screen offers a newer version that the server names, with what it brings. */
@RunWith(RobolectricTestRunner::class)
class MainActivityUpdateTest {

    private val backend = Backend.start()

    init {
        InitModel.initRxNet(UriProvider.JAVA_WEB_URL)
    }

    @Test
    fun aNewerVersionIsOfferedAtTheStart() {
        backend.client.latestVersion = "99.0"
        backend.client.latestVersionDesc = "Rooms open faster"
        try {
            MainScreen.open(backend, "8613800000100", country = "IN")
            idleMainUntil {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                // Only a DebugInfoDialog that is still showing and whose window's decor view
                // contains the description counts. Dialogs of any other type are skipped.
                ShadowDialog.getShownDialogs().any { it is DebugInfoDialog && it.isShowing && "Rooms open faster" in visibleTexts(it.window!!.decorView) }
            }
        } finally {
            // Only latestVersion is cleared; latestVersionDesc keeps the value set above.
            backend.client.latestVersion = null
        }
    }
}
