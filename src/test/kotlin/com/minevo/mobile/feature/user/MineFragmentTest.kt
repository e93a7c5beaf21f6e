/*
 * Drives the me tab of the main screen and the screens it opens. Each test logs in a new user
 * through MeTab and sets up followers, medals, invitations or VIP state on the backend. Taps go
 * through touch or clickText, and MeTab.next builds each newly started screen. Checks either wait
 * on visible texts with MeTab.waitFor or poll backend state with idleMainUntil until the server
 * reflects the change. Each test instance starts its own backend in the field initialiser, and
 * init sets up the network layer before the test body runs.
 */
package com.minevo.mobile.feature.user

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import app.bridge.WebJsBridge
import com.minevo.mobile.feature.me.user.activity.MyCertificationActivity
import com.minevo.mobile.feature.me.user.activity.VideoVerifyActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.Backend
import com.minevo.mobile.feature.invitation.RechargeShareActivity
import com.minevo.mobile.feature.invitationdetails.InvitationActivity
import com.minevo.mobile.R
import com.minevo.mobile.feature.me.user.activity.UserInfoActivity
import com.minevo.mobile.feature.ranklist.StageAttentionActivity
import com.minevo.mobile.feature.usermedal.MedalEditActivity
import com.minevo.mobile.feature.usermedal.UserMedalActivity
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.repository.InitModel
import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.touchCompose
import testsupport.clickText
import testsupport.composeNodes
import testsupport.idleMainUntil
import testsupport.seen
import testsupport.touch
import testsupport.visibleTexts

