/*
 * Gives a screen of buttons that open various dialogs, activities, banners and requests so they
 * can be tried by hand, plus a few sample views built once on start. onCreateView inflates the
 * binding, and onViewCreated wires every button to a private handler, then fills the driving text,
 * stroke text and full-screen banner. Handlers share the binding, the lazily built floating
 * banner, the stored notice view and one CompositeDisposable. Network subscriptions go into that
 * composite, which onDestroy clears before unbinding. The fragment also acts as the top receiver
 * wall's listener, so a gift sent from that wall reopens the gift dialog.
 */
package com.minevo.mobile.ui.debug

import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment

import banner.FullBannerView

import com.mooveit.library.Fakeit
import com.pelridor.erban.databinding.FragmentDebugBinding
import com.pelridor.xchat_core.dailycheckin.SilverCoinGetMissionInfoResponse
import com.pelridor.xchat_core.model.FullBannerBean
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_core.user.VersionsCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.util.LogUtils2
import com.qualerix.library_utils.log.LogUtil
import com.minevo.mobile.R
import com.minevo.mobile.data.service.UserService
import com.minevo.mobile.room.audio.pk.dialog.PkReportResultDialog
import com.minevo.mobile.room.avroom.activity.microseatstyle.MicroSeatStyle
import com.minevo.mobile.room.avroom.activity.microseatstyle.MicroSeatStyleActivity
import com.minevo.mobile.room.avroom.dialog.upmic.UpMicDialog
import com.minevo.mobile.room.avroom.other.RoomNavigator
import com.minevo.mobile.room.gift.RoomGiftDialog
import com.minevo.mobile.ui.dialog.dailycheckin.DailyCheckInListDialog
import com.minevo.mobile.ui.dialog.dailycheckin.DailyCheckInModel
import com.minevo.mobile.ui.giftspopular.topreceiverwalllist.PreloadModel
import com.minevo.mobile.ui.giftspopular.topreceiverwalllist.TopReceiverWallDialog
import com.minevo.mobile.ui.giftspopular.topreceiverwalllist.TopReceiverWallListener
import com.minevo.mobile.ui.onlineusers.OnlineUsersDialog
import com.minevo.mobile.ui.onlineusers.OnlineUsersParams
import com.minevo.mobile.ui.web.CommonWebViewActivity
import com.minevo.mobile.utils.Debug
import com.minevo.mobile.utils.indexesOf
import com.minevo.mobile.utils.mainThread
import com.minevo.mobile.utils.observeOnMainThread
import com.minevo.mobile.view.BannerStyle
import com.minevo.mobile.view.GiftVoiceEffectView
import com.minevo.mobile.view.NoticeView

import floatingbanner.FloatingBannerStyle
import floatingbanner.FloatingBannerView

import coininfo.CoinInfoDialog
import coininfo.CoinInfoParams

import analytics.AnalyticsTracker

import notice.NoticeConfig

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import kotlin.jvm.JvmStatic

/**
 * 测试1
 *
 */
class DebugFragment :Fragment(), TopReceiverWallListener {

    /**
     * Set only in onCreateView. Any handler or onDestroy that runs before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding:FragmentDebugBinding

    /**
     * Holds the subscriptions from weekStarGiftLabelViewPressed and fetchUserInfoButtonPressed.
     * clear() disposes them but leaves the composite open, so later additions still work.
     */
    private var disposables = CompositeDisposable()
    /**
     * Created and attached to fullBannerContainer in onViewCreated. addTestBanner depends on that
     * having happened first.
     */
    private lateinit var fullBannerView: FullBannerView
    /**
     * Built the first time showFloatingBanner runs, after the view and binding exist, and reused
     * for every later call.
     */
    private val comingUserFloatingBannerView by lazy {
        FloatingBannerView(requireContext(), binding.rootContainer)
    }

    /**
     * Holds the last NoticeView made by showDecorOverlay. It is null until that handler first
     * runs.
     */
    private var noticeView: NoticeView? = null

