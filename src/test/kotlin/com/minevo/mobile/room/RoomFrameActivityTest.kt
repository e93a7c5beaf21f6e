package com.minevo.mobile.room

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.content.Intent
import com.minevo.mobile.feature.launch.activity.SplashActivity
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.minevo.mobile.room.avroom.activity.RoomInviteActivity
import com.minevo.mobile.room.avroom.activity.RoomOwnerFinishActivity
import com.minevo.mobile.room.avroom.fragment.BroadcastRoomDetailFragment
import com.minevo.mobile.room.avroom.fragment.SevenVideoRoomDetailFragment
import com.minevo.mobile.room.avroom.fragment.TripleVideoRoomDetailFragment
import com.minevo.mobile.room.avroom.widget.bottom.BroadcastVideoBottomView
import com.minevo.mobile.room.avroom.widget.bottom.VideoBottomView
import com.minevo.mobile.room.avroom.widget.micro.AvLinkMicItemView
import com.minevo.mobile.room.avroom.widget.micro.AvLinkViewGroup
import com.pelridor.erban.databinding.FragmentBroadcastRoomDetailBinding
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.minevo.mobile.feature.roomticketconfigure.RoomTicketConfigurePaginatedGalleryDialogFragment
import com.minevo.mobile.feature.roomticketconfigure.RoomTicketEnableConfirmDialog
import com.minevo.mobile.feature.roomticketconfigure.RoomTicketCommittedUserTopListDialog
import com.minevo.mobile.feature.roomticketconfigure.RoomTicketDisableConfirmDialog
import com.minevo.mobile.room.avroom.widget.RoomTicketFloatView
import app.gift.ticket.SendRoomTicketGiftTipDialog
import com.minevo.mobile.feature.roomfunction.NewVideoRoomFunctionDialog
import com.luck.picture.lib.entity.LocalMedia
import room.photo.ChoosePhotoBottomSheetDialog
import java.io.File
import androidx.recyclerview.widget.RecyclerView
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.minevo.mobile.feature.user.MeTab
import com.pelridor.xchat_core.bean.UserInfo
import android.widget.TextView
import androidx.core.view.children
import com.pelridor.xchat_core.components.isRoomMinimize
import com.pelridor.xchat_core.rtc.RtcEngineManager
import org.robolectric.shadows.ShadowDialog
import com.minevo.mobile.R
import com.minevo.mobile.room.avroom.widget.messagechannelview.MessageChannelView
import backend.Backend
import backend.Room
import com.minevo.mobile.room.avroom.other.RoomLauncher
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.pelridor.xchat_core.components.auth.IAuthCore
import com.pelridor.xchat_core.im.ReUsedSocketManager
import com.pelridor.xchat_core.repository.InitModel
import com.pelridor.xchat_framework.coremanager.CoreManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import com.minevo.mobile.room.presenter.RoomFramePresenter
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import com.pelridor.xchat_core.components.user.IUserCore
import testsupport.fingerAt
import testsupport.idleMainUntil
import testsupport.loadSettings
import testsupport.logIn
import testsupport.seen
import testsupport.clickText
import testsupport.visibleTexts
import testsupport.touch

/**
 * The voice room, jobs 24 to 33, 35 and 45: a logged-in user taps a room of the home list; RoomLauncher
 * opens RoomFrameActivity, which enters the room over the room socket and shows the audio room with
 * its seats and public chat; each test then takes one thing the room offers, a second user on the
 * socket (RoomGuest) hearing what reaches the others.
 */
@RunWith(RobolectricTestRunner::class)
class RoomFrameActivityTest {

    private val backend = Backend.start()
    private var screen: ActivityController<RoomFrameActivity>? = null

    init {
        InitModel.initRxNet(UriProvider.JAVA_WEB_URL)
    }

    @After
    fun leaveAndLogOut() {
        screen?.pause()?.stop()?.destroy()
        screen = null
        RoomFramePresenter().exitRoom5()
        ReUsedSocketManager.get().destroy()
        CoreManager.getCore(IAuthCore::class.java).logout()
    }

    private fun idle(done: () -> Boolean) = idleMainUntil(30_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        done()
    }

    /** Logs [nick] in, then opens the first room of the home list from the screen the user is on. */
    private fun openRoom(phone: String, nick: String, own: Boolean = false, type: Int = Room.TYPE_PARTY, profile: backend.User.() -> Unit = {}): Pair<backend.Room, RoomFrameActivity> {
        val uid = logIn(phone, nick, profile)
        val room = if (own) backend.rooms.create(backend.users[uid]!!, "Room of $nick", backend.rooms.tags[0]).also { it.type = type } else backend.rooms.all().first()
        val screen = launch(room)
        idle { AvRoomDataManager.get().currentRoomInfo != null }
        idle { screen.findViewById<View>(R.id.vs_message_channel_view) is MessageChannelView }
        idle { "$nick Enter the room" in visibleTexts(screen) }
        return room to screen
    }

