/*
 * Hosts a debug screen whose buttons open dialogs, an activity or a room, push sample data into
 * banner views, or restyle preview widgets so each piece can be checked on its own. onCreateView
 * inflates the binding, then onViewCreated wires the buttons and builds the full-screen banner
 * view, so the click handlers rely on both having run first. Several handlers read the cached
 * login user from CoreManager's IUserCore: one falls back to a default room id when it is missing,
 * while two force-unwrap it. The fragment also acts as the UserClickListener delegate for the
 * top-receiver wall dialog.
 */
package com.minevo.mobile.feature.debug

import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import com.mooveit.library.Fakeit
import com.pelridor.erban.databinding.FragmentDebugBinding
import com.pelridor.xchat_core.bean.FullBannerBean
import com.pelridor.xchat_core.bean.RoomFullMultipleEXPEntity
import com.pelridor.xchat_core.bean.SilverCoinGetMissionInfoResponse
import com.pelridor.xchat_core.components.user.IUserCore
import com.pelridor.xchat_core.components.user.VersionsCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.R
import com.minevo.mobile.feature.dialog.dailycheckin.DailyCheckInListDialog
import com.minevo.mobile.feature.dialog.dailycheckin.DailyCheckInListPreloadModel
import com.minevo.mobile.feature.giftspopular.topreceiverwalllist.PreloadModel
import com.minevo.mobile.feature.giftspopular.topreceiverwalllist.TopReceiverWallDialog
import com.minevo.mobile.feature.giftspopular.topreceiverwalllist.UserClickListener
import com.minevo.mobile.feature.me.user.dialog.BannedReasonFillingDialog
import com.minevo.mobile.feature.onlineusers.OnlineUsersDialog
import com.minevo.mobile.feature.onlineusers.AllOnlineUserListPreloadModel
import com.minevo.mobile.feature.widget.ComingUserFloatingBannerUIModel
import com.minevo.mobile.feature.widget.ComingUserFloatingBannerView
import com.minevo.mobile.room.avroom.activity.microseatstyle.MicroSeatStyleActivity
import com.minevo.mobile.room.avroom.activity.microseatstyle.MicroSeatStylePreloadModel
import com.minevo.mobile.room.avroom.dialog.upmic.UpMicDialog
import com.minevo.mobile.room.avroom.other.RoomLauncher
import com.minevo.mobile.room.dialog.RoomJumpHintDialog
import com.minevo.mobile.room.newgift.NewGiftDialog
import com.minevo.mobile.view.SuperGiftFullServiceNoticeBannerUIModel
import com.minevo.mobile.utils.indexesOf
import app.storage.ToastUtils2
import app.update.DebugInfoDialog
import app.update.DebugInfoProvider
import analytics.EventTracker
import banner.RoomFullBannerView
import io.reactivex.disposables.CompositeDisposable

/**
 * A fragment of independent test actions; the button names in the layout often do not match what
 * their handlers do, so trace each listener to the method it calls.
 */
class DebugFragment : Fragment(), UserClickListener {

    companion object {

        /**
         * Factory for callers that need a static method; it returns a fresh fragment with no
         * arguments.
         */
        @JvmStatic
        fun create(): DebugFragment {
            return DebugFragment()
        }
    }

    private val disposables = CompositeDisposable()

    /**
     * Assigned in onCreateView; any handler touching it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentDebugBinding

    /**
     * Built in onViewCreated and attached to fullBannerContainer there, before
     * showFullBannerAction can enqueue into it.
     */
    private lateinit var fullBannerView: RoomFullBannerView

