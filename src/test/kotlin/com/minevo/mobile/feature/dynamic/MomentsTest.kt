package com.minevo.mobile.feature.dynamic

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.Comment
import com.minevo.mobile.R
import com.minevo.mobile.feature.dynamic.activity.DynamicDetailActivity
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
import testsupport.touch
import testsupport.visibleTexts

/** Jobs 78 to 80: the discover tab's moments feed, a topic's vote, and comments and replies on a moment. */
@RunWith(RobolectricTestRunner::class)
class MomentsTest {

    private val backend = Backend.start()

    init {
        InitModel.initRxNet(UriProvider.JAVA_WEB_URL)
    }

    /** The discover tab of [me]'s main screen, once its feed shows [text]. */
    private fun discover(me: MeTab, text: String): Activity {
        touch(me.main.findViewById(R.id.main_home_tab))
        shadowOf(Looper.getMainLooper()).idle()
        MeTab.waitFor(me.main) { text in it }
        return me.main
    }

    /** Job 78: a moment of another user shows in the feed and takes a like, which a second tap takes back. */
    @Test
    fun aMomentOfAnotherUserShowsInTheFeedAndTakesALike() {
        val author = backend.users.create().apply { nick = "Nora" }
        val moment = backend.moments.post(author.uid, "Sunset by the sea", 1)
        val me = MeTab(backend, "8613800001341", "Owen")
        val main = discover(me, "Sunset by the sea")
        MeTab.waitFor(main) { "Nora" in it }
        fun like() = MeTab.row(main, "Sunset by the sea").findViewById<CompoundButton>(R.id.rb_like)
        touch(like())
        idleMainUntil { me.user.uid in moment.likedBy }
        MeTab.waitFor(main) { like().run { isChecked && text.toString() == "1" } }
        touch(like())
        idleMainUntil { moment.likedBy.isEmpty() }
        MeTab.waitFor(main) { like().run { !isChecked && text.toString() == "0" } }
    }

    /** Job 79: a moment's topic opens the topic, whose vote the server counts. */
    @Test
    fun aTopicOfTheFeedTakesAVote() {
        val me = MeTab(backend, "8613800001342", "Tala")
        val author = backend.users.create().apply { nick = "Umar" }
        backend.moments.post(author.uid, "Espresso first", 4)
        val main = discover(me, "Espresso first")
        touch(MeTab.row(main, "Espresso first").findViewById(R.id.tv_topic))
        val topic = MeTab.next(main)
        assertEquals(DynamicTopicDetailActivity::class.java, topic.javaClass)
        MeTab.waitFor(topic) { "Espresso first" in it }
        touch(topic.findViewById(R.id.vbv_right_view))
        idleMainUntil { backend.moments.votes(4) == mapOf(me.user.uid to 2) }
    }

    /** Job 80: a moment of the feed takes a comment, then a reply to another user's comment. */
    @Test
    fun aMomentTakesACommentAndAReply() {
        val me = MeTab(backend, "8613800001343", "Sami")
        val author = backend.users.create().apply { nick = "Tariq" }
        val guest = backend.users.create().apply { nick = "Pia" }
        val moment = backend.moments.post(author.uid, "Sunrise over the dunes", 1)
        moment.comments.add(Comment(9001, moment.id, guest.uid, author.uid, "Lovely"))
        val main = discover(me, "Sunrise over the dunes")
        touch(MeTab.row(main, "Sunrise over the dunes").findViewById(R.id.tv_comment))
        val detail = MeTab.next(main)
        assertEquals(DynamicDetailActivity::class.java, detail.javaClass)
        detail.findViewById<EditText>(R.id.et_content).setText("Beautiful")
        touch(detail.findViewById(R.id.btn_publish_comment))
        // The moment fills the screen; its comments show below it. The list, not the box, shows the comment once it is in.
        val comments = detail.findViewById<RecyclerView>(R.id.rv_base_list)
        MeTab.waitFor(detail) { comments.scrollToPosition(comments.adapter!!.itemCount - 1); "Beautiful" in visibleTexts(comments) }
        comments.scrollToPosition(2)
        touch(MeTab.row(detail, "Lovely"))
        detail.findViewById<EditText>(R.id.et_content).setText("Me too")
        touch(detail.findViewById(R.id.btn_publish_comment))
        MeTab.waitFor(detail) { comments.scrollToPosition(comments.adapter!!.itemCount - 1); "回复 Pia: Me too" in it }
        assertEquals(
            listOf("Lovely" to author.uid, "Beautiful" to author.uid, "Me too" to guest.uid),
            moment.comments.map { it.context to it.replyUid },
        )
    }
}