    /** Logs [nick] in, then starts the app, whose start fetches the user's profile. */
    private fun logIn(phone: String, nick: String, profile: backend.User.() -> Unit = {}): Long {
        ReUsedSocketManager.get().destroy()
        backend.loadSettings()
        val account = backend.logIn(phone, nick, profile = profile)
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup()
        idle { CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo?.uid == account.uid }
        splash.pause().stop().destroy()
        return account.uid
    }

    /** Opens [room] from a screen of the app, as a tap on it in the home list does. */
    private fun launch(room: backend.Room): RoomFrameActivity {
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        RoomLauncher.openRoom(home, room.uid, room.type, room.title, room.avatar)
        return Robolectric.buildActivity(RoomFrameActivity::class.java, shadowOf(home).nextStartedActivity).also { this.screen = it }.setup().get()
    }

    private fun seatViews(screen: Activity): List<View> {
        val seats = screen.findViewById<ViewGroup>(R.id.erv_pk_list)
        return (0 until seats.childCount).map { seats.getChildAt(it) }
    }

    /** Job 24: the room shows a seat for every mic and greets the newcomer on the public screen. */
    @Test
    fun aLoggedInUserEntersARoomOfTheHomeListAndSeesItsSeatsAndChat() {
        val (room, screen) = openRoom("8613800000124", "Nour")

        assertEquals(room.roomId, AvRoomDataManager.get().currentRoomInfo!!.roomId)
        assertTrue(CoreManager.getCore(IAuthCore::class.java).currentUid in backend.roomSocket.members(room.roomId))
        // A seat for every mic of the room, and the public screen greets the newcomer.
        assertTrue(seatViews(screen).size >= room.micNum)
        idle { "Nour Enter the room" in visibleTexts(screen) }
    }

    private fun tapSeat(screen: Activity, index: Int) {
        touch(seatViews(screen)[index].findViewById<View>(R.id.microphone_seat_status_view))
    }

    /** Job 27: a guest taps a free seat; the room hears it and the seat shows the guest's name. */
    @Test
    fun aGuestTapsAFreeSeatAndSitsOnItUnderTheirName() {
        val (room, screen) = openRoom("8613800000127", "Nour")
        val guest = RoomGuest(backend, "Sami")
        guest.request("enterChatRoom", mapOf("roomUid" to "${room.uid}"))

        tapSeat(screen, 2)
        val me = CoreManager.getCore(IAuthCore::class.java).currentUid
        idle { backend.roomSocket.seats(room.roomId)[1] == me }
        guest.await { it.get("route")?.asString == "QueueMemberUpdateNotice" && it.getAsJsonObject("req_data")?.getAsJsonObject("value")?.get("uid")?.asLong == me }
        idle { "Nour" in visibleTexts(seatViews(screen)[2]) }
        assertFalse(RtcEngineManager.get().isAudienceRole())
        guest.close()
    }

    /** Job 28: on a seat the mic button mutes and unmutes the voice; the user card takes the user off the seat. */
    @Test
    fun aSeatedUserMutesAndUnmutesThenLeavesTheSeatFromTheirCard() {
        val (room, screen) = openRoom("8613800000128", "Nour")
        tapSeat(screen, 1)
        idle { AvRoomDataManager.get().isOwnerOnMic }

        val mic = screen.findViewById<View>(R.id.icon_room_open_mic)
        val muted = RtcEngineManager.get().isMute()
        touch(mic)
        idle { RtcEngineManager.get().isMute() != muted }
        // The button takes one tap in half a second.
        Thread.sleep(600)
        touch(mic)
        idle { RtcEngineManager.get().isMute() == muted }

        tapSeat(screen, 1)
        idle { shown(R.id.kick_out_mic_list_text_view) != null }
        touch(shown(R.id.kick_out_mic_list_text_view)!!)
        idle { backend.roomSocket.seats(room.roomId)[0] == null && !AvRoomDataManager.get().isOwnerOnMic }
    }

    /** Job 33: the online count opens the room's online users, who include the one just come in. */
    @Test
    fun theOnlineCountListsTheUsersInTheRoom() {
        val (room, screen) = openRoom("8613800000133", "Nour")
        val guest = RoomGuest(backend, "Sami")
        guest.request("enterChatRoom", mapOf("roomUid" to "${room.uid}"))

        touch(screen.findViewById<View>(R.id.tv_online_num))
        idle { ShadowDialog.getLatestDialog()?.let { visibleTexts(it.window!!.decorView).containsAll(listOf("Nour", "Sami")) } == true }
        guest.close()
    }

