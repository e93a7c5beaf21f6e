/*
 * Drives publishing a moment from start to end under Robolectric against a fake backend that each
 * test starts for itself. A logged-in user opens the discover tab, taps publish, picks a topic on
 * the topic list screen, types text and publishes. The topic screen's result is fed back to the
 * publish screen by hand, because Robolectric does not return activity results by itself. The
 * final check reads the moment that the backend stored, not the screen.
 */
package com.minevo.mobile.feature.dynamic.fragment

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import backend.Backend
import com.minevo.mobile.R
import com.minevo.mobile.feature.dynamic.activity.DynamicPublishActivity
import com.minevo.mobile.feature.user.MeTab
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.repository.InitModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.idleMainUntil
import testsupport.touch

/** Job 77: a moment published from the discover tab, with a topic chosen from the topic list. */
@RunWith(RobolectricTestRunner::class)
class DynamicFragmentTest {

    /**
     * Properties initialise in declaration order, so this backend is running before the init block
     * below sets up networking.
     */
    private val backend = Backend.start()

    init {
        InitModel.initRxNet(UriProvider.JAVA_WEB_URL)
    }

    /** The discover tab, whose tab button the main screen names main_home_tab. */
    private fun discover(me: MeTab): Activity {
        touch(me.main.findViewById(R.id.main_home_tab))
        // Running the queued main-looper tasks lets the tab switch finish before the caller looks
        // up the publish button.
        shadowOf(Looper.getMainLooper()).idle()
        return me.main
    }

    @Test
    fun aMomentIsPublishedWithTheChosenTopic() {
        val me = MeTab(backend, "8613800001311", "Rita")
        val publish = discover(me).findViewById<View>(R.id.publish_button).let { touch(it); MeTab.next(me.main) }
        assertEquals(DynamicPublishActivity::class.java, publish.javaClass)
        touch(publish.findViewById(R.id.tv_topic))
        val topics = MeTab.next(publish)
        touch(MeTab.row(topics, "Music"))
        val result = shadowOf(topics)
        // Hands the topic screen's result code and intent back as the answer to the request the
        // publish screen started, as the system would when the topic screen closes.
        shadowOf(publish).receiveResult(shadowOf(publish).nextStartedActivityForResult.intent, result.resultCode, result.resultIntent)
        publish.findViewById<EditText>(R.id.et_content).setText("Humming all day")
        touch(publish.findViewById(R.id.dt_publish))
        // Publishing is asynchronous, so the looper keeps running until the publish screen
        // finishes itself.
        idleMainUntil { publish.isFinishing }
        // single() fails on zero or on more than one moment, so a duplicate post also fails the
        // test.
        val posted = backend.moments.byAuthor(me.user.uid).single()
        // Pairing the fields checks the typed text (held in context) and the chosen topic id in
        // one assertion.
        assertEquals("Humming all day" to 2L, posted.context to posted.topicId)
    }
}
