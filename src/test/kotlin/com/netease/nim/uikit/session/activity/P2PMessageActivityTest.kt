/*
 * Each test logs a user into the fake backend and either opens the chat screen directly with
 * P2PMessageActivity.intent for a peer account or starts the app and opens the messages-tab row
 * that shows a given text. Incoming messages are injected by casting the IM message service to
 * MsgServiceImpl and calling receiveMessage with the sender's account, so they enter the app as
 * delivered messages. Results are checked on the backend (wallets, team members, stored codes) and
 * in the chat's visible views and texts. The @After settles outstanding requests before logging
 * out, so later tests start without leftover answers.
 */
package com.netease.nim.uikit.session.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import backend.Backend
import com.minevo.mobile.R
import com.netease.nim.uikit.NimUIKit
import com.netease.nimlib.impl.IMMessageImpl
import com.netease.nimlib.impl.MsgServiceImpl
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.pelridor.xchat_core.bean.GiftReceiveInfo
import com.pelridor.xchat_core.components.auth.IAuthCore
import com.pelridor.xchat_core.components.gift.IGiftCore
import com.pelridor.xchat_core.nim_attachment.InviteJoinTeamAttachment
import com.pelridor.xchat_core.nim_attachment.NimGiveGiftAttachment
import com.pelridor.xchat_core.nim_attachment.P2PMessageAttachment
import com.pelridor.xchat_framework.coremanager.CoreManager
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration
import testsupport.clickText
import testsupport.launchApp
import testsupport.openFromMessagesTab
import testsupport.openNext
import testsupport.logIn
import testsupport.waitForText
import testsupport.idleMainUntil
import testsupport.settleRequests
import testsupport.visibleTexts
import testsupport.seen
import testsupport.touch

/** Jobs 61 and 60: a text sent from the chat screen and one that comes in both show up on the messages tab, the incoming one unread. */
@RunWith(RobolectricTestRunner::class)
class P2PMessageActivityTest {

    private val backend = Backend.start()

    @After
    fun logOut() {
        // The chat hears the answers still on their way, so none of them reaches the next test.
        settleRequests()
        CoreManager.getCore(IAuthCore::class.java).logout()
    }

    /** Opens the chat whose row on the messages tab shows [row], from the program's start. */
    private fun openChat(row: String) = openFromMessagesTab(row) as P2PMessageActivity

    @Test
    fun aSentTextAndAnIncomingOneAreListedOnTheMessagesTab() {
        // Three accounts: the user, a peer the user writes to and a peer who writes in.
        val me = backend.logIn("8613800000061", "Mira")
        val friend = backend.accounts.create(phone = "8613800000062", password = "secret62")
        val stranger = backend.accounts.create(phone = "8613800000063", password = "secret63")

        val app = RuntimeEnvironment.getApplication()
        val chatIntent = P2PMessageActivity.intent(app, friend.uid.toString(), "Tove",
            NimUIKit.commonP2PSessionCustomization, null, false, false)
        // setup drives the chat through create, start and resume.
        val chat = Robolectric.buildActivity(P2PMessageActivity::class.java, chatIntent).setup()
        chat.get().findViewById<EditText>(R.id.message_input).setText("Hello Tove")
        touch(chat.get().findViewById(R.id.message_send))
        // The sent line must show in the chat before the chat is torn down.
        idleMainUntil { "Hello Tove" in visibleTexts(chat.get()) }
        // The chat is destroyed, so the messages tab below is opened from a fresh app start.
        chat.pause().stop().destroy()

        // The message's session is the user; receiveMessage gives the stranger as its sender.
        val incoming = MessageBuilder.createTextMessage(me.uid.toString(), SessionTypeEnum.P2P, "Are you there?")
        (NIMClient.getService(MsgService::class.java) as MsgServiceImpl).receiveMessage(stranger.uid.toString(), incoming)

        val main = launchApp()
        touch(main.findViewById(R.id.main_msg_tab))
        val tab = main.findViewById<View>(R.id.message_list_container)
        idleMainUntil { "Hello Tove" in visibleTexts(tab) }
        val texts = visibleTexts(tab)
        // Each row reads message, time, name and, while unread, the count; the newest comes first.
        assertTrue(texts.indexOf("Are you there?") < texts.indexOf("Hello Tove"))
        // The newer incoming row comes first, and three texts after its message sits its unread
        // count of 1.
        assertEquals("1", texts[texts.indexOf("Are you there?") + 3])
        // The sent row is last and has no count, so its name is the final text: with rows
        // [incoming, time, name, 1, sent, time, name], the sent text is at 4 and the list holds 7.
        assertEquals(texts.indexOf("Hello Tove") + 3, texts.size)
    }