    /** The online users, opened and closed by a tap beside them, leave no pages behind in the room. */
    @Test
    fun closingTheOnlineUsersLeavesNoPagesInTheRoom() {
        val (_, screen) = openRoom("8613800000333", "Nour")
        repeat(2) {
            touch(screen.findViewById<View>(R.id.tv_online_num))
            idle { ShadowDialog.getLatestDialog()?.let { it.isShowing && "Nour" in visibleTexts(it.window!!.decorView) } == true }
            fingerAt(ShadowDialog.getLatestDialog().window!!.decorView, 10f, -100f)
            idle { !ShadowDialog.getLatestDialog().isShowing }
        }
        assertEquals(0, screen.supportFragmentManager.fragments.count { it is com.minevo.mobile.feature.onlineusers.OnlineUserFragment })
    }

    /** The view [id] on a dialog that shows, the latest first. */
    private fun shown(id: Int): View? =
        ShadowDialog.getShownDialogs().asReversed().filter { it.isShowing }.firstNotNullOfOrNull { it.findViewById<View>(id)?.takeIf { view -> view.isShown } }

    /** Chooses [text] in the list dialog that shows it. */
    private fun choose(text: String) {
        fun list() = ShadowDialog.getShownDialogs().asReversed().filterIsInstance<AlertDialog>().filter { it.isShowing }
            .mapNotNull { it.listView }.firstOrNull { items -> (0 until items.adapter.count).any { items.adapter.getItem(it).toString() == text } }
        idle { list() != null }
        clickText(list()!!.rootView, text)
    }

    /** Opens the card of the guest [nick] from the room's online users, and the card's menu. */
    private fun openGuestsCardMenu(screen: Activity, nick: String) {
        touch(screen.findViewById<View>(R.id.tv_online_num))
        idle { ShadowDialog.getLatestDialog()?.let { nick in visibleTexts(it.window!!.decorView) } == true }
        clickText(ShadowDialog.getLatestDialog().window!!.decorView, nick)
        // The card's menu works once the card has the guest's details.
        idle { shown(R.id.room_user_info_menu_image_view)?.let { nick in visibleTexts(it.rootView) } == true }
        touch(shown(R.id.room_user_info_menu_image_view)!!)
    }

    /** Job 31: the owner opens a guest's card from the online users and kicks the guest out of the room. */
    @Test
    fun theOwnerKicksAGuestOutFromTheGuestsCard() {
        val (room, screen) = openRoom("8613800000131", "Nour", own = true)
        val guest = RoomGuest(backend, "Sami")
        guest.request("enterChatRoom", mapOf("roomUid" to "${room.uid}"))

        openGuestsCardMenu(screen, "Sami")
        choose(screen.getString(R.string.s_1420_kick_out_of_the_room))
        choose(screen.getString(R.string.minutes_10))
        idle { shown(android.R.id.button1) != null }
        touch(shown(android.R.id.button1)!!)

        guest.await { it.get("route")?.asString == "ChatRoomMemberKicked" }
        idle { guest.uid !in backend.roomSocket.members(room.roomId) }
        assertEquals(100306, guest.request("enterChatRoom", mapOf("roomUid" to "${room.uid}")).get("errno").asInt)
        guest.close()
    }

    /** Job 31: a staff admin opens the block sheet from a guest's card; the device row offers to block the device, not yet blocked. */
    @Test
    fun anAdminBlocksAGuestsDeviceFromTheGuestsCard() {
        val (room, screen) = openRoom("8613800000431", "Nour") {
            userRoles = setOf(UserInfo.IDENTITY_ADMIN)
            userAuthorities = setOf(1)
        }
        val guest = RoomGuest(backend, "Sami")
        guest.request("enterChatRoom", mapOf("roomUid" to "${room.uid}"))

        openGuestsCardMenu(screen, "Sami")
        choose(screen.getString(R.string.s_1420_block_account))
        choose(screen.getString(R.string.user_block_device))
        idle { screen.supportFragmentManager.fragments.any { it.childFragmentManager.findFragmentByTag("BannedReasonFillingDialog") != null } }
        guest.close()
    }

    /** Job 32: the owner locks a free seat; everyone in the room sees it locked and a guest can't take it. */
    @Test
    fun theOwnerLocksAFreeSeat() {
        val (room, screen) = openRoom("8613800000132", "Nour", own = true)
        val guest = RoomGuest(backend, "Sami")
        guest.request("enterChatRoom", mapOf("roomUid" to "${room.uid}"))

        tapSeat(screen, 3)
        choose(screen.getString(R.string.lock_mic))
        idle { AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(2)?.mRoomMicInfo?.isMicLock == true }
        guest.await { it.get("route")?.asString == "QueueMicUpdateNotice" }
        assertEquals(2106, guest.request("updateQueue", mapOf("key" to "2")).get("errno").asInt)
        guest.close()
    }

