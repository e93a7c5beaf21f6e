package com.minevo.mobile.feature

import android.os.Looper
import androidx.test.platform.app.InstrumentationRegistry
import app.update.DebugInfoDialog
import backend.Backend
import com.minevo.mobile.feature.home.MainScreen
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.repository.InitModel
import com.pelridor.xchat_framework.coremanager.CoreManager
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

    /**
     * Closes the main screens that earlier tests left open: their home lists still hear each login
     * and their home tabs would flush this screen's dialog queue before the update gets its turn.
     */
    private fun closeEarlierMainScreens() {
        val receivers = CoreManager::class.java.getDeclaredField("RECEIVERS").apply { isAccessible = true }.get(null) as Map<*, List<*>>
        receivers.values.flatten()
            .map { receiver -> receiver!!.javaClass.getDeclaredField("client").apply { isAccessible = true }.get(receiver) }
            .filterIsInstance<MainActivity>().toSet()
            .forEach { InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(it) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aNewerVersionIsOfferedAtTheStart() {
        closeEarlierMainScreens()
        backend.client.latestVersion = "99.0"
        backend.client.latestVersionDesc = "Rooms open faster"
        try {
            MainScreen.open(backend, "8613800000100", country = "IN")
            idleMainUntil {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                ShadowDialog.getShownDialogs().any { it is DebugInfoDialog && it.isShowing && "Rooms open faster" in visibleTexts(it.window!!.decorView) }
            }
        } finally {
            backend.client.latestVersion = null
        }
    }
}
