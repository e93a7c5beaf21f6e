/*
 * Robolectric tests that drive the real room screens against the test Backend. Each test logs a
 * fresh user in, opens a room through RoomLauncher, and then taps views, dialogs and compose
 * nodes. It checks both the backend's records and the app's AvRoomDataManager state. The usual
 * path is openOwnRoom or openTicketGallery, then pick, then open or dialog. Every screen built by
 * open is recorded in screens so that leaveAndLogOut can tear the screens down. Waits go through
 * idle, which moves the main looper on in 100 ms steps until a condition holds. A RoomGuest stands
 * in for another phone wherever the socket side has to be seen.
 */
package com.minevo.mobile.room

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import backend.Backend
import backend.Gifts
import backend.Report
import backend.Room
import backend.Theme
import com.minevo.mobile.R
import com.minevo.mobile.feature.me.wallet.dialog.RechargeCoinsDialog
import com.minevo.mobile.feature.roomfunction.NewVideoRoomFunctionDialog
import com.minevo.mobile.feature.roomticketconfigure.RoomTicketConfigurePaginatedGalleryDialogFragment
import com.minevo.mobile.feature.roomticketconfigure.RoomTicketEnableConfirmDialog
import com.minevo.mobile.room.audio.pk.dialog.AppCommonDialog
import com.minevo.mobile.room.avroom.activity.RoomBlackListActivity
import com.minevo.mobile.room.avroom.activity.RoomChatActivity
import com.minevo.mobile.room.avroom.activity.RoomInfoEditActivity
import com.minevo.mobile.room.avroom.activity.RoomManagerListActivity
import com.minevo.mobile.room.avroom.activity.RoomMicroExceptionActivity
import com.minevo.mobile.room.avroom.activity.microseatstyle.MicroSeatStyleActivity
import com.minevo.mobile.room.avroom.dialog.announcement.AnnouncementEditDialog
import com.minevo.mobile.room.avroom.dialog.charm.AudioCharmListDialog
import com.minevo.mobile.room.avroom.dialog.info.RoomMicroExceptionOpDialog
import com.minevo.mobile.room.avroom.dialog.lock.RoomPwdEditDialog
import com.minevo.mobile.room.avroom.fragment.AudioRoomDetailFragment
import com.minevo.mobile.room.avroom.fragment.TripleVideoRoomDetailFragment
import com.minevo.mobile.room.avroom.other.RoomLauncher
import com.minevo.mobile.room.lv.RoomProfileDialog
import com.minevo.mobile.room.presenter.AudioRoomDetailPresenter
import com.minevo.mobile.room.presenter.RoomDetailView
import com.minevo.mobile.room.presenter.RoomFramePresenter
import com.minevo.mobile.room.theme.RoomThemeActivity
import com.minevo.mobile.room.theme.renew.RenewRoomThemeDialog
import com.netease.nimlib.impl.MsgServiceImpl
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.bean.RoomFunctionEnum
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.pelridor.xchat_core.components.auth.IAuthCore
import com.pelridor.xchat_core.components.pay.IPayCore
import com.pelridor.xchat_core.im.IMNetEaseManager
import com.pelridor.xchat_core.im.ReUsedSocketManager
import com.pelridor.xchat_core.repository.InitModel
import com.pelridor.xchat_framework.coremanager.CoreManager
import io.agora.rtc2.RtcEngine
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import testsupport.clickCompose
import testsupport.clickText
import testsupport.idleMainUntil
import testsupport.loadSettings
import testsupport.touch
import testsupport.logIn
import testsupport.longTouch
import testsupport.pickRoomFunction
import testsupport.visibleTexts
import java.time.Duration

/**
 * Jobs 36 to 41 and 44: the owner of a room changes it from the room screen: its settings,
 * announcement and password, its admins and blacklist, and its charm board; and reads their
 * messages without leaving the room (job 49: and a guest reports it; job 46: and blacklists a guest
 * heard off the mic; job 89: short of coins to renew an expired theme, is offered a recharge).
 */
@RunWith(RobolectricTestRunner::class)
class RoomSettingsTest {

