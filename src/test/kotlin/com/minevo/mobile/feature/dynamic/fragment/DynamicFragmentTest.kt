package com.minevo.mobile.feature.dynamic.fragment

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import backend.Backend
import com.minevo.mobile.R
import com.minevo.mobile.feature.dynamic.activity.DynamicDetailActivity
import com.minevo.mobile.feature.dynamic.activity.DynamicPublishActivity
import com.minevo.mobile.feature.dynamic.activity.DynamicTopicDetailActivity
import com.minevo.mobile.feature.user.MeTab
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.repository.InitModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.idleMainUntil

/** Jobs 77 to 80: the discover tab's moments: publishing, the feed, a topic's vote and comments. */
@RunWith(RobolectricTestRunner::class)
class DynamicFragmentTest {

    private val backend = Backend.start()

    init {
        InitModel.initRxNet(UriProvider.JAVA_WEB_URL)
    }

    /** The discover tab, whose tab button the main screen names main_home_tab. */
    private fun discover(me: MeTab): Activity {
        me.main.findViewById<View>(R.id.main_home_tab).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return me.main
    }

    @Test
    fun aMomentIsPublishedWithTheChosenTopic() {
        val me = MeTab(backend, "8613800001311", "Rita")
        val publish = discover(me).findViewById<View>(R.id.publish_button).let { it.performClick(); MeTab.next(me.main) }
        assertEquals(DynamicPublishActivity::class.java, publish.javaClass)
        publish.findViewById<View>(R.id.tv_topic).performClick()
        val topics = MeTab.next(publish)
        MeTab.row(topics, "Music").performClick()
        val result = shadowOf(topics)
        shadowOf(publish).receiveResult(shadowOf(publish).nextStartedActivityForResult.intent, result.resultCode, result.resultIntent)
        publish.findViewById<EditText>(R.id.et_content).setText("Humming all day")
        publish.findViewById<View>(R.id.dt_publish).performClick()
        idleMainUntil { publish.isFinishing }
        val posted = backend.moments.byAuthor(me.user.uid).single()
        assertEquals("Humming all day" to 2L, posted.context to posted.topicId)
    }

    /** Jobs 78 and 80: a moment of the feed opens its comments, where a new one is posted and shown. */
    @Test
    fun aMomentOfTheFeedTakesAComment() {
        val me = MeTab(backend, "8613800001312", "Sami")
        val author = backend.users.create().apply { nick = "Tariq" }
        val moment = backend.moments.post(author.uid, "Sunrise over the dunes", 1)
        val main = discover(me)
        MeTab.row(main, "Sunrise over the dunes").findViewById<View>(R.id.tv_comment).performClick()
        val detail = MeTab.next(main)
        assertEquals(DynamicDetailActivity::class.java, detail.javaClass)
        detail.findViewById<EditText>(R.id.et_content).setText("Beautiful")
        detail.findViewById<View>(R.id.btn_publish_comment).performClick()
        MeTab.waitFor(detail) { "Beautiful" in it }
        assertEquals(listOf("Beautiful" to me.user.uid), moment.comments.map { it.context to it.uid })
    }

    /** Job 79: a moment's topic opens the topic, whose vote the server counts. */
    @Test
    fun aTopicOfTheFeedTakesAVote() {
        val me = MeTab(backend, "8613800001313", "Tala")
        val author = backend.users.create().apply { nick = "Umar" }
        backend.moments.post(author.uid, "Espresso first", 4)
        val main = discover(me)
        MeTab.row(main, "Espresso first").findViewById<View>(R.id.tv_topic).performClick()
        val topic = MeTab.next(main)
        assertEquals(DynamicTopicDetailActivity::class.java, topic.javaClass)
        MeTab.waitFor(topic) { "Espresso first" in it }
        topic.findViewById<View>(R.id.vbv_right_view).performClick()
        idleMainUntil { backend.moments.votes(4) == mapOf(me.user.uid to 2) }
    }
}
