/*
 * Walks the signed-in user's own profile and other users' profiles through the me tab under
 * Robolectric, checking each change both on screen and in the backend's records. openEditor is the
 * shared path into the profile editor: open the profile, wait for the nick, touch the toolbar's
 * right icon once it has a width, pick the first entry of the dialog and check that the editor
 * follows. Other tests reach a followed user's profile through the follow list, or seed guardians,
 * couples, photos and medals on the backend before the profile opens. Each screen is fetched with
 * MeTab.next only after the touch that starts it.
 */
package com.minevo.mobile.feature.me.user.activity

import android.app.Activity
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.GridView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.bridge.WebJsBridge
import backend.Photo
import com.donkingliang.labels.LabelsView
import com.minevo.mobile.feature.me.widget.AlbumView
import com.minevo.mobile.feature.me.user.widget.UserCoupleInfoView
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import backend.Backend
import com.minevo.mobile.R
import com.minevo.mobile.feature.user.MeTab
import com.minevo.mobile.feature.user.modify.UserInfoModifyActivity
import com.minevo.mobile.view.usersummaryinfo.HornMedalListAdapter
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.BaseUrl
import com.pelridor.xchat_core.repository.InitModel
import com.qualerix.androidx.widget.AppToolBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import testsupport.idleMainUntil
import testsupport.touch
import testsupport.visibleTexts

/** Jobs 74, 81 and 83: my profile, its editor, whose changes the server keeps and the screens show, and my guardians. */
@RunWith(RobolectricTestRunner::class)
class UserInfoActivityTest {

    /**
     * JUnit builds a new instance per test, so each test gets its own backend.
     */
    private val backend = Backend.start()

    init {
        InitModel.initRxNet(UriProvider.JAVA_WEB_URL)
    }

    /** My profile, from the me tab, then its menu's "Edit profile". */
    private fun openEditor(me: MeTab): Activity {
        val profile = me.open(R.id.frame_top)
        // The nick appearing shows that the profile has loaded the user.
        MeTab.waitFor(profile) { me.user.nick in it }
        // The menu button shows once the header has been laid out.
        val menu = profile.findViewById<AppToolBar>(R.id.toolbar).getIvRight()
        touch(MeTab.find(profile) { it === menu && it.width > 0 })
        // Picks index 0 of the latest dialog's list, so the edit entry has to stay first in that
        // menu.
        touch((ShadowDialog.getLatestDialog() as AlertDialog).listView.getChildAt(0))
        val editor = MeTab.next(profile)
        assertEquals(UserInfoModifyActivity::class.java, editor.javaClass)
        MeTab.waitFor(editor) { me.user.nick in it }
        return editor
    }

    @Test
    fun aNewNicknameIsSavedAndShown() {
        val me = MeTab(backend, "8613800001321", "Yara")
        val editor = openEditor(me)
        // The hint text opens the nickname field screen that MeTab.next returns.
        touch(editor.findViewById(R.id.hint_text))
        val field = MeTab.next(editor)
        field.findViewById<EditText>(R.id.et_content_nick).setText("Yasmin")
        // The toolbar's right title saves the field and finishes that screen with a result.
        touch(field.findViewById<AppToolBar>(R.id.toolbar).tvRightTitle)
        val result = shadowOf(field)
        // Robolectric does not pass results between activities, so the field's result code and
        // intent are handed to the editor by hand, matched to the request it started.
        shadowOf(editor).receiveResult(shadowOf(editor).nextStartedActivityForResult.intent, result.resultCode, result.resultIntent)
        MeTab.waitFor(editor) { "Yasmin" in it }
        // The backend's record must hold the new nick as well as the editor's screen.
        assertEquals("Yasmin", backend.users[me.user.uid]!!.nick)
    }

