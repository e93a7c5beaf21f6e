/*
 * Drives the come-across cards through the main screen: the home tab, then the online entry, then
 * the discover banner. openCards follows that path for both tests. It returns once the card
 * adapter holds at least two users, so each test has a top card and a next card. One test taps
 * like and checks both the backend's liked set and which nick is shown. The other checks that the
 * guide overlay, found by R.id.root_container, shows on a new user's first visit and not on the
 * second.
 */
package com.minevo.mobile.feature.acrossmatching

import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.minevo.mobile.R
import com.minevo.mobile.feature.acrossmatching.across.adapter.ComeAcrossMatchAdapter
import com.minevo.mobile.feature.home.MainScreen
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.components.auth.IAuthCore
import com.pelridor.xchat_core.repository.InitModel
import com.pelridor.xchat_framework.coremanager.CoreManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import testsupport.idleMainUntil
import testsupport.openNext
import testsupport.visibleTexts

/** Job 20: the discover banner opens the come-across cards; a like on the top card is kept and the next card comes up. */
@RunWith(RobolectricTestRunner::class)
class AcrossMatchingActivityTest {

    private val backend = Backend.start()

    init {
        InitModel.initRxNet(UriProvider.JAVA_WEB_URL)
    }

    /**
     * A depth-first search for the first shown ImageView with a click listener. A hidden subtree
     * is skipped as a whole, and null means none was found.
     */
    private fun tappable(view: View): ImageView? = when {
        !view.isShown -> null
        view is ImageView && view.hasOnClickListeners() -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { tappable(view.getChildAt(it)) }
        else -> null
    }

    /** Opens the come-across cards from the discover banner of [main] and waits for them. */
    private fun openCards(main: Activity): AcrossMatchingActivity {
        MainScreen.tap(main.findViewById(R.id.main_home_tab))
        // Taps the view that MainScreen.await finds for the text of R.string.s_online.
        MainScreen.tap(MainScreen.await(main) { it == main.getString(R.string.s_online) })
        var banner: ImageView? = null
        // roll_view is searched again after each 100 ms step until tappable finds a shown,
        // clickable image in it.
        idleMainUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); banner = main.findViewById<View>(R.id.roll_view)?.let(::tappable); banner != null }
        // A new user's first visit shows the discover tab's guide over it, and a tap closes it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // When no guide is shown, findViewById returns null and nothing is tapped.
        main.window.decorView.findViewById<View>(R.id.root_container)?.let(MainScreen::tap)
        MainScreen.tap(banner!!)

        // openNext takes the activity that the banner tap started. The cast fails the test if
        // another screen opened instead.
        val cards = openNext() as AcrossMatchingActivity
        assertFalse(cards.isFinishing)
        val adapter = cards.findViewById<RecyclerView>(R.id.card_stack_view).adapter as ComeAcrossMatchAdapter
        // Callers destructure the first two cards, so the wait needs more than one.
        idleMainUntil { adapter.data.size > 1 }
        return cards
    }

    @Test
    fun theDiscoverBannerOpensTheCardsAndALikeIsKept() {
        val main = MainScreen.open(backend, "8613800000200", country = "IN")
        val uid = CoreManager.getCore(IAuthCore::class.java).currentUid
        val cards = openCards(main)
        val adapter = cards.findViewById<RecyclerView>(R.id.card_stack_view).adapter as ComeAcrossMatchAdapter
        // top is data[0] and next is data[1]; the wait in openCards makes sure both exist.
        val (top, next) = adapter.data
        MainScreen.await(cards) { it == top.nick }
        MainScreen.tap(cards.findViewById(R.id.like_btn))
        idleMainUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // The like is checked on the backend by the top user's uid, not by the button's state.
            top.uid in backend.friends.liked(uid)
        }
        val shown = visibleTexts(cards)
        // After the like, the next user's nick must be visible and the top user's must not. The
        // message lists every visible text.
        assertTrue(shown.toString(), next.nick in shown && top.nick !in shown)
    }

    /** Job 107: a new user's first visit to the cards shows the guide, a tap anywhere closes it, and the next visit shows none. */
    @Test
    fun theGuideShowsOnTheFirstVisitOnly() {
        // isNew = 1 marks the logged-in user as new, which is the case in which the guide is
        // expected.
        val main = MainScreen.open(backend, "8613800001070", country = "IN") { isNew = 1 }
        // Sends a down event and then an up event at the centre of the decor view, both with times
        // of 0. It then runs pending main-thread work so the guide has handled the tap before the
        // next assert.
        fun tapMiddle(decor: View) {
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                decor.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, decor.width / 2f, decor.height / 2f, 0))
            }
            shadowOf(Looper.getMainLooper()).idle()
        }
        val first = openCards(main)
        val decor = first.window.decorView
        // Gives the guide 300 ms of looper time to appear, the same delay openCards allows on the
        // main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertNotNull(decor.findViewById<View>(R.id.root_container))
        tapMiddle(decor)
        assertNull(decor.findViewById<View>(R.id.root_container))
        // Finishing the first cards screen lets the second openCards call start a fresh one.
        first.finish()

        val second = openCards(main)
        assertNull(second.window.decorView.findViewById<View>(R.id.root_container))
        // The main screen is checked as well, because openCards taps root_container there whenever
        // it is present.
        assertNull(main.window.decorView.findViewById<View>(R.id.root_container))
    }
}