    /**
     * Created on the first access, which happens on the first tap of the coming-user banner
     * button. Creating it also adds it to rootContainer at wrap-content size, so later taps rebind
     * the same instance rather than adding new views.
     */
    private val floatingBannerView by lazy {
        ComingUserFloatingBannerView(requireContext()).apply {
            binding.rootContainer.addView(this, ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with the fragment's own layoutInflater and no parent view; the fragment manager
        // attaches the returned root.
        binding = FragmentDebugBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the data binding once the fragment itself is destroyed.
        binding.unbind()
    }

    /**
     * Wires the controls. Long-click listeners return the Boolean their callee gives, and true
     * marks the long press as consumed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.showPkButton.setOnClickListener {
        }
        binding.startHuaweiButton.setOnClickListener {
            val dialog = RoomJumpHintDialog.newInstance(1L)
            // Shown through childFragmentManager, so the dialog follows this fragment's lifecycle.
            dialog.show(childFragmentManager, "1")
        }
        binding.comboView.setOnClickListener {
            val dialog = BannedReasonFillingDialog.newInstance()
            dialog.show(childFragmentManager, "1")
        }
        binding.giftDialog.setOnClickListener {
            val dialog = NewGiftDialog.newInstance()
            dialog.show(childFragmentManager, "")
        }
        binding.microSeatStyleButton.setOnClickListener {
            openMicSeatStyle()
        }
        // The bubble preview's refresh button is hidden in chat rows and shown only here.
        binding.chatUserBinding.refreshButton.visibility = View.VISIBLE
        binding.chatUserBinding.refreshButton.setOnClickListener {
            addBubbleTestViews()
        }
        binding.giftVoiceEffectButton.setOnClickListener {
            updateNoticeBanner()
        }
        // toggleNoticeVisibility always returns true, so this long press consumes the event.
        binding.giftVoiceEffectButton.setOnLongClickListener {
            toggleNoticeVisibility()
        }
        binding.fetchUserInfoButton.setOnClickListener {
            onEmptyAction5()
        }
        binding.congratulationsTurntableTipsTextView.apply {
            text = buildDrivingText()
            // Without LinkMovementMethod, link spans in the HTML text would not respond to taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
        binding.giftsPopularFlowButton.setOnClickListener {
            showProfileDialog()
        }
        binding.showLiveStreamReceiveGiftButton.setOnClickListener {
            // A tap passes 1 and a long press passes -1; adjustSeat's true return value consumes
            // the long press.
            adjustSeat(1)
        }
        binding.showLiveStreamReceiveGiftButton.setOnLongClickListener {
            adjustSeat(-1)
        }
        binding.weekStarGiftLabelView.setOnClickListener {
            onEmptyAction4()
        }
        binding.initAgoraEngineButton.setOnClickListener {
            onEmptyAction1()
        }
        binding.openVoiceChatButton.setOnClickListener {
            openSelfChatPage()
        }
        binding.giftDispatcherButton.setOnClickListener {
            onEmptyAction7()
        }
        binding.multipleVideoRoomGiftDispatcherButton.setOnClickListener {
            onEmptyAction2()
        }
        binding.luckyGiftProportionRewardTipButton.setOnClickListener {

        }
        binding.chooseUpMicMethodDialogButton.setOnClickListener {
            showUpMicDialogAction()
        }
        binding.appUpdateTipsDialogButton.setOnClickListener {
            showDebugInfo()
        }
        binding.dailyCheckInDialogButton.setOnClickListener {
            showDailyCheckInDialog()
        }
        binding.followRoomOwnerUserBalloonButton.setOnClickListener {
            onEmptyAction6()
        }
        binding.onlineUsersBottomButton.setOnClickListener {
            showOnlineUsers()
        }
        binding.tikiPayButton.setOnClickListener {
            onEmptyAction3()
        }
        binding.fullBannerButton.setOnClickListener {
            showFullBannerAction()
        }
        binding.clientConfigResultButton.setOnClickListener {
            loadBlastRocketConfigAction()
        }
        binding.firebaseAnalyticsButton.setOnClickListener {
            openTeenPattiAction()
        }
        binding.comingUserFloatingBannerButton.setOnClickListener {
            showFloatingBannerAction()
        }

        binding.weekStarGiftLabelView.setToggle(true)
        // Must be created before any fullBannerButton tap, because showFullBannerAction uses this
        // lateinit field.
        fullBannerView = RoomFullBannerView(requireContext())
        fullBannerView.attachTo(binding.fullBannerContainer)

        // The stroke width uses unit 1 (TypedValue.COMPLEX_UNIT_DIP) with system display metrics,
        // so at a density of 3.0 the 1.5 dp becomes 4.5 px.
        binding.strokeTextView.setStrokeStyle(
            -65536,
            TypedValue.applyDimension(
                1,
                1.5f,
                Resources.getSystem().displayMetrics
            ),
        )
        // The size is in sp, so it follows the user's font scale.
        binding.strokeTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        binding.strokeTextView.setText2("ID:8187270")
    }

    private fun updateNoticeBanner() {
        // Each tap queues one more randomly built notice, so several quick taps stack up entries
        // in the banner's queue.
        binding.superGiftNoticeBannerView.enqueue(SuperGiftFullServiceNoticeBannerUIModel.createRandom())
    }

    private fun toggleNoticeVisibility(): Boolean {
        // Only VISIBLE counts as shown, so a view left INVISIBLE becomes VISIBLE on the next long
        // press.
        val visible = binding.superGiftNoticeBannerView.visibility == View.VISIBLE
        if (visible) {
            binding.superGiftNoticeBannerView.visibility = View.GONE
        } else {
            binding.superGiftNoticeBannerView.visibility = View.VISIBLE
        }
        return true
    }

    private fun showOnlineUsers() {
        // Falls back to room id 0 when there is no cached user or the user is not in a room.
        val roomId = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo?.inRoom?.roomId ?: 0L
        val query = AllOnlineUserListPreloadModel.create(roomId, true)
        OnlineUsersDialog(requireActivity(), query).show()
    }

    private fun openSelfChatPage() {
        // Throws NullPointerException if no login user is cached.
        val userInfo = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo!!
        // Opens a room using the current user's uid, which is passed in two separate argument
        // positions, together with the user's avatar.
        RoomLauncher.openRoom(requireContext(), userInfo.uid, 3, "", userInfo.avatar, userInfo.uid, true, 0, true)
    }

    private fun showFloatingBannerAction() {
        val ui = ComingUserFloatingBannerUIModel.sample()
        // The first call here triggers the lazy creation, and with it the view's attachment to the
        // layout.
        floatingBannerView.bind(ui, true)
    }

    private fun showFullBannerAction() {
        val fullBannerBean = FullBannerBean()
        // The fields are fixed sample values, so every tap queues an identical banner.
        fullBannerBean.roomFullMultipleEXPEntity = RoomFullMultipleEXPEntity(
            "索隆",
            888888L,
            1.5,
            900L,
            0L,
            0,
            0L,
        )
        fullBannerBean.type = 12
        fullBannerView.enqueue(fullBannerBean)
    }

    private fun loadBlastRocketConfigAction() {
        // Only the getter runs here; its returned value is not kept.
        CoreManager.getCore(VersionsCore::class.java).clientConfigOfBlastRocket
    }

    private fun showDebugInfo() {
        // The same info is shown twice: as a long toast of its string form and in a dialog.
        val debugInfo = DebugInfoProvider.createDefault()
        ToastUtils2.showLongToastAnyContext("$debugInfo")
        DebugInfoDialog(requireContext(), debugInfo).show()
    }

    private fun showDailyCheckInDialog() {
        // Builds the dialog from a fake mission response, so no network call is made.
        DailyCheckInListDialog(requireContext(), DailyCheckInListPreloadModel.fromResponse(SilverCoinGetMissionInfoResponse.fake())).show()
    }

    // Colors the text between the first and last occurrence of the sender placeholder
    private fun buildDrivingText(): Spannable {
        // Flag 0 is HtmlCompat.FROM_HTML_MODE_LEGACY. The placeholders are filled before parsing,
        // so the search below works on text with the tags already removed.
        val html = HtmlCompat.fromHtml(getString(R.string.s_s_is_driving_, "senderNick", "carName"), 0)
        val highLightKey = "senderNick"
        // These offsets come from the same tag-stripped characters that the span is applied to, so
        // they line up with the spannable.
        val indexesOf = html.toString().indexesOf(highLightKey)
        val spannable = SpannableString.valueOf(html)
        // The span runs from the first match's start to the end of the last match. With matches at
        // 0 and 30, chars 0–39 turn red. A single match colors just that match. first()
        // and last() throw if the key is absent.
        spannable.setSpan(ForegroundColorSpan(Color.RED), indexesOf.first(), indexesOf.last() + highLightKey.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    private fun showUpMicDialogAction() {
        UpMicDialog(requireContext()).show()
    }

    private fun openMicSeatStyle() {
        val list = MicroSeatStylePreloadModel()
        // Starts the activity with a default-constructed preload model built through the
        // activity's createIntent.
        requireActivity().startActivity(MicroSeatStyleActivity.createIntent(requireActivity(), list))
    }

    private fun addBubbleTestViews() {
        // One of these six backgrounds is picked at random on each refresh.
        val bubbles = arrayOf(
            R.drawable.shape_room_message_bg2,
            R.drawable.nine_patch_bg_vip1_room_chat_bubble,
            R.drawable.nine_patch_bg_vip2_room_chat_bubble,
            R.drawable.nine_patch_bg_vip3_room_chat_bubble,
            R.drawable.nine_patch_bg_vip4_room_chat_bubble,
            R.drawable.nine_patch_bg_vip5_room_chat_bubble,
        )

        binding.chatUserBinding.bubbleLayout.apply {
            // Clearing the layout first makes each refresh replace the previous preview instead of
            // stacking another one under it.
            removeAllViews()
            binding.chatUserBinding.nameTextView.text = Fakeit.name().name()
            setBubbleResource(bubbles.random())
            addView(
                AppCompatTextView(requireContext()).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    setTextColor(Color.WHITE)
                    // The range 3..10 is inclusive, so a roll of 4 gives four copies of one
                    // sentence joined with no separator.
                    text = Fakeit.lorem().sentence().repeat((3..10).random())
                    // With hyphenation turned off, long text wraps at word breaks without inserted
                    // hyphens.
                    hyphenationFrequency = Layout.HYPHENATION_FREQUENCY_NONE
                }
            )
        }

    }

    private fun showProfileDialog() {
        // Throws NullPointerException if no login user is cached; the preload model is built from
        // that user.
        val dialog = TopReceiverWallDialog.newInstance(requireContext(), PreloadModel.fromUserInfo(CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo!!))
        // Routes the dialog's user-click callbacks to onUserSelected on this fragment.
        dialog.delegate = this
        dialog.show()
    }

    override fun onUserSelected(uid: Long) {

    }

    private fun adjustSeat(action: Int): Boolean {
        return true
    }

    private fun onEmptyAction1() {

    }

    private fun onEmptyAction2() {

    }

    private fun onEmptyAction3() {

    }

    private fun onEmptyAction4() {

    }

    private fun onEmptyAction5() {

    }

    private fun onEmptyAction6() {

    }

    private fun onEmptyAction7() {

    }

    private fun openTeenPattiAction() {
        // The event is logged under the fixed name page_teen_patti, and this handler opens no
        // screen.
        EventTracker.logEvent("page_teen_patti")
    }
}