    private val giftVoiceEffectView: GiftVoiceEffectView by lazy {
        binding.giftVoiceEffectView
    }

    /**
     * Ignores the uid it receives and opens the gift dialog for the cached login user. The !!
     * throws if no user is cached.
     */
    override fun onGiftSent(uid: Long) {
        RoomGiftDialog(requireActivity(), CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo!!.uid).show()
    }

    companion object {

        /**
         * Lets Java callers use DebugFragment.newInstance() without going through Companion.
         */
        @JvmStatic
        fun newInstance(): DebugFragment {
            return DebugFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own inflater and no parent, so the root is not attached
        // here. The fragment adds the returned view itself.
        binding = FragmentDebugBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels pending requests before the binding is released, so their callbacks cannot run
        // on a destroyed fragment.
        disposables.clear()
        binding.unbind()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.pkReportResultButton.setOnClickListener {
            PkReportResultDialog.newInstance().show(childFragmentManager, "1")
        }
        binding.webTestButton.setOnClickListener {
            CommonWebViewActivity.start(requireContext(), "http://beta.app.example/build_v/index.html#/testPage")
        }
        binding.resizeTest1Button.setOnClickListener {
            // The cast requires test1 to sit in a RelativeLayout. 50 dp becomes pixels through the
            // system density; at density 3 that is 150 px. Reassigning layoutParams makes the view
            // lay out again.
            binding.test1.layoutParams = (binding.test1.layoutParams as RelativeLayout.LayoutParams).apply {
                height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f,
                    Resources.getSystem().displayMetrics).toInt()
            }
        }
        binding.microSeatStyleButton.setOnClickListener {
            openMicroSeatStyle()
        }
        binding.chatMessageItem.addBubbleButton.setOnClickListener {
            addChatBubble()
        }
        binding.noticeBannerStyleButton.setOnClickListener {
            setBannerStyle()
        }
        // Returning true from toggleBannerVisibility consumes the long press, so no click fires
        // after it.
        binding.noticeBannerStyleButton.setOnLongClickListener {
            toggleBannerVisibility()
        }
        binding.fetchUserInfoButton.setOnClickListener {
            fetchUserInfoButtonPressed()
        }

        val sender = "senderNick"
        val car = "carName"
        // Formats the sender and car into the string resource and parses its HTML in legacy mode.
        val spanText = HtmlCompat.fromHtml(getString(R.string.s_s_is_driving_, sender, car),
            HtmlCompat.FROM_HTML_MODE_LEGACY)
        // Searches the plain text, so the offsets match the spannable built from it. If no match
        // comes back, first() throws NoSuchElementException.
        val spanStart = spanText.toString().indexesOf(sender)
        val spannable = SpannableString.valueOf(spanText).apply {
            // Colours only the first occurrence. For text "senderNick is driving carName" the span
            // covers 0 to 10.
            setSpan(ForegroundColorSpan(Color.RED), spanStart.first(),
                spanStart.first() + sender.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
        binding.drivingTextView.text = spannable
        // Makes any links in the parsed HTML respond to taps.
        binding.drivingTextView.movementMethod = LinkMovementMethod.getInstance()
        binding.topReceiverWallButton.setOnClickListener {
            showTopReceiverWall()
        }
        binding.adjustValueButton.setOnClickListener {
            adjustPanelValue(1)
        }
        // Long press passes -1 instead of 1, and the returned true consumes the press.
        binding.adjustValueButton.setOnLongClickListener {
            adjustPanelValue(-1)
        }
        binding.weekStarGiftLabelView.setOnClickListener {
            weekStarGiftLabelViewPressed()
        }

        binding.unusedActionButton.setOnClickListener {
            unusedAction()
        }

        binding.userProfileButton.setOnClickListener {
            openUserProfile()
        }

        binding.emptyHandlerButton.setOnClickListener {
            emptyHandler()
        }

        binding.placeholderButton.setOnClickListener {
            placeholderAction()
        }

        binding.decorOverlayButton.setOnClickListener {
            showDecorOverlay()
        }

        binding.upMicButton.setOnClickListener {
            showRoomGiftPanel()
        }

        binding.coinInfoButton.setOnClickListener {
            showCoinInfoDialog()
        }

        binding.dailyCheckInButton.setOnClickListener {
            showDailyCheckIn()
        }

        binding.blankActionButton.setOnClickListener {
            blankAction()
        }

        binding.onlineUsersButton.setOnClickListener {
            showOnlineUsers()
        }

        binding.idleActionButton.setOnClickListener {
            idleAction()
        }

        binding.testBannerButton.setOnClickListener {
            addTestBanner()
        }

        binding.clientConfigButton.setOnClickListener {
            fetchClientConfig()
        }

        binding.teenPattiButton.setOnClickListener {
            openTeenPattiPage()
        }

        binding.floatingBannerButton.setOnClickListener {
            showFloatingBanner()
        }
        binding.weekStarGiftLabelView.setFlag(true)
        fullBannerView = FullBannerView(requireContext())
        // Attaching here means addTestBanner can show banners straight away.
        fullBannerView.attachContainer(binding.fullBannerContainer)
        // The stroke width is 1.5 dp converted to pixels, for example 4.5 px at density 3.
        binding.strokeTextView.setStroke(Color.RED, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f,
            Resources.getSystem().displayMetrics))
        binding.strokeTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        binding.strokeTextView.setText2("ID:8187270")
    }

    private fun showDecorOverlay() {
        // The cast requires the window's decor view to be a FrameLayout, otherwise it throws
        // ClassCastException.
        val decorView = requireActivity().window.decorView as FrameLayout
        // Each call builds a new NoticeView and replaces the stored reference with it.
        val noticeView = NoticeView(decorView).also { this.noticeView = it }
        noticeView.setStyle(NoticeConfig.defaultStyle())
    }

    private fun placeholderAction() {

    }

    private fun addTestBanner() {
        val testBanner = FullBannerBean().apply {
            // The current time gives each test banner a different roomUid.
            roomUid = System.currentTimeMillis()
            name = Fakeit.name().name()
            headerUrl = Debug.images.random()
            // The type is picked at random from 1 and 9, so repeated taps show both kinds.
            type = arrayOf(1, 9).random()
            inRoom = true
        }
        // Works only after onViewCreated has created and attached fullBannerView.
        fullBannerView.show(testBanner)
    }

    private fun openMicroSeatStyle() {
        requireActivity().startActivity(MicroSeatStyleActivity.newIntent(requireActivity(),
            MicroSeatStyle.defaultStyle()))
    }

    private fun openTeenPattiPage() {
        AnalyticsTracker.Analytics.track("page_teen_patti")
    }

    private fun showCoinInfoDialog() {
        val coinInfo = CoinInfoParams.defaultParams()
        LogUtils2.log("" + coinInfo.describe())
        CoinInfoDialog(requireContext(), coinInfo).show()
    }

    private fun showOnlineUsers() {
        // When no user is cached or the user is in no room, the room id falls back to 0L.
        OnlineUsersDialog(requireActivity(), OnlineUsersParams.create(CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo?.inRoom?.roomId?:0L,true)).show()
    }

    private fun blankAction() {
    }

    private fun emptyHandler() {
    }

    private fun unusedAction() {

    }

    private fun openUserProfile() {
        // The !! throws if no login user is cached. The user's uid is passed in both uid
        // positions.
        val i = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo!!
        RoomNavigator.navigate(requireContext(), i.uid, 3,
            "", i.avatar, i.uid,  true, 0, true)
    }

    private fun adjustPanelValue(delta: Int): Boolean {
        return true
    }

    private fun showRoomGiftPanel() {
        UpMicDialog(requireContext()).show()
    }

    private fun weekStarGiftLabelViewPressed() {
        // Opens the gift panel and, at the same time, requests page 1 of the week star rank.
        // Success and error are both only logged.
        RoomGiftDialog(
            requireActivity(),
            CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo!!.uid
        ).show()
        UserService.instance.getWeekStarRank(1)
            .observeOnMainThread({
                Log.e("DebugFragment", "$it")
            }, {
                Log.e("DebugFragment", it.localizedMessage)
            })
            .addTo(disposables)
    }

    private fun idleAction() {
    }

    private fun toggleBannerVisibility(): Boolean {
        // Switches between VISIBLE and GONE. A view that is INVISIBLE counts as hidden and becomes
        // VISIBLE.
        if (binding.superGiftFullServiceNoticeBannerView.visibility == View.VISIBLE) {
            binding.superGiftFullServiceNoticeBannerView.setVisibility(View.GONE)
        } else {
            binding.superGiftFullServiceNoticeBannerView.setVisibility(View.VISIBLE)
        }
        return true
    }

    private fun setBannerStyle() {
        binding.superGiftFullServiceNoticeBannerView.applyStyle(BannerStyle.defaultStyle())
    }

    private fun fetchClientConfig() {
        CoreManager.getCore(VersionsCore::class.java).clientConfigOfBlastRocket
    }

    private fun showTopReceiverWall() {
        // The preload model uses the cached login user, and the !! throws if there is none.
        val dialog = TopReceiverWallDialog.create(requireContext(),
            PreloadModel.create(CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo!!))
        // Registering this fragment routes onGiftSent from the wall back here.
        dialog.setListener(this)
        dialog.show()
    }

    private fun showFloatingBanner() {
        comingUserFloatingBannerView.show(FloatingBannerStyle.defaultStyle(), true)
    }

    private fun addChatBubble() {
        // Holds six backgrounds, the plain shape and five VIP nine-patch variants. One is picked
        // at random on each tap.
        val drawables = intArrayOf(
            R.drawable.shape_room_message_bg2,
            R.drawable.nine_patch_bg_vip1_room_chat_bubble,
            R.drawable.nine_patch_bg_vip2_room_chat_bubble,
            R.drawable.nine_patch_bg_vip3_room_chat_bubble,
            R.drawable.nine_patch_bg_vip4_room_chat_bubble,
            R.drawable.nine_patch_bg_vip5_room_chat_bubble
        )

        // Clearing first keeps only one text view in the bubble, however many times the button is
        // tapped.
        binding.chatMessageItem.bubbleLayout.removeAllViews()
        binding.chatMessageItem.nameTextView.text = Fakeit.name().name()
        binding.chatMessageItem.bubbleLayout.setBubbleBackground(drawables.random())
        binding.chatMessageItem.bubbleLayout.addView(AppCompatTextView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setTextColor(Color.WHITE)
            // Repeats one sentence 3 to 10 times (inclusive), so the bubble's width and wrapping
            // change between taps.
            text = Fakeit.lorem().sentence().repeat((3..10).random())
            // Hyphenation frequency exists only from API 23 (M). Turning it off keeps long
            // repeated text from breaking with hyphens.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NONE)
            }
        })
    }

    private fun showDailyCheckIn() {
        // Builds the check-in list from a fake response, so no server call is made.
        val model = DailyCheckInModel.create(SilverCoinGetMissionInfoResponse.fake())
        DailyCheckInListDialog(requireContext(), model).show()
    }

    private fun fetchUserInfoButtonPressed() {
        // Requests a random user id between 1 and 20 inclusive. subscribeOn puts the request on
        // the io scheduler, and observeOn delivers the result on mainThread.
        val d = UserService.instance.fetchUserInfo((1..20).random())
            .observeOn(mainThread)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe({
                LogUtil.d("UserService", "userinfo from error: " + it)
            }, {
                LogUtil.d("UserService", "userinfo from error: " + it)
            })

        // Stored so onDestroy can cancel the request if the fragment goes away first.
        d.addTo(disposables)
    }
}