    /**
     * JUnit builds a new instance of the class for each test method, so each test gets its own
     * Backend.
     */
    private val backend = Backend.start()
    /**
     * Every activity built by open, kept in start order.
     */
    private val screens = ArrayList<ActivityController<out Activity>>()
    /**
     * Set before any assertion on the guest, so the After hook can close its socket even when a
     * test fails midway.
     */
    private var guest: RoomGuest? = null

    init {
        // Runs in each new instance, before any test method reaches the app's network layer.
        InitModel.initRxNet(UriProvider.JAVA_WEB_URL)
    }

    @After
    fun leaveAndLogOut() {
        // Closed first, so the guest's socket does not outlive the test.
        guest?.close()
        // Reversed, so that screens opened from others, such as the sub screens of the settings,
        // are paused, stopped and destroyed before the room screen beneath them.
        screens.reversed().forEach { it.pause().stop().destroy() }
        RoomFramePresenter().exitRoom5()
        ReUsedSocketManager.get().destroy()
        CoreManager.getCore(IAuthCore::class.java).logout()
    }

    /**
     * Each round moves the main looper's clock on by 100 ms, so delayed posts come due, and then
     * evaluates done.
     */
    private fun idle(done: () -> Boolean) = idleMainUntil {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        done()
    }

    /**
     * Consumes the intent that from started last and asserts that it targets screen before
     * building the screen with it. If from has started nothing, nextStartedActivity is null and
     * the call throws.
     */
    private fun <T : Activity> open(screen: Class<T>, from: Activity): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(screen.name, intent.component!!.className)
        return Robolectric.buildActivity(screen, intent).also { screens.add(it) }.setup().get()
    }

    /**
     * A fragment of the type is returned even if it is not added. Failing that, the child managers
     * of added fragments are searched depth first, in order, and the first match wins.
     */
    private fun <T : Fragment> FragmentManager.find(type: Class<T>): T? =
        fragments.firstNotNullOfOrNull { if (type.isInstance(it)) type.cast(it) else if (it.isAdded) it.childFragmentManager.find(type) else null }

    private inline fun <reified T : Fragment> FragmentManager.find(): T? = find(T::class.java)

    /** Logs a new user in and opens their own new room (else the first of the home list) from the screen they are on. */
    private fun openOwnRoom(phone: String, own: Boolean = true): Pair<Room, RoomFrameActivity> {
        ReUsedSocketManager.get().destroy()
        backend.loadSettings()
        val account = backend.logIn(phone, "Owner $phone")
        // With own false the user only visits the backend's first room, and the wait below then
        // requires isRoomOwner to be false.
        val room = if (own) backend.rooms.create(backend.users[account.uid]!!, "Room of $phone", backend.rooms.tags[0]) else backend.rooms.all().first()
        // A bare Activity is the screen the launcher starts from; open then reads the intent that
        // it started.
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        RoomLauncher.openRoom(home, room.uid, room.type, room.title, room.avatar)
        val screen = open(RoomFrameActivity::class.java, home)
        // The room data must name this room and its ownership must match own before the audio
        // detail fragment's view is waited for.
        idle { AvRoomDataManager.get().currentRoomInfo?.roomId == room.roomId && AvRoomDataManager.get().isRoomOwner == own }
        idle { screen.supportFragmentManager.find<AudioRoomDetailFragment>()?.view != null }
        return room to screen
    }

    /** Picks [function] in the room's function panel. */
    private fun RoomFrameActivity.pick(function: RoomFunctionEnum) = pickRoomFunction(this, function)

    /**
     * The lookup is repeated after the wait because idle only yields a Boolean; by then a fragment
     * of type T with a view exists under the activity.
     */
    private inline fun <reified T : Fragment> RoomFrameActivity.dialog(): T {
        idle { supportFragmentManager.find<T>()?.view != null }
        return supportFragmentManager.find<T>()!!
    }

    /**
     * The cast fails unless the latest dialog is an AlertDialog; only its positive button is
     * pressed.
     */
    private fun confirm() {
        touch((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
    }

    private fun enterAsGuest(room: Room, nick: String): RoomGuest =
        RoomGuest(backend, nick).also {
            guest = it
            // A zero errno means the socket let the guest in. The field is set above, before this
            // check, so teardown still closes the guest if the check fails.
            assertEquals(0, it.request("enterChatRoom", mapOf("roomUid" to "${room.uid}")).get("errno").asInt)
        }

    @Test
    fun theOwnerSavesANewDescriptionFromTheRoomSettings() {
        val (room, screen) = openOwnRoom("8613800000701")
        screen.pick(RoomFunctionEnum.ROOM_SETTINGS)
        val settings = open(RoomInfoEditActivity::class.java, screen)

        settings.findViewById<EditText>(R.id.d).setText("Quiz night at nine")
        touch(settings.findViewById<View>(R.id.c))

        // The backend's record is checked first and the app's copy second, so both the save
        // request and the local update are covered.
        idle { room.roomDesc == "Quiz night at nine" }
        idle { AvRoomDataManager.get().currentRoomInfo?.roomDesc == "Quiz night at nine" }
    }

    @Test
    fun theOwnerOpensTheSeatStylesOfARoomWhoseSeatCountIsNoStyle() {
        val (room, screen) = openOwnRoom("8613800000743")
        // Pins the seat count that the test is about before the settings are opened.
        assertEquals(9, room.micNum)
        screen.pick(RoomFunctionEnum.ROOM_SETTINGS)
        val settings = open(RoomInfoEditActivity::class.java, screen)

        touch(settings.findViewById<View>(R.id.o))

        // The assertion inside open is the check: the settings screen must have started
        // MicroSeatStyleActivity.
        open(MicroSeatStyleActivity::class.java, settings)
    }

    @Test
    fun theOwnerPostsAnAnnouncementThatTheRoomHears() {
        val (room, screen) = openOwnRoom("8613800000702")
        // The guest enters before the edit, so it is in the room when the update push goes out.
        val guest = enterAsGuest(room, "Sami")
        touch(screen.findViewById<View>(R.id.iv_room_announcement))
        val editor = screen.dialog<AnnouncementEditDialog>()

        editor.requireView().findViewById<EditText>(R.id.et_announcement_content).setText("Welcome, be kind")
        touch(editor.requireView().findViewById<View>(R.id.confirm_button))

        // The announcement ends up in the backend room's roomDesc, and the editor must have
        // removed itself.
        idle { room.roomDesc == "Welcome, be kind" && !editor.isAdded }
        // Passes only once a ChatRoomInfoUpdated frame reaches the guest's socket.
        guest.await { it.get("route")?.asString == "ChatRoomInfoUpdated" }
    }

    @Test
    fun theOwnerLocksTheRoomWithAPasswordAndUnlocksIt() {
        val (room, screen) = openOwnRoom("8613800000703")
        screen.pick(RoomFunctionEnum.ROOM_LOCK)
        val editor = screen.dialog<RoomPwdEditDialog>()
        editor.requireView().findViewById<EditText>(R.id.room_pwd_input).setText("2468")
        touch(editor.requireView().findViewById<View>(R.id.confirm_text))
        // Both sides are checked: the backend room and the app's current room info.
        idle { room.roomPwd == "2468" && AvRoomDataManager.get().currentRoomInfo?.roomPwd == "2468" }

        // A guest without the password is kept out, one with it gets in.
        val guest = RoomGuest(backend, "Sami").also { guest = it }
        // The first try, without room_pwd, must fail with this errno; the second, carrying the
        // password, must return 0.
        assertEquals(100207, guest.request("enterChatRoom", mapOf("roomUid" to "${room.uid}")).get("errno").asInt)
        assertEquals(0, guest.request("enterChatRoom", mapOf("roomUid" to "${room.uid}", "room_pwd" to "2468")).get("errno").asInt)

        // With a password set, the lock offers to take it off.
        screen.pick(RoomFunctionEnum.ROOM_LOCK)
        // The view is taken from the latest shown Dialog rather than through a fragment lookup.
        touch(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_unlock))
        // The earlier editor may still be found, so the wait requires a different instance that
        // has a view.
        idle { screen.supportFragmentManager.find<RoomPwdEditDialog>().let { it != null && it !== editor && it.view != null } }
        touch(screen.supportFragmentManager.find<RoomPwdEditDialog>()!!.requireView().findViewById<View>(R.id.confirm_text))
        // The backend holds an empty string after unlocking, while the app may hold either null or
        // empty.
        idle { room.roomPwd == "" && AvRoomDataManager.get().currentRoomInfo?.roomPwd.isNullOrEmpty() }
    }

    @Test
    fun theOwnerRemovesAnAdminAndTakesAGuestOffTheBlacklist() {
        val (room, screen) = openOwnRoom("8613800000704")
        val guest = enterAsGuest(room, "Sami")
        val account = guest.uid.toString()

        // The owner's app makes the guest an admin; the guest's socket hearing ChatRoomManagerAdd
        // shows that the backend applied it.
        IMNetEaseManager.get().markManager(account, true, null)
        guest.await { it.get("route")?.asString == "ChatRoomManagerAdd" }
        screen.pick(RoomFunctionEnum.ROOM_MANAGER)
        val admins = open(RoomManagerListActivity::class.java, screen)
        idle { "Sami" in visibleTexts(admins) }
        // findViewById returns the first view with this id, so this relies on the guest's row
        // coming first.
        var row = admins.window.decorView.findViewById<View>(R.id.remove)
        touch(row)
        // The removal only goes through after its AlertDialog is confirmed.
        confirm()
        guest.await { it.get("route")?.asString == "ChatRoomManagerRemove" }
        idle { "Sami" !in visibleTexts(admins) }

        IMNetEaseManager.get().markBlackList(account, true, null)
        guest.await { it.get("route")?.asString == "ChatRoomMemberBlackAdd" }
        // Once blacklisted, the guest is missing from the room socket's members, and entering
        // again is refused with a nonzero errno.
        assertFalse(guest.uid in backend.roomSocket.members(room.roomId))
        assertEquals(100306, guest.request("enterChatRoom", mapOf("roomUid" to "${room.uid}")).get("errno").asInt)
        screen.pick(RoomFunctionEnum.ROOM_BLACK)
        val blacklist = open(RoomBlackListActivity::class.java, screen)
        idle { "Sami" in visibleTexts(blacklist) }
        row = blacklist.window.decorView.findViewById(R.id.nick)
        // Climbs from the nick text to the nearest long-clickable ancestor, which takes the long
        // press. The cast fails if the root is reached first.
        while (!row.isLongClickable) row = row.parent as View
        longTouch(row)
        confirm()
        idle { "Sami" !in visibleTexts(blacklist) }
        // Off the blacklist, the same enter request succeeds again.
        assertEquals(0, guest.request("enterChatRoom", mapOf("roomUid" to "${room.uid}")).get("errno").asInt)
    }

    @Test
    fun theOwnerSwitchesTheCharmBoardOnAndClearsIt() {
        val (room, screen) = openOwnRoom("8613800000705")
        // Funds the owner, so the gift to themselves can be paid for.
        backend.wallets[room.uid].goldNum = 100.0
        val rose = backend.gifts.gifts.first { it.giftName == "Rose" }
        // One Rose from the owner to the owner gives the charm board a nonzero value to clear
        // later.
        AudioRoomDetailPresenter<RoomDetailView>().sendGiftInternal(rose.giftId, room.uid, mutableListOf(room.uid), 1, false)
        val owner = room.uid.toString()
        // The app keys charm entries by the uid as a string; a missing entry counts as 0.0.
        idle { (AvRoomDataManager.get().getRoomCharmInfoItem(owner)?.value ?: 0.0) > 0.0 }

        screen.pick(RoomFunctionEnum.ROOM_CHARM)
        val board = screen.dialog<AudioCharmListDialog>()
        touch(board.requireView().findViewById<View>(R.id.iv_room_charm_check))
        confirm()
        // The backend stores the switch as 1, while the app's room info holds a Boolean.
        idle { room.charmSwitch == 1 && AvRoomDataManager.get().currentRoomInfo?.charmSwitch == true }

        touch(board.requireView().findViewById<View>(R.id.tv_clear_charm_background))
        confirm()
        // Cleared on both sides: the app's entry reads 0.0 and the backend's charm for the owner
        // in this room is 0.
        idle { AvRoomDataManager.get().getRoomCharmInfoItem(owner)?.value == 0.0 }
        assertEquals(0L, backend.gifts.charm(room.roomId, room.uid))
    }

    @Test
    fun theMessageButtonOpensTheMessagesPanelWithANewMessage() {
        val (room, screen) = openOwnRoom("8613800000706")
        // A second account sends the message; only its uid and nick are used.
        val stranger = backend.accounts.create(phone = "8613800000707", password = "secret")
        backend.users[stranger.uid]!!.nick = "Lina"
        // A P2P text to the owner, handed straight to the IM message service as received from the
        // stranger, so no socket traffic is involved.
        val incoming = MessageBuilder.createTextMessage(room.uid.toString(), SessionTypeEnum.P2P, "See you in the room")
        (NIMClient.getService(MsgService::class.java) as MsgServiceImpl).receiveMessage(stranger.uid.toString(), incoming)

        touch(screen.findViewById<View>(R.id.rl_room_msg))
        val messages = open(RoomChatActivity::class.java, screen)
        // The chat screen must show the text, so the room's message button opened a panel that
        // holds the new message.
        idle { "See you in the room" in visibleTexts(messages) }
    }

    @Test
    fun aGuestReportsTheRoomForAdvertising() {
        // With own false the user visits the backend's first room, so the room being reported is
        // not their own.
        val (room, screen) = openOwnRoom("8613800000708", own = false)
        touch(screen.findViewById<View>(R.id.riv_online))
        clickCompose(screen.dialog<RoomProfileDialog>().requireView(), "report")
        val reasons = ShadowDialog.getLatestDialog() as AlertDialog
        val advertising = screen.getString(R.string.report_rule_adv)
        // The index is found by matching item text against the advertising string, so the test
        // does not depend on the order of the reasons.
        val index = (0 until reasons.listView.adapter.count).first { reasons.listView.adapter.getItem(it).toString() == advertising }
        // Idled before the touch so that the list view has laid out its child rows.
        shadowOf(Looper.getMainLooper()).idle()
        // getChildAt counts only visible rows, so the adapter index is shifted; index 3 with first
        // visible position 1 is child 2.
        touch(reasons.listView.getChildAt(index - reasons.listView.firstVisiblePosition))

        idle { backend.rooms.reports.any { it.target == room.uid } }
        // The last report on this room must equal the whole Report, trailing fields included, with
        // the logged-in user as reporter.
        assertEquals(Report(CoreManager.getCore(IAuthCore::class.java).currentUid, room.uid, 2, 3), backend.rooms.reports.last { it.target == room.uid })
    }

    /** Opens the options for a guest heard off the mic in the owner's room's abnormal-mic list. */
    private fun abnormalGuestOptions(phone: String): Pair<RoomGuest, RoomMicroExceptionActivity> {
        val (room, screen) = openOwnRoom(phone)
        val guest = enterAsGuest(room, "Sami")
        // The guest's voice reaches the room while they hold no seat.
        RtcEngine.remoteSpeaks(room.roomId.toString(), guest.uid.toInt(), 80)
        // Waits until the app lists the guest's uid in getmExcepmtionMicro, and then sets the
        // guest's speaking back to 0.
        idle { guest.uid in AvRoomDataManager.get().getmExcepmtionMicro() }
        RtcEngine.remoteSpeaks(room.roomId.toString(), guest.uid.toInt(), 0)

        screen.pick(RoomFunctionEnum.ROOM_SETTINGS)
        val settings = open(RoomInfoEditActivity::class.java, screen)
        touch(settings.findViewById<View>(R.id.w))
        val abnormal = open(RoomMicroExceptionActivity::class.java, settings)
        // The remove control only appears once the list has loaded the guest's row.
        idle { abnormal.findViewById<View>(R.id.dt_remove) != null }
        touch(abnormal.findViewById<View>(R.id.dt_remove))
        // A user who is not in the room any more is confirmed first.
        idle {
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.let { confirm() }
            // Each round confirms a showing AlertDialog if there is one, so the wait passes
            // whether or not that prompt appears.
            abnormal.supportFragmentManager.find<RoomMicroExceptionOpDialog>()?.view != null
        }
        return guest to abnormal
    }

    @Test
    fun theOwnerBlacklistsAGuestHeardOffTheMic() {
        val (guest, abnormal) = abnormalGuestOptions("8613800000709")
        touch(abnormal.supportFragmentManager.find<RoomMicroExceptionOpDialog>()!!.requireView().findViewById<View>(R.id.tv_permanent))

        // The guest's socket hears ChatRoomMemberBlackAdd, and afterwards both the row and the
        // app's abnormal-mic entry are gone.
        guest.await { it.get("route")?.asString == "ChatRoomMemberBlackAdd" }
        idle { abnormal.findViewById<View>(R.id.dt_remove) == null && guest.uid !in AvRoomDataManager.get().getmExcepmtionMicro() }
    }

    @Test
    fun theOwnerKicksAGuestHeardOffTheMicOutForHalfAnHour() {
        val (guest, abnormal) = abnormalGuestOptions("8613800000710")
        touch(abnormal.supportFragmentManager.find<RoomMicroExceptionOpDialog>()!!.requireView().findViewById<View>(R.id.tv30_minutes))

        // The whole push text must contain 30 minutes, so the chosen duration is checked as well
        // as the kick.
        guest.await { it.get("route")?.asString == "ChatRoomMemberKicked" && "30 minutes" in it.toString() }
        idle { abnormal.findViewById<View>(R.id.dt_remove) == null && guest.uid !in AvRoomDataManager.get().getmExcepmtionMicro() }
    }

    /**
     * The owner of a room with [coins] opens the room theme from the room settings, the customized tab and
     * its expired theme [themeId], and asks to reactivate it for 7 days; returns the themes screen and the renewal.
     */
    private fun reactivateAnExpiredThemeForAWeek(phone: String, themeId: Int, coins: Double): Pair<RoomThemeActivity, RenewRoomThemeDialog> {
        val (room, screen) = openOwnRoom(phone)
        // coins decides the branch in the two tests below: 0.0 leads to the recharge prompt and
        // 1000.0 to the success dialog.
        backend.wallets[room.uid].goldNum = coins
        // A custom theme of this room that ended one day ago, so the customized tab shows it as
        // expired.
        backend.gifts.themes.add(Theme(themeId, Gifts.CUSTOM_THEME, "Our stage", "https://cdn.server.example/bg/stage.png", room.roomId,
            System.currentTimeMillis() - Gifts.DAY))
        screen.pick(RoomFunctionEnum.ROOM_SETTINGS)
        val settings = open(RoomInfoEditActivity::class.java, screen)
        touch(settings.findViewById<View>(R.id.y))
        val themes = open(RoomThemeActivity::class.java, settings)

        clickCompose(themes, themes.getString(R.string.s_15150_customized))
        // The expired theme is reached through the compose node labelled ic_room_theme_expired.
        clickCompose(themes, "ic_room_theme_expired")
        idle { themes.supportFragmentManager.find<RenewRoomThemeDialog>()?.view != null }
        val renew = themes.supportFragmentManager.find<RenewRoomThemeDialog>()!!
        // The dialog asks for the owner's coins as it opens.
        idle { CoreManager.getCore(IPayCore::class.java).currentWalletInfo?.goldNum == coins }
        // Chooses 7 and then reactivate; what follows depends on the coins set above.
        clickCompose(renew.requireView(), "7")
        clickCompose(renew.requireView(), themes.getString(R.string.s_15150_reactivate))
        return themes to renew
    }

    @Test
    fun theOwnerShortOfCoinsIsOfferedARechargeWhenRenewingAnExpiredTheme() {
        val (themes, renew) = reactivateAnExpiredThemeForAWeek("8613800000741", 901, 0.0)

        // Short of coins, the renewal shows an AppCommonDialog under its own child manager.
        idle { renew.childFragmentManager.find<AppCommonDialog>()?.view != null }
        touch(renew.childFragmentManager.find<AppCommonDialog>()!!.requireView().findViewById<View>(R.id.btn_confirm))

        // Confirming must open RechargeCoinsDialog on the themes screen and close the renewal.
        idle { themes.supportFragmentManager.find<RechargeCoinsDialog>()?.view != null && !renew.isAdded }
    }

    @Test
    fun theOwnerRenewsAnExpiredThemeForAWeek() {
        val (themes, renew) = reactivateAnExpiredThemeForAWeek("8613800000742", 902, 1000.0)

        // The theme, approved before, is the owner's again for the week.
        idle { themes.supportFragmentManager.findFragmentByTag("ReactivatedSuccess")?.view != null && !renew.isAdded }
        // Expects the remaining-days text formatted with 6 after the 7 day renewal.
        idle { themes.getString(R.string.s_15150_remaining_days, 6) in visibleTexts(themes) }
    }

    /** Job 48: the screen of the owner's video room turns while the ticket's confirm prompt is open, and the room comes back. */
    @Test
    fun theVideoRoomComesBackWhenItTurnsWithTheTicketPromptOpen() {
        // openTicketGallery leaves the gallery showing; confirming in it must bring up
        // RoomTicketEnableConfirmDialog, which dialog waits for.
        val screen = openTicketGallery("8613800000751")
        clickText(screen.dialog<RoomTicketConfigurePaginatedGalleryDialogFragment>().requireDialog().window!!.decorView, screen.getString(R.string.s_confirm))
        screen.dialog<RoomTicketEnableConfirmDialog>()

        // screens.last() is the room screen from openTicketGallery. recreate returns a new
        // activity, as after a configuration change, and that activity must rebuild the video room
        // fragment.
        val turned = screens.last().recreate().get() as RoomFrameActivity
        idle { turned.supportFragmentManager.find<TripleVideoRoomDetailFragment>()?.view != null }
    }

    /** The screen of the owner's video room turns while the ticket gallery is open, and the room comes back. */
    @Test
    fun theVideoRoomComesBackWhenItTurnsWithTheTicketGalleryOpen() {
        // Only waits for the gallery to show, then recreates the screen with it still open.
        openTicketGallery("8613800000752").dialog<RoomTicketConfigurePaginatedGalleryDialogFragment>()

        val turned = screens.last().recreate().get() as RoomFrameActivity
        idle { turned.supportFragmentManager.find<TripleVideoRoomDetailFragment>()?.view != null }
    }

    /** Logs a new owner in, opens their new video room and picks the ticket in its function panel. */
    private fun openTicketGallery(phone: String): RoomFrameActivity {
        ReUsedSocketManager.get().destroy()
        backend.loadSettings()
        val account = backend.logIn(phone, "Owner $phone")
        // type is set to 4 before the room is opened, and the wait below expects
        // TripleVideoRoomDetailFragment for it.
        val room = backend.rooms.create(backend.users[account.uid]!!, "Room of $phone", backend.rooms.tags[0]).apply { type = 4 }
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        RoomLauncher.openRoom(home, room.uid, room.type, room.title, room.avatar)
        val screen = open(RoomFrameActivity::class.java, home)
        // One wait covers both ownership and the video fragment's view, since either may arrive
        // last.
        idle { AvRoomDataManager.get().isRoomOwner && screen.supportFragmentManager.find<TripleVideoRoomDetailFragment>()?.view != null }
        touch(screen.findViewById<View>(R.id.more_icon_image))
        // The room_ticket entry is clicked by its text inside the window of
        // NewVideoRoomFunctionDialog's dialog.
        clickText(screen.dialog<NewVideoRoomFunctionDialog>().requireDialog().window!!.decorView, screen.getString(R.string.room_ticket))
        return screen
    }
}