    /** Job 81. */
    @Test
    fun chosenPersonalityLabelsAreSavedAndShown() {
        val me = MeTab(backend, "8613800001322", "Zoe")
        val editor = openEditor(me)
        // The form container opens the personality label picker.
        touch(editor.findViewById(R.id.form_container))
        val labels = MeTab.next(editor)
        assertEquals(PersonalityLabelActivity::class.java, labels.javaClass)
        // Matches the label by its text among the LabelsView's own children.
        val label = MeTab.find(labels) { it is TextView && it.parent is LabelsView && it.text == "Gentle" }
        touch(label)
        touch(labels.findViewById<AppToolBar>(R.id.toolbar).tvRightTitle)
        // The picker finishes after saving, so the signature is checked only once it is closing.
        idleMainUntil { labels.isFinishing }
        // Chosen labels end up in the user's signature on the backend.
        assertTrue(backend.users[me.user.uid]!!.signature!!.contains("Gentle"))
        MeTab.waitFor(editor) { "Gentle" in it }
    }

    /** Job 74, the photo wall: my album's add tile opens the wall, where a photo's tile removes it. */
    @Test
    fun aPhotoIsRemovedFromTheWall() {
        // The user starts with a single private photo, so the wall's grid later shows two tiles.
        val me = MeTab(backend, "8613800001324", "Cleo") { privatePhoto = listOf(Photo(71, "${Backend.WEB_URL}/photo/71.png")) }
        val profile = me.open(R.id.frame_top)
        // The album's add tile comes first once the album holds the profile.
        val album = (MeTab.find(profile) { it is AlbumView } as AlbumView).findViewById<RecyclerView>(R.id.photo_recyclerView)
        // The album's rows come only after the profile loads, so this waits for a first child.
        idleMainUntil { album.childCount > 0 }
        touch(album.getChildAt(0))
        val wall = MeTab.next(profile)
        assertEquals(ModifyPhotosActivity::class.java, wall.javaClass)
        val grid = wall.findViewById<GridView>(R.id.grid_view)
        // Two tiles: the add tile and the one photo, which is the second.
        idleMainUntil { grid.childCount == 2 }
        touch(grid.getChildAt(1).findViewById(R.id.iv_user_photo))
        // Removal must reach the backend, emptying the photo list, and the grid must shrink to the
        // add tile alone.
        idleMainUntil { me.user.privatePhoto.isEmpty() && grid.childCount == 1 }
    }

    /** Job 63: a followed user's profile offers a like, which the server keeps and which unlocks the message button. */
    @Test
    fun aLikeFromAProfileUnlocksTheMessageButton() {
        val me = MeTab(backend, "8613800001326", "Gia")
        val star = backend.users.create().apply { nick = "Hal" }
        // Following puts the other user in the follow list the profile is opened from.
        backend.users.follow(me.user.uid, star.uid)
        val list = me.open(R.id.layout_follow)
        touch(MeTab.row(list, "Hal").findViewById(R.id.root_container))
        val profile = MeTab.next(list)
        MeTab.waitFor(profile) { "Hal" in it }
        touch(profile.findViewById(R.id.dt_send_msg))
        // After the like, the same button must read the send-message string.
        MeTab.waitFor(profile) { profile.getString(R.string.s_send_message) in it }
        // The backend must record a like for exactly the followed user and no other.
        assertEquals(setOf(star.uid), backend.friends.liked(me.user.uid))
    }

