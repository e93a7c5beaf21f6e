/*
 * Follows the settings row to the language screen, picks the second row and checks the restart
 * intent. That intent must target the splash with CLEAR_TASK set, and the splash it opens must
 * come up in Arabic, right to left. Screens open through OpenScreens and are closed after each
 * test. The stored language value is cleared so later tests do not inherit the choice.
 */
package com.minevo.mobile.feature.language

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.storage.MmkvStore
import com.minevo.mobile.R
import com.minevo.mobile.feature.launch.activity.SplashActivity
import com.minevo.mobile.feature.me.activity.SettingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.OpenScreens
import testsupport.touch

/** Job 10: the language picked in the settings is kept and the app restarts from its splash in it. */
@RunWith(RobolectricTestRunner::class)
class LanguageActivityTest {

    private val screens = OpenScreens()

    @After
    fun backToTheSystemLanguage() {
        screens.closeAll()
        // Runs whether the test passed or not, so the picked language is never left stored for the
        // next test.
        MmkvStore.putValue("userLanguage", "")
    }

    @Test
    fun pickingArabicRestartsTheAppRightToLeftInArabic() {
        val settings = screens.open(SettingActivity::class.java)
        touch(settings.findViewById<View>(R.id.language_text_view))
        val opened = shadowOf(settings).nextStartedActivity
        assertEquals(LanguageActivity::class.java.name, opened.component!!.className)

        val languages = screens.open(LanguageActivity::class.java, opened)
        val list = languages.findViewById<RecyclerView>(R.id.recycler_view)
        // Idling lets the RecyclerView bind and lay out its rows, so getChildAt below finds them.
        shadowOf(Looper.getMainLooper()).idle()
        // Child 1 is the second laid-out row; the assertions below rely on it being Arabic.
        touch(list.getChildAt(1))
        shadowOf(Looper.getMainLooper()).idle()

        val restart = shadowOf(languages).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, restart.component!!.className)
        // Masking with the flag checks only CLEAR_TASK, so other flags on the intent are allowed.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        val splash = screens.open(SplashActivity::class.java, restart)
        // locales[0] is the configuration's primary locale, the one resources are loaded for.
        assertEquals("ar", splash.resources.configuration.locales[0].language)
        assertEquals(View.LAYOUT_DIRECTION_RTL, splash.resources.configuration.layoutDirection)
    }
}
