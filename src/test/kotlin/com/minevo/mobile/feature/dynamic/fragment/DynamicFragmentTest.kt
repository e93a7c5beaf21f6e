package com.minevo.mobile.feature.dynamic.fragment

import android.app.Activity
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.idleMainUntil

/** Jobs 77 to 80: moments on the discover tab, publishing, topics with their votes, and comments. */
@RunWith(RobolectricTestRunner::class)
class DynamicFragmentTest {

    private val backend = Backend.start()

    init {
        InitModel.initRxNet(UriProvider.JAVA_WEB_URL)
    }

    /** The discover tab, whose tab button the main screen names main_home_tab. */
    private fun discover(me: MeTab): Activity {
        me.main.findViewById<View>(R.id.main_home_tab).performClick()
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

    @Test
    fun theFeedShowsMomentsAndTakesLikes() {
        val me = MeTab(backend, "8613800001312", "Sami")
        val author = backend.users.create().apply { nick = "Tova" }
        val moment = backend.moments.post(author.uid, "Sunset at the pier", 1)
        val row = MeTab.row(discover(me), "Sunset at the pier")
        row.findViewById<View>(R.id.rb_like).performClick()
        idleMainUntil { me.user.uid in moment.likedBy }
    }

    @Test
    fun aVoteOnATopicCountsOnce() {
        val me = MeTab(backend, "8613800001313", "Uma")
        val author = backend.users.create().apply { nick = "Vera" }
        backend.moments.post(author.uid, "Tea, always", 4)
        MeTab.row(discover(me), "Tea, always").findViewById<View>(R.id.tv_topic).performClick()
        val topic = MeTab.next(me.main)
        assertEquals(DynamicTopicDetailActivity::class.java, topic.javaClass)
        MeTab.waitFor(topic) { "Tea" in it }
        topic.findViewById<View>(R.id.vbv_left_view).performClick()
        MeTab.waitFor(topic) { "1" in it }
        assertEquals(mapOf(me.user.uid to 1), backend.moments.votes(4))
    }

    @Test
    fun aCommentShowsUnderTheMoment() {
        val me = MeTab(backend, "8613800001314", "Wes")
        val author = backend.users.create().apply { nick = "Xena" }
        val moment = backend.moments.post(author.uid, "New song out", 2)
        MeTab.row(discover(me), "New song out").findViewById<View>(R.id.tv_content).performClick()
        val detail = MeTab.next(me.main)
        assertEquals(DynamicDetailActivity::class.java, detail.javaClass)
        MeTab.waitFor(detail) { "New song out" in it }
        detail.findViewById<EditText>(R.id.et_content).setText("Love it")
        detail.findViewById<View>(R.id.btn_publish_comment).performClick()
        MeTab.waitFor(detail) { "Love it" in it }
        assertTrue(moment.comments.single().let { it.uid == me.user.uid && it.replyUid == author.uid })
    }
}