/** Jobs 72, 73, 75, 76, 84, 85 and 86: the me tab and the screens it opens. */
@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {

    private val backend = Backend.start()

    init {
        InitModel.initRxNet(UriProvider.JAVA_WEB_URL)
    }

    @Test
    fun theMeTabShowsTheUsersIdAndCounts() {
        val me = MeTab(backend, "8613800001301", "Nora")
        // main is lazy and is first used only in the waitFor below, so the me tab loads with this
        // follower already on the server.
        val fan = backend.users.create().apply { nick = "Fan" }
        backend.users.follow(fan.uid, me.user.uid)
        // Any visible text equal to "1" passes this check, and the single follower's count is
        // expected to supply it.
        MeTab.waitFor(me.main) { "ID: ${me.user.erbanNo}" in it && "1" in it }
    }

    @Test
    fun theProfileShowsTheUser() {
        val me = MeTab(backend, "8613800001302", "Olga")
        // MeTab.open taps frame_top and builds whatever activity that tap started.
        val profile = me.open(R.id.frame_top)
        assertEquals(UserInfoActivity::class.java, profile.javaClass)
        // The profile writes the ID with no space after the colon, unlike the me tab above.
        MeTab.waitFor(profile) { "Olga" in it && "ID:${me.user.erbanNo}" in it }
    }

    /** Job 75, and job 73's follow button: the profile unfollows and follows again, as the server keeps it. */
    @Test
    fun followingListsTheFollowedUsersAndOpensTheirProfile() {
        val me = MeTab(backend, "8613800001303", "Pia")
        val star = backend.users.create().apply { nick = "Star" }
        // The follow is made on the server before the list opens, so the list's first load already
        // holds Star.
        backend.users.follow(me.user.uid, star.uid)
        val list = me.open(R.id.layout_follow)
        assertEquals(StageAttentionActivity::class.java, list.javaClass)
        // row climbs from the Star text up to the list row, and the tap goes to that row's
        // root_container.
        touch(MeTab.row(list, "Star").findViewById(R.id.root_container))
        val profile = MeTab.next(list)
        assertEquals(UserInfoActivity::class.java, profile.javaClass)
        // Both labels are read from resources. follow is the label for a user not yet followed,
        // and followed is the label for one already followed.
        val (follow, followed) = listOf(R.string.room_user_info_follow, R.string.room_user_info_followed).map(profile::getString)
        MeTab.waitFor(profile) { "Star" in it && followed in it }
        // Each tap on follow_container flips the state. The new label is awaited before the
        // backend's follow set is read, so the check runs after the app has acted.
        touch(profile.findViewById(R.id.follow_container))
        MeTab.waitFor(profile) { follow in it }
        assertEquals(emptySet<Long>(), backend.users.following(me.user.uid))
        touch(profile.findViewById(R.id.follow_container))
        MeTab.waitFor(profile) { followed in it }
        assertEquals(setOf(star.uid), backend.users.following(me.user.uid))
    }

    /** Job 76: each tab of the medals screen lists its own medals, and a medal opens its details. */
    @Test
    fun medalsShowTheUsersMedals() {
        val me = MeTab(backend, "8613800001304", "Quin")
        // The item with id bill_item_recharge is expected to open UserMedalActivity.
        val medals = me.open(R.id.bill_item_recharge)
        assertEquals(UserMedalActivity::class.java, medals.javaClass)
        // The first tab's medal is awaited before the tab switch, so that tab's list has loaded.
        MeTab.waitFor(medals) { "First Gift" in it }
        val special = medals.getString(R.string.medal_type_2)
        // The two tab labels must differ. If they matched, the search below could hit the first
        // tab's label and never switch tabs.
        assertNotEquals(medals.getString(R.string.medal_type_1), special)
        // The tab is tapped through the view that holds its label.
        touch(MeTab.find(medals) { it is TextView && it.text.toString() == special }.parent as View)
        MeTab.waitFor(medals) { "Founder" in it }
        val row = MeTab.row(medals, "Founder")
        // A row with zero width or height has not been laid out, and a tap on it would not land.
        assertTrue(row.width > 0 && row.height > 0)
        touch(row)
        // The medal details appear in a dialog, so their texts are read from the latest dialog's
        // window. orEmpty keeps the check false while no dialog exists.
        idleMainUntil { "One of the first users" in ShadowDialog.getLatestDialog()?.window?.decorView?.let(::visibleTexts).orEmpty() }
    }

    /** Job 76: a user holding two medals picks both in the wear picker and saves them with the bar's Save; the server wears both. */
    @Test
    fun theMedalEditorWearsThePickedMedals() {
        val me = MeTab(backend, "8613800001309", "Xena")
        // Medals 1 and 2 are awarded on the server before the screen opens, so the picker can
        // offer both.
        backend.medals.award(me.user.uid, 1)
        backend.medals.award(me.user.uid, 2)
        val medals = me.open(R.id.bill_item_recharge)
        touch(medals.findViewById(R.id.tv_edit_medal))
        val edit = MeTab.next(medals)
        assertEquals(MedalEditActivity::class.java, edit.javaClass)
        val slots = edit.findViewById<RecyclerView>(R.id.medal_wear_view)
        // The slots take the worn medals when the list comes and its spinner goes; picks made before would be replaced.
        idleMainUntil { slots.getChildAt(0)?.let(::seen) == true && !(edit as MedalEditActivity).loadingDialog.isShowing }
        // Tapping the first slot opens the picker dialog.
        touch(slots.getChildAt(0))
        val picker = ShadowDialog.getLatestDialog()
        idleMainUntil { "Night Owl" in visibleTexts(picker.window!!.decorView) }
        // Both medals are picked in this order. The server's worn list is expected to end up as
        // [1, 2].
        clickText(picker.window!!.decorView, "First Gift")
        clickText(picker.window!!.decorView, "Night Owl")
        // Backing out of the picker keeps the picks. Nothing is saved until the activity's Save is
        // tapped.
        picker.onBackPressed()
        clickText(edit, edit.getString(R.string.s_save))
        // Polls until the user's worn list on the server equals exactly [1, 2], in that order.
        idleMainUntil { backend.medals.worn(me.user.uid) == listOf(1, 2) }
    }

    /** Job 75: the following list's edit button offers each row's unfollow, which the server keeps. */
    @Test
    fun theFollowingListUnfollowsFromItsEditButton() {
        val me = MeTab(backend, "8613800001306", "Sara")
        val star = backend.users.create().apply { nick = "Star" }
        backend.users.follow(me.user.uid, star.uid)
        val list = me.open(R.id.layout_follow)
        MeTab.waitFor(list) { "Star" in it }
        // Edit puts the list into edit mode, and its label turns into the complete string. That
        // label is awaited before any row's unfollow is looked for.
        clickText(list, list.getString(R.string.s_edit))
        MeTab.waitFor(list) { list.getString(R.string.s_complete) in it }
        clickText(list, list.getString(R.string.s_unfollow))
        // Unfollowing asks for confirmation in an AlertDialog, and the positive button confirms
        // it.
        touch((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        MeTab.waitFor(list) { "Star" !in it }
        assertEquals(emptySet<Long>(), backend.users.following(me.user.uid))
    }

    @Test
    fun aVipTurnsOnTraceProtection() {
        // The trailing lambda is MeTab's profile, passed on to logIn, and it sets vipId on the
        // user being logged in.
        val me = MeTab(backend, "8613800001305", "Rhea") { vipId = 6 }
        // layout_wallet is expected to open a dialog rather than a screen. Idling the main looper
        // lets that dialog show.
        touch(me.main.findViewById(R.id.layout_wallet))
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        // Collects the text of a semantics node and of all its descendants. A switch whose words
        // sit beside it rather than inside it therefore gives an empty list.
        fun SemanticsNode.texts(): List<String> =
            config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }
        // The first switch without words is trace protection, the second the unknown-message block.
        val switch = composeNodes(dialog).first { SemanticsActions.OnClick in it.config && it.texts().isEmpty() }.boundsInWindow.center
        // The tap is sent as raw down and up events at the switch's centre. Both events share one
        // down time, and each is recycled after it is dispatched.
        val down = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, switch.x, switch.y, 0).also { dialog.dispatchTouchEvent(it) }.recycle()
        }
        touchCompose(dialog, "Confirm")
        // The first switch must set traceRotection to 1. unknownMsgBlock must stay 0, which shows
        // that the other switch was not the one hit.
        idleMainUntil { me.user.traceRotection == 1 }
        assertEquals(0, me.user.unknownMsgBlock)
    }

    @Test
    fun anInvitationCodeCountsForTheInviter() {
        // The inviter exists before Tess logs in, and the inviter's erbanNo is the code typed into
        // the dialog below.
        val inviter = backend.users.create().apply { nick = "Sol" }
        val me = MeTab(backend, "8613800001306", "Tess")
        val share = me.open(R.id.bill_item_order)
        assertEquals(RechargeShareActivity::class.java, share.javaClass)
        // The share screen shows the user's own erbanNo. It is awaited so the screen has loaded
        // before its code button is used.
        MeTab.waitFor(share) { "${me.user.erbanNo}" in it }
        touch(share.findViewById(R.id.input_invitation_code_button))
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_content).setText("${inviter.erbanNo}")
        touch(dialog.findViewById(R.id.tv_ok))
        // The server must record exactly one invitee, this user, and after that the dialog must
        // close by itself.
        idleMainUntil { backend.invitations.invitedBy(inviter.uid).map { it.uid } == listOf(me.user.uid) }
        idleMainUntil { !dialog.isShowing }
    }

    @Test
    fun theInviterSeesWhoJoinedWithTheirCode() {
        val me = MeTab(backend, "8613800001308", "Vic")
        val friend = backend.users.create().apply { nick = "Wren" }
        // The invitation is recorded on the server before the share screen opens, so the details
        // list loads with Wren in it.
        backend.invitations.invite(me.user.uid, friend.uid)
        val share = me.open(R.id.bill_item_order)
        MeTab.waitFor(share) { "${me.user.erbanNo}" in it }
        touch(share.findViewById(R.id.rl_invitation))
        val details = MeTab.next(share)
        assertEquals(InvitationActivity::class.java, details.javaClass)
        MeTab.waitFor(details) { "Wren" in it }
    }

    /** Job 84: the web page's certification link opens my certification, with my phone's status and the video check. */
    @Test
    fun certificationShowsThePhoneStatusAndOffersTheVideo() {
        val me = MeTab(backend, "8613800001307", "Uli")
        // The web screen opened here exposes a JavaScript bridge, and the test calls the bridge's
        // certification jump directly rather than through page script.
        val web = me.open(R.id.bill_item_shop)
        val page = MeTab.find(web) { it is WebView } as WebView
        (shadowOf(page).getJavascriptInterface("androidJsObj") as WebJsBridge).jumpMyCertification()
        val certification = MeTab.next(web)
        assertEquals(MyCertificationActivity::class.java, certification.javaClass)
        // Authenticated is expected as the phone's status on the certification screen.
        MeTab.waitFor(certification) { "Authenticated" in it }
        touch(certification.findViewById(R.id.verify_video))
        // The video check is only confirmed as started; it is not built.
        assertEquals(VideoVerifyActivity::class.java.name, shadowOf(certification).nextStartedActivity.component!!.className)
    }
}