    /** Job 25: a locked room asks for its password and lets the user in with the right one. */
    @Test
    fun aLockedRoomAsksForItsPasswordAndOpensWithIt() {
        val owner = backend.accounts.create(phone = "8613800001025", password = "secret")
        backend.users[owner.uid]!!.nick = "Lina"
        val room = backend.rooms.create(backend.users[owner.uid]!!, "Lina's room", backend.rooms.tags[0]).apply { roomPwd = "2468" }
        val me = logIn("8613800000125", "Nour")
        val screen = launch(room)

        fun asked() = (screen.supportFragmentManager.findFragmentByTag("pwdDialog") as? DialogFragment)?.dialog?.takeIf { it.isShowing }
        idle { asked() != null }
        assertFalse(me in backend.roomSocket.members(room.roomId))
        asked()!!.findViewById<EditText>(R.id.room_pwd_input).setText("2468")
        touch(asked()!!.findViewById<View>(R.id.confirm_text))
        idle { me in backend.roomSocket.members(room.roomId) && AvRoomDataManager.get().currentRoomInfo?.roomId == room.roomId }
        idle { asked() == null }
    }

    /** Job 26: a host taps live on the me tab and their own room opens with them on the owner's seat. */
    @Test
    fun aHostGoesLiveFromTheMeTab() {
        val me = MeTab(backend, "8613800000126", "Nour") {
            userRoles = setOf(UserInfo.IDENTITY_ANCHOR)
            avatar = "https://cdn.server.example/avatar/nour.png"
        }
        touch(me.main.findViewById<View>(R.id.bill_item_friend))
        var started: Intent? = null
        idle {
            started = generateSequence { shadowOf(me.main).nextStartedActivity }.firstOrNull { it.component?.className == RoomFrameActivity::class.java.name }
            started != null
        }
        screen = Robolectric.buildActivity(RoomFrameActivity::class.java, started).also { it.setup() }
        idle { AvRoomDataManager.get().currentRoomInfo?.uid == me.user.uid }
        val room = backend.rooms.byOwner(me.user.uid)!!
        assertEquals("Nour", room.title)
        idle { backend.roomSocket.seats(room.roomId)[-1] == me.user.uid }
    }