    /**
     * Job 82: the couple block of a user's profile shows the couple's declaration and opens their couple list with it;
     * its rule button opens the rule page in the couple web dialog (job 104) with the app's bridge.
     */
    @Test
    fun theCoupleBlockListsTheCouple() {
        val me = MeTab(backend, "8613800001327", "Ivy")
        val star = backend.users.create().apply { nick = "Jon" }
        val partner = backend.users.create().apply { nick = "Kai" }
        // Pairs the followed user with a partner and sets the declaration the block and the couple
        // list must show.
        backend.users.pair(star.uid, partner.uid, 99).declaration = "Always together"
        backend.users.follow(me.user.uid, star.uid)
        val list = me.open(R.id.layout_follow)
        touch(MeTab.row(list, "Jon").findViewById(R.id.root_container))
        val profile = MeTab.next(list)
        MeTab.waitFor(profile) { "Jon" in it && "Always together" in it }
        touch(MeTab.find(profile) { it is UserCoupleInfoView })
        // The couple list opens as a dialog; orEmpty covers the moments before any dialog exists,
        // so the wait keeps going instead of failing.
        idleMainUntil { "Always together" in ShadowDialog.getLatestDialog()?.window?.decorView?.let(::visibleTexts).orEmpty() }
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.iv_rule))
        // The rule opens a further dialog, so this waits until the latest one holds a web view.
        idleMainUntil { ShadowDialog.getLatestDialog()?.findViewById<WebView>(R.id.webview) != null }
        val rule = ShadowDialog.getLatestDialog().findViewById<WebView>(R.id.webview)
        // Robolectric's shadow records the last URL the web view loaded.
        assertEquals(BaseUrl.CP_RULE, shadowOf(rule).lastLoadedUrl)
        // The page's script reaches the app through the bridge registered under the name
        // androidJsObj.
        assertTrue(shadowOf(rule).getJavascriptInterface("androidJsObj") is WebJsBridge)
    }

    /** Job 83: the guardians on my profile open their ranking. */
    @Test
    fun theGuardiansOpenTheirRanking() {
        val me = MeTab(backend, "8613800001325", "Dora")
        val guardian = backend.users.create().apply { nick = "Eli"; avatar = "${Backend.WEB_URL}/avatar/eli.png" }
        // The guard value 520 is what the ranking must show beside the guardian's nick.
        backend.users.guard(me.user.uid, guardian.uid, 520)
        val profile = me.open(R.id.frame_top)
        val guardians = MeTab.find(profile) {
            // The predicate matches only once the row's first child holds an avatar view, that is
            // once the guardians are bound.
            it.id == R.id.honor_medal_recycler_view && (it as RecyclerView).getChildAt(0)?.findViewById<View>(R.id.avatar_image_view) != null
        } as RecyclerView
        touch(guardians.getChildAt(0).findViewById(R.id.avatar_image_view))
        val ranking = MeTab.next(profile)
        assertEquals(UserGuardActivity::class.java, ranking.javaClass)
        MeTab.waitFor(ranking) { "Eli" in it && "520" in it }
    }

    /** The guardians past the first page of seven join the row on my profile as it is swiped to its end. */
    @Test
    fun theGuardianRowShowsGuardiansPastItsFirstPage() {
        val me = MeTab(backend, "8613800001329", "Nadia")
        // Nine guardians with values 1000 - n, from 999 for the first down to 991 for the ninth,
        // so their order follows n.
        val avatars = (1..9).map { n ->
            val guardian = backend.users.create().apply { avatar = "${Backend.WEB_URL}/avatar/guardian$n.png" }
            backend.users.guard(me.user.uid, guardian.uid, 1000L - n)
            guardian.avatar
        }
        val profile = me.open(R.id.frame_top)
        val guardians = MeTab.find(profile) {
            it.id == R.id.honor_medal_recycler_view && (it as RecyclerView).childCount > 0
        } as RecyclerView
        val row = guardians.adapter as HornMedalListAdapter
        // Each pass scrolls to the last loaded item and runs 100 ms of main looper time so the
        // next page can load; the wait ends once all nine avatars are among the adapter's items.
        idleMainUntil {
            guardians.scrollToPosition(row.itemCount - 1)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            row.getItems().map { it.avatarUrl }.containsAll(avatars)
        }
    }

    /** Job 74: the honor tab of my profile counts the medals I hold. */
    @Test
    fun theHonorTabCountsMyMedals() {
        val me = MeTab(backend, "8613800001328", "Lina")
        // After this single award the honor tab must read a count of 1.
        backend.medals.award(me.user.uid, 1)
        val profile = me.open(R.id.frame_top)
        // The Honor tab is found by its label text.
        touch(MeTab.find(profile) { it is TextView && it.text == "Honor" })
        MeTab.waitFor(profile) { "Badges: 1" in it }
    }
}