    /** Job 61: a picture chosen from the album through the action panel is sent and shown in the chat. */
    @Test
    fun aPictureChosenFromTheAlbumIsSent() {
        backend.logIn("8613800000611", "Mira")
        val friend = backend.accounts.create()

        val app = RuntimeEnvironment.getApplication()
        val chat = Robolectric.buildActivity(P2PMessageActivity::class.java, P2PMessageActivity.intent(app,
            friend.uid.toString(), "Tove", NimUIKit.commonP2PSessionCustomization, null, false, false)).setup().get()
        // The more button opens the action panel whose album entry is tapped next.
        touch(chat.findViewById(R.id.message_more))
        clickText(chat, chat.getString(R.string.s_album))
        // The album entry must ask for content through a picker started for a result.
        val pick = shadowOf(chat).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // A three-byte file in the cache directory, handed back as the picker's result by its file
        // Uri.
        val photo = File(app.cacheDir, "beach.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))

        idleMainUntil { chat.findViewById<View>(R.id.message_item_picture)?.isShown == true }
        var sent: IMMessage? = null
        // Asks the message store for one message of this session; the callback stores it and the
        // wait below needs it set.
        NIMClient.getService(MsgService::class.java).queryMessageList(friend.uid.toString(), SessionTypeEnum.P2P, 0, 1)
            .setCallback(object : RequestCallbackWrapper<List<IMMessage>>() {
                override fun onResult(code: Int, result: List<IMMessage>?, exception: Throwable?) {
                    sent = result?.single()
                }
            })
        idleMainUntil { sent != null }
        assertEquals(MsgTypeEnum.image, sent!!.msgType)
        // The sent image attachment must point to a file holding the same three bytes as the
        // chosen one.
        assertArrayEquals(byteArrayOf(1, 2, 3), File((sent!!.attachment as ImageAttachment).path).readBytes())
    }

    /** Job 61: a picture that comes in before its file is downloaded shows in the chat, which stays open. */
    @Test
    fun aPictureNotYetDownloadedShowsInTheChat() {
        val me = backend.logIn("8613800000612", "Mira")
        val friend = backend.accounts.create()
        (NIMClient.getService(MsgService::class.java) as MsgServiceImpl).receiveMessage(friend.uid.toString(),
            IMMessageImpl.outgoing(me.uid.toString(), SessionTypeEnum.P2P, MsgTypeEnum.image, null,
                ImageAttachment(null, "beach.png", 0), null))

        // The chat's row on the messages tab shows the localised picture placeholder.
        val chat = openChat(RuntimeEnvironment.getApplication().getString(R.string.empty_s_picture1))
        // Only the picture view is awaited; the chat must stay open while it shows.
        idleMainUntil { chat.findViewById<View>(R.id.message_item_picture)?.isShown == true }
    }

    /** Job 71: a matchmaker's team invite accepted in the chat joins the team and answers in the chat. */
    @Test
    fun aTeamInviteAcceptedInTheChatJoinsTheTeam() {
        val me = backend.logIn("8613800000711", "Mira")
        val matchmaker = backend.accounts.create()
        // The backend records the invite; its uuid travels in the message so the accept can name
        // it.
        val invite = backend.friends.invite(matchmaker.uid, me.uid)
        (NIMClient.getService(MsgService::class.java) as MsgServiceImpl).receiveMessage(matchmaker.uid.toString(),
            MessageBuilder.createCustomMessage(me.uid.toString(), SessionTypeEnum.P2P, InviteJoinTeamAttachment(40, 1, invite.inviteUuid)))

        val chat = openChat(RuntimeEnvironment.getApplication().getString(R.string.s_tribe_invitation))
        idleMainUntil { chat.findViewById<View>(R.id.dt_confirm)?.isShown == true }
        touch(chat.findViewById(R.id.dt_confirm))
        // Accepting must add the user to the matchmaker's team in the backend.
        idleMainUntil { me.uid in backend.friends.teamMembers(matchmaker.uid) }
        // The chat then shows the agree answer.
        waitForText(chat, chat.getString(R.string.s_agree_to_join_the_tribe))
    }

    /** A peer message that comes in shows its text in the chat. */
    @Test
    fun anIncomingPeerMessageShowsItsText() {
        val me = backend.logIn("8613800000641", "Mira")
        val friend = backend.accounts.create()
        val note = P2PMessageAttachment(33, 1).apply { msg = "See you at eight" }
        (NIMClient.getService(MsgService::class.java) as MsgServiceImpl).receiveMessage(friend.uid.toString(),
            MessageBuilder.createCustomMessage(me.uid.toString(), SessionTypeEnum.P2P, note))

        val chat = Robolectric.buildActivity(P2PMessageActivity::class.java, P2PMessageActivity.intent(RuntimeEnvironment.getApplication(),
            friend.uid.toString(), "Tove", NimUIKit.commonP2PSessionCustomization, null, false, false)).setup().get()
        // The peer message's text must appear once the chat is open.
        waitForText(chat, "See you at eight")
    }

    /** Job 62: a gift chosen from the chat's action panel is paid from my coins and shown in the chat. */
    @Test
    fun aGiftSentFromTheChatIsPaidAndShown() {
        val me = backend.logIn("8613800000621", "Mira", fetchProfile = true)
        // 100 coins for the gift's price.
        backend.wallets[me.uid].goldNum = 100.0
        val friend = backend.accounts.create()
        val rose = backend.gifts.gifts.first { it.giftName == "Rose" }
        // The gift core holds the list once a room or an earlier panel has asked for it.
        val giftCore = CoreManager.getCore(IGiftCore::class.java)
        // The chat's gift panel uses the list held by the gift core, which is filled here first.
        giftCore.requestGiftInfos()
        idleMainUntil { giftCore.isGiftListNotEmpty }

        val chat = Robolectric.buildActivity(P2PMessageActivity::class.java, P2PMessageActivity.intent(RuntimeEnvironment.getApplication(),
            friend.uid.toString(), "Tove", NimUIKit.commonP2PSessionCustomization, null, false, false)).setup().get()
        touch(chat.findViewById(R.id.message_more))
        clickText(chat, chat.getString(R.string.s_send_gift))
        // The panel is looked up by its tag right after the tap, with no wait.
        val panel = chat.supportFragmentManager.findFragmentByTag("NewGiftDialog") as DialogFragment
        // Like the room panel's click helper, but view may be null, so the search waits until the
        // panel has a view.
        fun tap(text: String) {
            fun find(view: View): View? = when {
                view is TextView && view.text.toString() == text -> view
                view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
                else -> null
            }
            idleMainUntil { panel.view?.let(::find) != null }
            touch(find(panel.requireView())!!)
        }
        tap("Rose\n${rose.goldPrice}")
        tap(panel.getString(R.string.s_send_gift))

        // The wallet must end at exactly 100 minus the gift's price.
        idleMainUntil { backend.wallets[me.uid].goldNum == 100.0 - rose.goldPrice }
        // The chat shows the gift with its count.
        waitForText(chat, "X1")
    }

    /** Jobs 63 and 61: a gift given in the chat is accepted once the receiver has recorded the giver a voice message. */
    @Test
    fun aGiftIsAcceptedAfterAVoiceMessageIsRecorded() {
        val me = backend.logIn("8613800000631", "Mira")
        val giver = backend.accounts.create()
        val kiss = backend.gifts.gifts.first { it.giftName == "Kiss" }
        // The gift is put in the giver's bag, and the backend's give call returns the sendUuid the
        // card carries.
        backend.gifts.addToBag(giver.uid, kiss.giftId, 1)
        val card = NimGiveGiftAttachment(34, 70).apply {
            sendUuid = backend.gifts.giveInChat(giver.uid, me.uid, kiss.giftId, 1)["sendUuid"] as Long
            giftReceiveInfo = GiftReceiveInfo().apply { uid = giver.uid; targetUid = me.uid; giftId = kiss.giftId; giftNum = 1 }
        }
        (NIMClient.getService(MsgService::class.java) as MsgServiceImpl).receiveMessage(giver.uid.toString(),
            MessageBuilder.createCustomMessage(me.uid.toString(), SessionTypeEnum.P2P, card))

        val chat = openChat(RuntimeEnvironment.getApplication().getString(R.string.s_gift))
        idleMainUntil { chat.findViewById<View>(R.id.iv_btn_give)?.isShown == true }
        // The give button on the gift card is what accepts the gift.
        touch(chat.findViewById(R.id.iv_btn_give))
        // The giver has had no voice message yet: the record dialog opens instead.
        idleMainUntil { (chat.supportFragmentManager.findFragmentByTag("AudioRecordDialog") as DialogFragment?)?.view != null }
        val record = (chat.supportFragmentManager.findFragmentByTag("AudioRecordDialog") as DialogFragment).requireView()
            .findViewById<View>(R.id.ara_record)
        // Held down for five seconds at its centre, through the dialog's window.
        val at = IntArray(2).also(record::getLocationInWindow)
        fun press(action: Int) = record.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action,
            at[0] + record.width / 2f, at[1] + record.height / 2f, 0))
        // The press needs a visible view with a real size; otherwise the centre is meaningless.
        check(seen(record) && record.width > 0 && record.height > 0)
        press(MotionEvent.ACTION_DOWN)
        // Advances the looper clock by five seconds between press and release, so the recording
        // lasts that long.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        press(MotionEvent.ACTION_UP)

        // On acceptance the receiver's diamonds become exactly the gift's coin price: a 20-coin
        // gift gives 20.0.
        idleMainUntil { backend.wallets[me.uid].diamondNum == kiss.goldPrice.toDouble() }
        // The recorded voice message shows in the chat.
        waitForText(chat, chat.getString(R.string.nim_audio))
    }
}