    /** Job 35: the share button sends the room to a friend picked among the recent chats, as an invitation. */
    @Test
    fun theShareButtonInvitesARecentFriendToTheRoom() {
        val friend = backend.users.create().apply { nick = "Sami" }
        val other = backend.users.create().apply { nick = "Tove" }
        val (room, screen) = openRoom("8613800000135", "Nour")
        idle { NIMClient.getStatus() == StatusCode.LOGINED }
        val messages = NIMClient.getService(MsgService::class.java)
        val sent = ArrayList<IMMessage>()
        val observer = Observer<IMMessage> { sent.add(it) }
        val observe = NIMClient.getService(MsgServiceObserve::class.java)
        observe.observeMsgStatus(observer, true)
        messages.sendMessage(MessageBuilder.createTextMessage("${other.uid}", SessionTypeEnum.P2P, "hi"), false)
        messages.sendMessage(MessageBuilder.createTextMessage("${friend.uid}", SessionTypeEnum.P2P, "hi"), false)

        touch(screen.findViewById<View>(R.id.iv_room_share))
        fun friends() = ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.share_list)
        idle { friends()?.children?.count(::seen) == 2 }
        // A row shows the friend's name, or the account while the IM knows no name for it.
        friends()!!.children.single { it.findViewById<TextView>(R.id.tv_share_recent_user_name).text.toString() in listOf(friend.nick, "${friend.uid}") }
            .let(::touch)
        touch(ShadowDialog.getLatestDialog().findViewById<View>(R.id.cancel_button))
        idle { sent.any { it.sessionId == "${friend.uid}" && it.msgType == MsgTypeEnum.custom && "\"uid\":${room.uid}" in it.content } }
        observe.observeMsgStatus(observer, false)
    }

    /** Job 30: a user of level 10 picks a picture from the room's tools; it is uploaded and reaches the others in the room. */
    @Test
    fun aPicturePickedFromTheRoomToolsReachesTheOthers() {
        val (room, screen) = openRoom("8613800000130", "Nour") { experLevel = 10 }
        val guest = RoomGuest(backend, "Sami")
        guest.request("enterChatRoom", mapOf("roomUid" to "${room.uid}"))

        touch(screen.findViewById<View>(R.id.iv_room_operate))
        idle { ShadowDialog.getLatestDialog()?.let { screen.getString(R.string.s_1420_pictures) in visibleTexts(it.window!!.decorView) } == true }
        clickText(ShadowDialog.getLatestDialog().window!!.decorView, screen.getString(R.string.s_1420_pictures))
        idle { ShadowDialog.getLatestDialog() is ChoosePhotoBottomSheetDialog }
        val picker = ShadowDialog.getLatestDialog() as ChoosePhotoBottomSheetDialog
        touch(picker.findViewById<View>(R.id.album_text_view)!!)
        // The gallery hands back the picture the user picked.
        val picture = File.createTempFile("picture", ".jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        picker.onResult(arrayListOf(LocalMedia().apply { path = picture.absolutePath }))

        val image = guest.await { it.get("route")?.asString == "sendImageReport" && !it.has("id") }.getAsJsonObject("req_data")
        assertTrue(image.get("content").asString.isNotEmpty())
        guest.close()
    }

    /** Job 32: the owner invites a guest of the room up to a free seat; the guest is told which seat. */
    @Test
    fun theOwnerInvitesAGuestUpToAFreeSeat() {
        val (room, screen) = openRoom("8613800000232", "Nour", own = true)
        val guest = RoomGuest(backend, "Sami")
        guest.request("enterChatRoom", mapOf("roomUid" to "${room.uid}"))

        tapSeat(screen, 3)
        choose(screen.getString(R.string.embrace_up_mic))
        var started: Intent? = null
        idle {
            started = generateSequence { shadowOf(screen).nextStartedActivity }.firstOrNull { it.component?.className == RoomInviteActivity::class.java.name }
            started != null
        }
        val invite = Robolectric.buildActivity(RoomInviteActivity::class.java, started).setup().get()
        idle { "Sami" in visibleTexts(invite) }
        clickText(invite.window.decorView, "Sami")
        val custom = guest.await { it.get("route")?.asString == "sendMessageReport" && !it.has("id") }
            .getAsJsonObject("req_data").get("custom").asString.let { JsonParser.parseString(it).asJsonObject }
        assertEquals(81, custom.get("second").asInt)
        assertEquals("${guest.uid}", custom.getAsJsonObject("data").get("uid").asString)
        assertEquals(2, custom.getAsJsonObject("data").get("micPosition").asInt)
        guest.close()
    }

    /** Job 34: tapping the room's bar shows its profile with the title and the owner. */
    @Test
    fun theRoomBarOpensTheRoomProfile() {
        val (room, screen) = openRoom("8613800000139", "Nour")
        touch(screen.findViewById<View>(R.id.riv_online))
        val owner = backend.users[room.uid]!!.nick
        fun profile() = screen.supportFragmentManager.fragments.firstNotNullOfOrNull { it.childFragmentManager.findFragmentByTag("RoomProfileDialog") as? DialogFragment }
        idle { profile()?.dialog?.window?.decorView?.let { visibleTexts(it).containsAll(listOf(room.title, owner)) } == true }
    }

    /** The room's bar shows its owner's number, after "Room owner ID" when plain and bare when pretty. */
    @Test
    fun theRoomBarShowsTheOwnersPlainOrPrettyNumber() {
        val (room, screen) = openRoom("8613800000239", "Nour")
        val plain = backend.users[room.uid]!!.erbanNo
        idle { screen.getString(R.string.room_owner_id, "$plain") in visibleTexts(screen.findViewById<View>(R.id.riv_online)) }
        screen.onBackPressed()
        idle { screen.isFinishing && AvRoomDataManager.get().isRoomMinimize() }

        val owner = backend.users.create().apply { nick = "Lina"; hasPrettyErbanNo = true; prettyErbanNoLevel = 1 }
        val pretty = launch(backend.rooms.create(owner, "Lina's room", backend.rooms.tags[0]))
        idle { "${owner.erbanNo}" in visibleTexts(pretty.findViewById<View>(R.id.riv_online)) }
        // The room's setup goes on past the bar: the public screen greets the newcomer.
        idle { "Nour Enter the room" in visibleTexts(pretty) }
    }

    /** Job 45: back minimizes the room, which stays entered; opening it again shows it as it was. */
    @Test
    fun backMinimizesTheRoomAndOpeningItAgainRestoresIt() {
        val (room, screen) = openRoom("8613800000145", "Nour")
        idle { "Nour Enter the room" in visibleTexts(screen) }
        screen.onBackPressed()
        idle { screen.isFinishing && AvRoomDataManager.get().isRoomMinimize() }
        assertTrue(CoreManager.getCore(IAuthCore::class.java).currentUid in backend.roomSocket.members(room.roomId))

        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        RoomLauncher.openRoom(home, room.uid, room.type, room.title, room.avatar)
        val again = Robolectric.buildActivity(RoomFrameActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        idle { "Nour Enter the room" in visibleTexts(again) }
        assertEquals(room.roomId, AvRoomDataManager.get().currentRoomInfo!!.roomId)
    }

    /** Job 47: a room of type 4 opens as the three-seat video room, one of type 6 as the seven-seat one, each with the video bottom bar. */
    @Test
    fun videoRoomsOpenWithTheirVideoSeats() {
        for ((type, fragment) in listOf(4 to TripleVideoRoomDetailFragment::class.java, 6 to SevenVideoRoomDetailFragment::class.java)) {
            val (room, screen) = openRoom("861380000047$type", "Nour", own = true, type = type)
            assertTrue(screen.supportFragmentManager.fragments.any { fragment.isInstance(it) && it.view != null })
            assertTrue(screen.findViewById<View>(R.id.bottom_view) is VideoBottomView)
            assertTrue(CoreManager.getCore(IAuthCore::class.java).currentUid in backend.roomSocket.members(room.roomId))
            leaveAndLogOut()
        }
    }

    /** Job 47: the owner of a video room leaves the app, which stops their video, and comes back to it, which sends it again. */
    @Test
    fun theOwnerOfAVideoRoomSendsVideoAgainOnComingBackToTheApp() {
        openRoom("8613800000447", "Nour", own = true, type = 4)
        screen!!.pause().stop()
        idle { RtcEngineManager.get().isLocalVideoMute() }
        screen!!.restart().start().resume()
        idle { !RtcEngineManager.get().isLocalVideoMute() }
    }

    /** Job 47: a viewer of a video room sees the button that asks the owner for a seat. */
    @Test
    fun aViewerOfAVideoRoomSeesTheButtonThatAsksForASeat() {
        val owner = backend.users.create().apply { nick = "Lina" }
        val room = backend.rooms.create(owner, "Lina's room", backend.rooms.tags[0]).apply { type = 4 }
        logIn("8613800000547", "Nour")
        val screen = launch(room)
        val apply = screen.findViewById<View>(R.id.apply_micro_view)
        idle { seen(apply) && apply.findViewById<TextView>(R.id.tv_apply).text.isNotEmpty() }
        assertEquals(screen.getString(R.string.apply_for_wheat), apply.findViewById<TextView>(R.id.tv_apply).text.toString())
    }

    /** Job 47: a viewer of a video room follows its owner with the ok button of the tip that comes up. */
    @Test
    fun aViewerOfAVideoRoomFollowsTheOwnerFromTheTip() {
        val owner = backend.users.create().apply { nick = "Lina" }
        val room = backend.rooms.create(owner, "Lina's room", backend.rooms.tags[0]).apply { type = 4 }
        val me = logIn("8613800000647", "Nour")
        launch(room)
        fun ok() = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing }?.contentView?.findViewById<View>(R.id.ok_button)
        idle { ok()?.let { seen(it) } == true }
        touch(ok()!!)
        idle { owner.uid in backend.users.following(me) }
    }

    /** Job 24: a room of type 9 opens as the broadcast room, on its own layout with its bottom bar, the host on the owner's seat. */
    @Test
    fun aBroadcastRoomOpensOnItsOwnLayout() {
        val host = RoomGuest(backend, "Lina")
        val room = backend.rooms.create(backend.users[host.uid]!!, "Lina's room", backend.rooms.tags[0]).apply { type = 9 }
        host.request("enterChatRoom", mapOf("roomUid" to "${room.uid}"))
        logIn("8613800000249", "Nour")
        val screen = launch(room)
        idle { AvRoomDataManager.get().currentRoomInfo != null }
        idle { screen.findViewById<View>(R.id.vs_message_channel_view) is MessageChannelView }
        val broadcast = screen.supportFragmentManager.fragments.filterIsInstance<BroadcastRoomDetailFragment>().single()
        assertTrue(DataBindingUtil.getBinding<ViewDataBinding>(broadcast.requireView()) is FragmentBroadcastRoomDetailBinding)
        assertTrue(screen.findViewById<View>(R.id.micro_container) is AvLinkViewGroup)
        assertTrue(screen.findViewById<View>(R.id.bottom_view) is BroadcastVideoBottomView)
        assertTrue(CoreManager.getCore(IAuthCore::class.java).currentUid in backend.roomSocket.members(room.roomId))
        // The host's video fills the owner's seat; a guest taking the first seat shows there, and a tap on it opens their card.
        val seats = screen.findViewById<AvLinkViewGroup>(R.id.micro_container).viewGroupContainer!!
        idle { seats[-1]?.findViewById<View>(R.id.video_surface_id_room_owner) != null }
        val guest = RoomGuest(backend, "Sami")
        guest.request("enterChatRoom", mapOf("roomUid" to "${room.uid}"))
        guest.request("updateQueue", mapOf("key" to "0"))
        idle { seats[0]?.let { "Sami" in visibleTexts(it) } == true }
        val guestSeat = seats[0]!!.children.filterIsInstance<AvLinkMicItemView>().single()
        touch(guestSeat.getChildAt(guestSeat.childCount - 1))
        idle { shown(R.id.tv_ait_people)?.let { "Sami" in visibleTexts(it.rootView) } == true }
        guest.close()
        host.close()
    }

    /** Job 48: the owner of a video room picks the ticket function and asks the first ticket gift as the price of entry. */
    @Test
    fun theOwnerOfAVideoRoomAsksATicketGiftForEntry() {
        val (room, screen) = openRoom("8613800000148", "Nour", own = true, type = 4)
        val video = screen.supportFragmentManager.fragments.filterIsInstance<TripleVideoRoomDetailFragment>().single()
        fun shown(type: Class<out DialogFragment>) = video.childFragmentManager.fragments.firstOrNull { type.isInstance(it) && (it as DialogFragment).dialog?.isShowing == true } as DialogFragment?
        // The bottom bar's functions button opens the function panel, where the owner picks the ticket.
        touch(screen.findViewById<View>(R.id.more_icon_image))
        idle { shown(NewVideoRoomFunctionDialog::class.java) != null }
        clickText(shown(NewVideoRoomFunctionDialog::class.java)!!.dialog!!.window!!.decorView, screen.getString(R.string.room_ticket))
        idle { shown(RoomTicketConfigurePaginatedGalleryDialogFragment::class.java) != null }
        clickText(shown(RoomTicketConfigurePaginatedGalleryDialogFragment::class.java)!!.dialog!!.window!!.decorView, screen.getString(R.string.s_confirm))
        idle { shown(RoomTicketEnableConfirmDialog::class.java) != null }
        touch(shown(RoomTicketEnableConfirmDialog::class.java)!!.requireView().findViewById<View>(R.id.second_button))
        idle { room.ticketGift != null }
        assertEquals(room.ticketGiftList.first().giftId, room.ticketGift!!.giftId)
    }

    /** Job 45: the owner of a video room leaves it with back; the room is left and the owner's summary opens. */
    @Test
    fun theOwnerLeavesAVideoRoomWithBackAndSeesTheSummary() {
        val (room, screen) = openRoom("8613800000245", "Nour", own = true, type = 4)
        val guest = RoomGuest(backend, "Sami")
        guest.request("enterChatRoom", mapOf("roomUid" to "${room.uid}"))
        screen.onBackPressed()
        idle { screen.isFinishing && room.uid !in backend.roomSocket.members(room.roomId) }
        val summary = Robolectric.buildActivity(RoomOwnerFinishActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        // One visitor came in while the owner was live.
        idle { "Nour" in visibleTexts(summary) && summary.findViewById<TextView>(R.id.live_total_count_text).text.toString() == "1" }
        summary.finish()
        guest.close()
    }

    /**
     * Job 48: a viewer entering a video room with a ticket is asked to pay it and pays; the owner's
     * ticket list shows the payer, and the owner ends the ticket.
     */
    @Test
    fun aViewerPaysTheTicketOfAVideoRoomAndTheOwnerSeesThePayerThenEndsTheTicket() {
        val owner = backend.accounts.create(phone = "8613800000348", password = "secret")
        backend.users[owner.uid]!!.nick = "Lina"
        val room = backend.rooms.create(backend.users[owner.uid]!!, "Lina's room", backend.rooms.tags[0]).apply { type = 4 }
        val ticket = room.ticketGiftList.first().also { room.ticketGift = it }
        val me = logIn("8613800000448", "Nour")
        backend.wallets[me].goldNum = 100.0
        val screen = launch(room)
        idle { ShadowDialog.getLatestDialog() is SendRoomTicketGiftTipDialog && ShadowDialog.getLatestDialog().isShowing }
        touch(ShadowDialog.getLatestDialog().findViewById<View>(R.id.send_button))
        idle { backend.wallets[me].goldNum == 100.0 - ticket.goldPrice && backend.wallets[owner.uid].diamondNum == ticket.goldPrice.toDouble() }
        assertTrue(me in backend.roomSocket.members(room.roomId))
        leaveAndLogOut()

        // The owner logs in and opens the room; the ticket's float view opens the list of payers.
        val auth = CoreManager.getCore(IAuthCore::class.java)
        auth.accPhonePwdLogin("+8613800000348", "secret", "CN")
        idle { auth.isLogin && auth.currentUid == owner.uid && NIMClient.getStatus() == StatusCode.LOGINED }
        val own = launch(room)
        fun floatView(view: View): View? = view as? RoomTicketFloatView
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { floatView(group.getChildAt(it)) } }
        idle { floatView(own.window.decorView)?.isShown == true }
        touch(floatView(own.window.decorView)!!)
        idle { ShadowDialog.getLatestDialog()?.let { it is RoomTicketCommittedUserTopListDialog && "Nour" in visibleTexts(it.window!!.decorView) } == true }
        touch(ShadowDialog.getLatestDialog().findViewById<View>(R.id.disabled_room_ticket_button))
        idle { ShadowDialog.getLatestDialog() is RoomTicketDisableConfirmDialog }
        touch(ShadowDialog.getLatestDialog().findViewById<View>(R.id.second_button))
        idle { room.ticketGift == null && AvRoomDataManager.get().currentRoomInfo?.ticketGift == null }
    }

    /** Job 29: a message typed in the room reaches another user, and theirs shows on the public screen. */
    @Test
    fun aMessageSentFromTheInputReachesAnotherUserAndTheirsShowsOnThePublicScreen() {
        val (room, screen) = openRoom("8613800000129", "Nour")
        val guest = RoomGuest(backend, "Sami")
        guest.request("enterChatRoom", mapOf("roomUid" to "${room.uid}"))

        // The input box opens from the bottom bar.
        assertFalse(screen.findViewById<View>(R.id.input_layout).isShown)
        assertTrue(seen(screen.findViewById(R.id.icon_room_send_msg)))
        touch(screen.findViewById<View>(R.id.icon_room_send_msg))
        assertTrue(screen.findViewById<View>(R.id.input_layout).isShown)
        screen.findViewById<EditText>(R.id.input_edit).setText("hello everyone")
        touch(screen.findViewById<View>(R.id.input_send))
        guest.await { it.get("route")?.asString == "sendTextReport" && it.getAsJsonObject("req_data")?.get("content")?.asString == "hello everyone" }

        guest.request("sendTextReport", mapOf("content" to "welcome Nour"))
        idle { visibleTexts(screen).any { "welcome Nour" in it } }
        // A tap on the line itself does nothing; its sender's avatar opens their card.
        val text = MeTab.find(screen) { it is TextView && "welcome Nour" in it.text }
        val line = generateSequence(text) { it.parent as? View }.first { it.parent is RecyclerView }
        touch(line)
        touch(line.findViewById(R.id.head_wear_view))
        idle { shown(R.id.tv_ait_people) != null }
        guest.close()
    }

    /** Job 29: a broadcast to the whole server whose part has no color shows on the public screen in the screen's own color. */
    @Test
    fun aServerBroadcastWithAPartWithoutColorShowsOnThePublicScreen() {
        val (room, screen) = openRoom("8613800000329", "Nour")
        val guest = RoomGuest(backend, "Sami")
        guest.request("enterChatRoom", mapOf("roomUid" to "${room.uid}"))

        // The server sends the parts as a JSON text; this one names no color.
        val data = JsonObject().apply { addProperty("content", """[{"string":"Lina won the jackpot"}]""") }
        val custom = JsonObject().apply { addProperty("first", 60); addProperty("second", 601); add("data", data) }
        guest.request("sendMessageReport", mapOf("custom" to custom.toString()))
        idle { visibleTexts(screen).any { "Lina won the jackpot" in it } }
        guest.close()
    }

    /** Job 29: @ on a user's card opens the input with "@name", and the message sent mentions that user. */
    @Test
    fun atOnAUsersCardMentionsThemInTheMessageSent() {
        val (room, screen) = openRoom("8613800000229", "Nour")
        val guest = RoomGuest(backend, "Sami")
        guest.request("enterChatRoom", mapOf("roomUid" to "${room.uid}"))
        // A first message; the input box stays open after it is sent.
        touch(screen.findViewById<View>(R.id.icon_room_send_msg))
        screen.findViewById<EditText>(R.id.input_edit).setText("hello")
        touch(screen.findViewById<View>(R.id.input_send))
        guest.await { it.get("route")?.asString == "sendTextReport" && it.getAsJsonObject("req_data")?.get("content")?.asString == "hello" }

        touch(screen.findViewById<View>(R.id.tv_online_num))
        idle { ShadowDialog.getLatestDialog()?.let { "Sami" in visibleTexts(it.window!!.decorView) } == true }
        clickText(ShadowDialog.getLatestDialog().window!!.decorView, "Sami")
        idle { shown(R.id.tv_ait_people)?.let { "Sami" in visibleTexts(it.rootView) } == true }
        clickText(shown(R.id.tv_ait_people)!!.rootView, "@")
        val input = screen.findViewById<EditText>(R.id.input_edit)
        idle { input.isShown && input.text.toString() == "@Sami " }
        input.append("welcome")
        touch(screen.findViewById<View>(R.id.input_send))

        val sent = guest.await { it.get("route")?.asString == "sendTextReport" && !it.has("id") && it.getAsJsonObject("req_data").get("content").asString != "hello" }.getAsJsonObject("req_data")
        assertEquals("@Sami welcome", sent.get("content").asString)
        assertEquals("${guest.uid}", sent.get("aitAccount").asString)
        guest.close()
    }
}
