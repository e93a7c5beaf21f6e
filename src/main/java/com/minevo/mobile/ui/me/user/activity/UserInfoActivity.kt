/*
 * Shows another user's or the viewer's own profile page, with a photo banner, a summary, two tabs
 * and a bottom bar for following, messaging, liking and sending gifts. onCreate reads the target
 * uid from the intent, fills the page from the presenter's cached profile, asks the presenter to
 * load fresh data, and then binds the listeners. Fresh profiles arrive through the IUserClient
 * callbacks and through MineView methods such as updateUserInfoUI, each of which stores the
 * profile in userInfo and redraws. The toolbar menu opens edit and lover actions for the viewer's
 * own page. For other users it offers blacklisting, reporting, tribe invites and admin-only
 * account or device blocks, each sent through the presenter or UserService.
 */
package com.minevo.mobile.ui.me.user.activity

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.qualerix.androidx.widget.AppToolBar
import com.qualerix.androidx.widget.DrawableTextView
import com.qualerix.library_utils.DisplayUtils
import com.netease.nim.uikit.NimUIKit
import com.netease.nim.uikit.session.activity.P2PMessageActivity
import com.pelridor.erban.databinding.ActivityUserInfoBinding
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.erban.libcommon.base.fragment.SingleBtnClickListener
import com.pelridor.xchat_core.UserMvpModel
import com.pelridor.xchat_core.dynamic.LiveRoomInfo
import com.pelridor.xchat_core.bean.TabInfo
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack
import com.pelridor.xchat_core.msg.FriendStateInfo
import com.pelridor.xchat_core.components.user.IUserClient
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_core.user.bean.BlockType
import com.pelridor.xchat_core.user.bean.LoversInfo
import com.pelridor.xchat_core.user.bean.UserInfo
import com.pelridor.xchat_core.user.bean.UserLabelInfo
import com.pelridor.xchat_core.utils.UserInfoUtils
import com.pelridor.xchat_core.utils.loadPicture
import com.pelridor.xchat_framework.coremanager.CoreClient
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.pelridor.xchat_framework.util.util.ColorAlphaUtil
import com.pelridor.xchat_framework.util.util.LogUtils2
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseMvpActivity
import com.minevo.mobile.data.service.UserService
import com.minevo.mobile.room.avroom.other.MenuItemFactory
import com.minevo.mobile.room.avroom.other.RoomNavigator
import com.minevo.mobile.ui.dialog.ExclusiveApplyUpMicroDialog
import com.minevo.mobile.ui.dynamic.fragment.DynamicListFragment
import com.minevo.mobile.ui.dynamic.widget.ContainerRelativeLayout
import com.minevo.mobile.ui.me.MinePresenter
import com.minevo.mobile.ui.me.dialog.GiveGiftDialog
import com.minevo.mobile.ui.me.dialog.UnlockLovesBindDialog
import com.minevo.mobile.ui.me.user.activity.userinfo.dialog.personalitylabel.PersonalityLabelBottomDialog
import com.minevo.mobile.ui.me.user.activity.userinfo.dialog.personalitylabel.PersonalityLabelDialogConfig
import com.minevo.mobile.ui.me.user.activity.userinfo.dialog.personalitylabel.PersonalityLabelListener
import com.minevo.mobile.ui.me.user.dialog.RelationDialog
import com.minevo.mobile.ui.me.user.dialog.RelationDialogInfo
import com.minevo.mobile.ui.me.user.fragment.UserInfoFragment
import com.minevo.mobile.ui.me.user.widget.UserTagsWidget
import com.minevo.mobile.ui.me.user.widget.UserInfoListener
import com.minevo.mobile.utils.Dimens
import com.minevo.mobile.utils.UIHelper
import com.minevo.mobile.utils.observeOnMainThread
import com.minevo.mobile.view.SummaryDelegate
import com.minevo.mobile.view.UiModel
import com.minevo.mobile.view.usersummaryinfo.UserSummaryInfo
import io.reactivex.rxkotlin.addTo
import java.util.ArrayList
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator as TabNavigator
import app.user.UserInfoView as MineView
import photo.PhotoItem
import photo.PhotoListAdapter
import pager.FragmentTabAdapter
import tab.TabInfoNavigatorAdapter
import net.lucode.hackware.magicindicator.ViewPagerHelper as ViewPagerIndicatorBinder
import analytics.AnalyticsTracker
import util.CollectionUtils
import label.LabelListParser
import dialog.TextItem as DialogItem
import attention.AttentionModel
import callback.RequestCallback
import dialog.LoadingDialog as DialogManager
import friend.IFriendListClient

@CreatePresenter(MinePresenter::class)
class UserInfoActivity : BaseMvpActivity<MineView, MinePresenter>(), MineView,
    SummaryDelegate,
    PersonalityLabelListener, UserInfoListener {

    /**
     * Created on first use without locking, which is enough while only main-thread click handlers
     * call toggleAttention.
     */
    private val userAttentionModel: AttentionModel by lazy(LazyThreadSafetyMode.NONE) { AttentionModel() }

    private lateinit var giveGiftLayout: RelativeLayout
    private lateinit var viewPager: ViewPager
    private lateinit var magicIndicator: MagicIndicator
    /**
     * Held in a field so onDestroy can pass the same instance to removeOnOffsetChangedListener
     * before clearing it.
     */
    private var appBarOffsetListener: AppBarLayout.OnOffsetChangedListener? = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
        onAppBarOffsetChanged(appBarLayout, verticalOffset)
    }

    /**
     * Placeholder pixel height; initViews replaces it with 130dp in pixels before any offset
     * callback can read it.
     */
    private var headerHeight = 13 * 32
    /**
     * Stays 0 when the intent has no uid extra; readIntentExtras looks up a cached profile only
     * for positive ids.
     */
    private var userId: Long = 0

    /**
     * The remove-CP entry is added first, and only when the profile has a lover, so the edit entry
     * is always present and always last.
     */
    private fun showSelfActionSheet() {
        val actions = ArrayList<DialogItem>()
        userInfo?.takeIf { it.hasLover() }?.let { info ->
            actions.add(DialogItem(getString(R.string.s_remove_cp)) { removeCpLover(info) })
        }
        actions.add(DialogItem(getString(R.string.s_edit_profile)) { openEditProfile() })
        dialogManager.showCommonPopupDialog(actions, getString(R.string.s_cancel))
    }

    private fun removeCpLover(userInfo: UserInfo) {
        showLoversUnlockDialog(userInfo.lovers)
    }

    private fun openEditProfile() {
        UIHelper.showUserInfoModifyAct(this, userId)
    }

    /**
     * Builds the menu for someone else's profile in this order: a tribe invite (only when the user
     * has no guild), an account-block entry (only for a global admin viewer), report, and then
     * blacklist.
     */
    private fun showOtherActionSheet() {
        val actions = ArrayList<DialogItem>()

        if (userInfo?.guildInfo == null) {
            actions.add(
                MenuItemFactory.createItem(getString(R.string.s_invite_to_join_the_tribe)) {
                    onInviteToGuildClick()
                },
            )
        }

        val currentUser = mvpPresenter.currentUserInfo
        if (currentUser != null && currentUser.isGlobalAdmin) {
            val isBlocked = (userInfo?.deviceBlock == true) || (userInfo?.isBlock == true)
            val blockText = if (isBlocked) {
                getString(R.string.s_1420_block_account)
            } else {
                getString(R.string.s_1420_block_account)
            }
            actions.add(
                MenuItemFactory.createItem(blockText) {
                    onBlockAccountClick()
                },
            )
        }

        // The label comes from the presenter's blacklist check, so the same entry reads as add or
        // remove, and toggleBlacklist repeats the check when tapped.
        val blackListText = if (mvpPresenter.isInBlackList2(userId.toString())) {
            getString(R.string.s_removed_from_blacklist)
        } else {
            getString(R.string.s_1420_add_into_blacklist)
        }
        val blackListItem = MenuItemFactory.createAccentItem(blackListText) { onBlacklistClick() }

        actions.add(MenuItemFactory.createReportItem(this, getString(R.string.s_report), 1, userId))
        actions.add(blackListItem)

        dialogManager.showCommonPopupDialog(actions, getString(R.string.s_cancel))

        userInfo?.isAttention
    }

    private fun onInviteToGuildClick() {
        inviteJoinGuildListItemPressed()
    }

    private fun onBlockAccountClick() {
        showBlockOptions()
    }

    private fun onBlacklistClick() {
        toggleBlacklist()
    }

    private fun inviteJoinGuildListItemPressed() {
        mvpPresenter.inviteAnchor(userId)
    }

    /**
     * Picks the wording by block type: 1 is the account text, 2 is the device text, and any other
     * value uses the behavior text, with days filled in as a number.
     */
    private fun getBlockDurationText(type: Int, days: Byte): String {
        return when (type) {
            1 -> resources.getString(R.string.user_block_day, days.toString())
            2 -> resources.getString(R.string.user_block_device_day, days.toString())
            else -> resources.getString(R.string.user_block_behavior_day, days.toString())
        }
    }

    private lateinit var sendMsgButton: DrawableTextView
    private var startRoomFlag: Boolean = false
    private lateinit var giftImageView: ImageView
    private var barVisible: Boolean = true
    private lateinit var appBarLayout: AppBarLayout
    private lateinit var toolBar: AppToolBar
    private lateinit var blockHintView: TextView

    /**
     * The order must match buildTabs: index 0 is the data page and index 1 is the moments list,
     * both for userId.
     */
    private fun buildFragments(): List<Fragment> {
        val fragments = ArrayList<Fragment>()
        fragments.add(UserInfoFragment.newInstance(userId))
        fragments.add(DynamicListFragment.newInstance(2, userId))
        return fragments
    }

    private fun buildTabs(): List<TabInfo> {
        val tabs = ArrayList<TabInfo>()
        tabs.add(TabInfo(-1, getString(R.string.s_data)))
        tabs.add(TabInfo(-2, getString(R.string.s_moment)))
        return tabs
    }

    /**
     * Clicking the indicator moves the pager through switchPage, and ViewPagerIndicatorBinder.bind
     * makes swipes move the indicator. An offscreen limit of 2 keeps both tab fragments alive
     * while the user switches between them.
     */
    private fun setupMagicIndicator() {
        val adapter = TabInfoNavigatorAdapter(buildTabs()).apply {
            setTextSize(20)
            setOnItemSelectListener { position -> switchPage(position) }
        }

        val navigator = TabNavigator(this).apply {
            setAdapter(adapter)
        }

        magicIndicator.navigator = navigator
        viewPager.offscreenPageLimit = 2
        viewPager.adapter = FragmentTabAdapter(supportFragmentManager, buildFragments())
        ViewPagerIndicatorBinder.bind(magicIndicator, viewPager)
    }

    private fun switchPage(index: Int) {
        viewPager.currentItem = index
    }

    /**
     * Must run before initViews and loadUserData, because both read userId and userInfo. A cached
     * profile lets the bottom bar and follow button show before the network reply arrives.
     */
    private fun readIntentExtras(intent: Intent?) {
        if (intent != null) {
            userId = intent.getLongExtra(EXTRA_USER_ID, 0L)
            if (userId > 0) {
                val presenter = mvpPresenter
                userInfo = presenter?.getUserInfoByUid(userId)
            }
            startRoomFlag = intent.getBooleanExtra(EXTRA_IS_START_ROOM, false)
        }
    }

    private var containerListener: ContainerRelativeLayout.ScrollOffsetListener? = object : ContainerRelativeLayout.ScrollOffsetListener {
        override fun onSwipeDown() {
            // barVisible records whether the bottom controls are shown. A swipe down acts only
            // when they are hidden, and it slides back just one control: the message button if it
            // is visible, otherwise the gift layout.
            if (barVisible) {
                return
            }

            if (sendMsgButton.visibility == android.view.View.VISIBLE) {
                barVisible = true
                ObjectAnimator.ofFloat(sendMsgButton, "translationY", 300f, 0f).setDuration(300).start()
            }
            if (barVisible) {
                return
            }

            if (giveGiftLayout.visibility == android.view.View.VISIBLE) {
                barVisible = true
                ObjectAnimator.ofFloat(giveGiftLayout, "translationY", 300f, 0f).setDuration(300).start()
            }
        }

        // Hides at most one control per swipe. Once the message button slides down, barVisible is
        // false and the gift-layout branch is skipped.
        override fun onSwipeUp() {
            if (barVisible) {
                if (sendMsgButton.visibility == android.view.View.VISIBLE) {
                    barVisible = false
                    ObjectAnimator.ofFloat(sendMsgButton, "translationY", 0f, 300f).setDuration(300).start()
                }
            }
            if (barVisible) {
                if (giveGiftLayout.visibility == android.view.View.VISIBLE) {
                    barVisible = false
                    ObjectAnimator.ofFloat(giveGiftLayout, "translationY", 0f, 300f).setDuration(300).start()
                }
            }
        }
    }

    /**
     * verticalOffset runs from 0 down to negative values while the header collapses, so offset is
     * the scrolled distance. For example, with headerHeight 390 and offset 195, alpha is 0.5: the
     * toolbar is half opaque, shows the nick and uses the black icons. Below 0.5 it has no title
     * and white icons. Past headerHeight nothing changes, so the last state stays.
     */
    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val offset = -verticalOffset
        if (offset <= headerHeight) {
            val alpha = offset / headerHeight.toFloat()
            val collapsed = alpha >= 0f && alpha < 0.5f
            toolBar.setBackgroundColor(ColorAlphaUtil.getColorByAlpha(alpha))
            toolBar.title = if (collapsed) "" else userInfo?.nick
            toolBar.setLeftImgRes(if (collapsed) R.drawable.bitmap_ic_back_white_dialog else R.drawable.bitmap_ic_back_black_dialog)
            toolBar.setRightBtnImage(if (collapsed) R.mipmap.user_info_menu_white else R.mipmap.ic_user_info_menu_black)
            toolBar.setTitleColor(if (collapsed) ContextCompat.getColor(this, R.color.white) else ContextCompat.getColor(this, R.color.black))
        }
    }

    /**
     * All lateinit views are assigned here, so bindListeners and every later UI method must run
     * after this. Touching them earlier throws UninitializedPropertyAccessException.
     */
    private fun initViews() {
        headerHeight = DisplayUtils.dip2px(this, 130f)
        magicIndicator = findViewById(R.id.magic_indicator)
        sendMsgButton = findViewById(R.id.dt_send_msg)
        appBarLayout = findViewById(R.id.abl_home_head)
        viewPager = findViewById(R.id.vp_home_content)
        blockHintView = findViewById(R.id.tv_banned_hint)
        toolBar = findViewById(R.id.toolbar)
        giveGiftLayout = findViewById(R.id.layout_give_gift)
        giftImageView = findViewById(R.id.img_give_gift)

        // When nothing is cached yet, this block is skipped and onRequestUserInfo sets up the
        // bottom bar and follow button later.
        userInfo?.let { info ->
            if (mvpPresenter.isMySelf(info.uid)) {
                binding!!.bottomBar.visibility = android.view.View.GONE
            } else {
                binding!!.bottomBar.visibility = android.view.View.VISIBLE
                binding!!.layoutAttention.setOnClickListener { onAttentionClick(it) }
            }
            setAttentionUi(info.isAttention)
        }

        // The indicator is set up even without a profile, because the tab fragments only need
        // userId.
        back(toolBar)
        setupMagicIndicator()
    }

    private fun onAttentionClick(view: android.view.View) {
        toggleAttention()
    }

    /**
     * Asks the presenter for the profile and records a visit to it. The results come back through
     * the update callbacks below.
     */
    private fun loadUserData() {
        mvpPresenter.loadCurrentUserInfo(userId)
        mvpPresenter.recordVisit(userId)
    }

    private fun onAttentionButtonClick(view: android.view.View) {
        toggleAttention()
    }

    /**
     * Region rule: if both users are in the Middle East, or neither is, the chat opens. If only
     * one of them is, a toast explains that messaging is blocked. It does nothing until both this
     * profile and the viewer's own profile are loaded.
     */
    private fun onMessageClick(info: UserInfo, view: android.view.View) {
        if (userInfo == null) {
            return
        }
        val currentUserInfo = mvpPresenter.currentUserInfo ?: return

        if (currentUserInfo.isTheMiddleEast && userInfo!!.isTheMiddleEast) {
            P2PMessageActivity.start(this, info.uid.toString(), null, null)
            return
        } else if (currentUserInfo.isTheMiddleEast) {
            toast(R.string.s_1580_you_cannot_send_messages_or_gifts_to_this_user_in_the_current_area)
            return
        } else if (userInfo!!.isTheMiddleEast) {
            toast(R.string.s_1580_you_cannot_send_messages_or_gifts_to_this_user_in_the_current_area)
            return
        }

        P2PMessageActivity.start(this, info.uid.toString(), null, null)
    }

    private var binding: ActivityUserInfoBinding? = null
    /**
     * Starts empty; renderUserInfo replaces its data each time a profile arrives.
     */
    private val photoAdapter = PhotoListAdapter(ArrayList(), true)

    private fun bindListeners() {
        toolBar.setOnRightBtnClickListener { onToolbarRightClick(it) }
        appBarLayout.addOnOffsetChangedListener(appBarOffsetListener)

        sendMsgButton.setOnClickListener { onSendMessageClick(it) }
        giveGiftLayout.setOnClickListener { onGiveGiftClick(it) }
    }

    /**
     * The same toolbar button leads to different menus depending on whether the page is the
     * viewer's own.
     */
    private fun onToolbarRightClick(view: android.view.View) {
        if (mvpPresenter.isMySelf(userId)) {
            showSelfActionSheet()
        } else {
            showOtherActionSheet()
        }
    }

    /**
     * The button has two roles. For a liked user it opens a chat; otherwise it sends a like
     * request, and refreshThumbSupStatus switches the label once the like is confirmed.
     */
    private fun onSendMessageClick(view: android.view.View) {
        userInfo?.let { info ->
            if (info.isLike) {
                NimUIKit.startP2PSession(this, info.uid.toString(), info.nick)
            } else {
                requestLike()
            }
        }
    }

    private fun requestLike() {
        mvpPresenter.likeUser(userId)
    }

    /**
     * The dialog shows the join-friend gift image, and confirming sends that gift's id to this
     * user through the presenter.
     */
    private fun onGiveGiftClick(view: android.view.View) {
        userInfo?.let { info ->
            val dialog = GiveGiftDialog.newInstance(info.joinFriendGift.giftUrl)
            dialog.setOnSingleBtnClickListener(object : SingleBtnClickListener<Any> {
                override fun onBtnClick() {
                    mvpPresenter.sendGift(info.joinFriendGift.giftId, info.uid)
                }
            })
            showDialog(dialog)
        }
    }

    /**
     * After the binding is inflated, the banner and indicator are wired so that banner scroll
     * progress drives the indicator's highlight.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserInfoBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        binding!!.photoBanner.setAdapter(photoAdapter)
        // The highlighted dot and the plain dots are built by separate delegates, with the same
        // size but different backgrounds.
        binding!!.photoIndicator.setHighlighterViewDelegate { _ ->
            val view = View(this)
            view.layoutParams = FrameLayout.LayoutParams(Dimens.marginSmall, Dimens.marginSmall)
            view.setBackgroundResource(R.drawable.selected_background)
            view
        }
        binding!!.photoIndicator.setUnselectedViewDelegate { _ ->
            val view = View(this)
            view.layoutParams = LinearLayout.LayoutParams(Dimens.marginSmall, Dimens.marginSmall)
            view.setBackgroundResource(R.drawable.normal_background)
            view
        }
        binding!!.photoBanner.setOnIndicatorProgress { selectedPosition, progress ->
            binding!!.photoIndicator.updateProgress(selectedPosition, progress)
        }

        // Both page events are logged on every creation, including recreation after a
        // configuration change.
        AnalyticsTracker.onEvent("page_show_personal_information")
        AnalyticsTracker.onEvent("click_personal_information")

        // The order matters: read the extras, build the views, request the data, then attach the
        // listeners that use the lateinit views.
        readIntentExtras(intent)
        initViews()
        loadUserData()
        bindListeners()
    }

    /**
     * Sends the opposite of the current follow state. userInfo must be non-null here, because the
     * follow button only gets its listener after a profile is stored.
     */
    private fun toggleAttention() {
        val uid = userInfo!!.uid
        val currentlyAttention = userInfo?.isAttention == true
        userAttentionModel.updateAttention(uid, !currentlyAttention, object : HttpRequestCallBack<Any>() {
            // On failure only a log entry is written, so the button keeps its old state.
            override fun onFailure(code: Int, msg: String?) {
                LogUtils2.e(msg)
            }

            // Flips the local flag instead of reading the response, then redraws the button and
            // saves the profile through IUserCore so other screens see the change.
            override fun onSuccess(message: String?, response: Any?) {
                userInfo?.let { info ->
                    info.setAttention(!info.isAttention)
                }
                setAttentionUi(userInfo?.isAttention == true)
                val userCore = CoreManager.getCore(IUserCore::class.java)
                userCore.saveUserInfo(userInfo)
            }
        })
    }

    /**
     * 更新用户界面
     */
    private fun renderUserInfo(userInfo: UserInfo?) {
        // If there are no private photos, the banner falls back to PhotoItem.fromUserInfo(info);
        // otherwise it shows the private photo list.
        userInfo?.let { info ->
            val items: List<PhotoItem>? = if (info.privatePhoto.isNullOrEmpty()) {
                PhotoItem.fromUserInfo(info)
            } else {
                info.privatePhoto?.let { PhotoItem.fromPhotos(it) }
            }

            photoAdapter.setData(items)

            // The indicator count is read from the banner after setData, so it matches the new
            // photo list.
            binding!!.photoIndicator.setIndicatorCount(binding!!.photoBanner.indicatorCount)
            binding!!.userTagsView.setTags(UserTagsWidget.from(info))
            binding!!.tvVisitors.text = getString(R.string.s_1330_todays_visitor_, info.visitors.toString())
            binding!!.userSummaryView.bind(this, UserSummaryInfo.from(info), info)
            binding!!.userSummaryView.setDelegate(this)

            sendMsgButton.text = getString(if (info.isLike) R.string.s_send_message else R.string.s_like)

            // The room listeners are bound again on every render, so they always get the latest
            // profile.
            binding!!.layoutUserRoom.setOnClickListener { onOpenRoomClick(info, it) }
            binding!!.layoutInRoom.setOnClickListener { onJoinRoomClick(info, it) }
        }
    }

    /**
     * Leaves any current room without a full exit, but only when the viewer's profile is loaded,
     * and then opens this user's own room.
     */
    private fun onOpenRoomClick(info: UserInfo, view: android.view.View) {
        if (mvpPresenter.currentUserInfo != null) {
            mvpPresenter.exitFrameRoom(false)
        }
        RoomNavigator.openUserRoom(this, info, null)
    }

    /**
     * Joins the room the user is in now. For a Middle East country code, type 3 replaces the
     * room's own type.
     */
    private fun onJoinRoomClick(info: UserInfo, view: android.view.View) {
        val liveInfo = info.inRoom
        if (liveInfo != null) {
            if (UserInfoUtils.userIsMiddleEast(info.country)) {
                RoomNavigator.enterRoom(this, liveInfo.uid, 3)
            } else {
                RoomNavigator.enterRoom(this, liveInfo.uid, liveInfo.type)
            }
        } else {
            toast(R.string.the_user_is_not_in_the_voice_room)
        }
    }

    /**
     * Both labels come from the current flags, so each entry offers to block or to lift the
     * matching account or device block.
     */
    private fun showBlockOptions() {
        userInfo?.let { info ->
            val options = ArrayList<DialogItem>()
            val blockText = if (info.isBlock) R.string.user_un_block else R.string.user_block_account
            options.add(MenuItemFactory.createItem(getString(blockText)) { onBlockOptionClick(info) })

            val deviceBlockText = getString(if (info.deviceBlock) R.string.user_un_block_device else R.string.user_block_device)
            options.add(MenuItemFactory.createItem(deviceBlockText) { onDeviceBlockClick(info) })

            dialogManager.showCommonPopupDialog(options, getString(R.string.s_cancel))
        }
    }

    /**
     * Either direction asks for confirmation first. The presenter is called only on OK, with the
     * uid as a string.
     */
    private fun toggleBlacklist() {
        if (mvpPresenter.isInBlackList2(userId.toString())) {
            dialogManager.showOkCancelDialog(
                getString(R.string.s_want_cancel_add_to_blacklist),
                true,
                object : DialogManager.OkCancelListener {
                    override fun onOk() {
                        mvpPresenter.removeFromBlackList2(userId.toString())
                    }
                },
            )
        } else {
            dialogManager.showOkCancelDialog(
                getString(R.string.s_after_added_to_blacklist),
                true,
                object : DialogManager.OkCancelListener {
                    override fun onOk() {
                        mvpPresenter.addToBlackList2(userId.toString())
                    }
                },
            )
        }
    }

    /**
     * Called through the core client bus. It ignores other users' updates and any update that
     * arrives before onCreate has inflated the binding, because renderUserInfo uses binding!!.
     */
    @CoreClient(
        coreClientClass = IUserClient::class,
    )
    fun onCurrentUserInfoUpdate(info: UserInfo) {
        if (info.uid == userId && binding != null) {
            userInfo = info
            renderUserInfo(info)
        }
    }

    @CoreClient(
        coreClientClass = IUserClient::class
    )
    /**
     * Also binds the message listener, which initViews never does, so chatting from the bottom bar
     * only works after this callback has run for this uid.
     */
    fun onRequestUserInfo(info: UserInfo) {
        if (info.uid == userId) {
            userInfo = info
            binding?.let { binding ->
                if (mvpPresenter.isMySelf(info.uid)) {
                    binding.bottomBar.visibility = android.view.View.GONE
                } else {
                    binding.bottomBar.visibility = android.view.View.VISIBLE
                    binding.layoutAttention.setOnClickListener { onAttentionButtonClick(it) }
                    binding.layoutMessage.setOnClickListener { onMessageClick(info, it) }
                }
                setAttentionUi(info.isAttention)
            }
        }
    }

    /**
     * Marks the profile as liked and relabels the button, so the next tap opens a chat instead of
     * liking again.
     */
    override fun refreshThumbSupStatus() {
        userInfo?.setIsLike(1)
        sendMsgButton.text = getString(R.string.s_send_message)
    }

    /**
     * Chooses the bottom control. Friends and old friends get the message button (hidden on one's
     * own page). Everyone else gets the gift entry if the page was opened from a room or the user
     * has the same gender, and the message button otherwise.
     */
    override fun showGiveDialog(info: FriendStateInfo?) {
        info?.let {
            if (it.status == FriendStateInfo.STATUS_FRIEND || it.status == FriendStateInfo.STATUS_OLD_FRIEND) {
                sendMsgButton.visibility = if (mvpPresenter.isMySelf(userId.toString())) android.view.View.GONE else android.view.View.VISIBLE
                giveGiftLayout.visibility = android.view.View.GONE
            } else {
                if (startRoomFlag) {
                    showGiftEntry()
                } else if (mvpPresenter.isSameGender(userInfo!!.gender)) {
                    showGiftEntry()
                } else {
                    sendMsgButton.visibility = if (mvpPresenter.isMySelf(userId.toString())) android.view.View.GONE else android.view.View.VISIBLE
                    giveGiftLayout.visibility = android.view.View.GONE
                }
            }
        }
    }

    /**
     * A sent gift makes the user a friend, so the gift entry is hidden and the message button is
     * shown. A like request is sent and friend-list clients are told to refresh their recent list.
     */
    override fun showGiveGiftSuccess() {
        giveGiftLayout.visibility = android.view.View.GONE
        toast(getString(R.string.s_successfully_send_gifts_and_add_friends))
        sendMsgButton.text = getString(R.string.s_send_message)
        sendMsgButton.visibility = android.view.View.VISIBLE
        requestLike()
        CoreManager.notifyClients(IFriendListClient::class.java, "onNotifyFriendRecentList")
    }

    /**
     * The presenter asks for this confirmation; only on OK does exitAndJoinRoom leave the current
     * room and enter the target.
     */
    override fun showSwitchRoomDialog(uid: Long, type: Int) {
        dialogManager.showOkCancelDialog(
            getString(R.string.s_jumping_to_the_room_will_exit_from_the_current_room),
            true,
        ) { exitAndJoinRoom(uid, type) }
    }

    /**
     * For this profile the page is redrawn. The friend check runs only for other users, and on
     * one's own page both bottom controls are hidden.
     */
    override fun updateUserInfoUI(info: UserInfo) {
        val uid = info.uid
        if (uid == userId) {
            userInfo = info
            renderUserInfo(info)
            if (!mvpPresenter.isMySelf(userId)) {
                mvpPresenter.checkFriendStatus(userId)
            } else {
                giveGiftLayout.visibility = android.view.View.GONE
                sendMsgButton.visibility = android.view.View.GONE
            }
        }
        // The banned hint follows the isBlock flag of the info passed in.
        blockHintView.visibility = if (info.isBlock) android.view.View.VISIBLE else android.view.View.GONE
    }

    private fun exitAndJoinRoom(roomUid: Long, type: Int) {
        mvpPresenter.exitFrameRoom(false)
        RoomNavigator.enterRoom(this, roomUid, type)
    }

    /**
     * The icon is placed above the text, and both the icon and the label switch with the follow
     * state.
     */
    private fun setAttentionUi(isAttention: Boolean) {
        val icon = ContextCompat.getDrawable(
            this,
            if (isAttention) R.mipmap.icon_guanzhu else R.mipmap.icon_attention,
        )
        binding!!.tvAttention.setCompoundDrawablesWithIntrinsicBounds(
            null,
            icon,
            null,
            null,
        )
        binding!!.tvAttention.text = resources.getString(
            if (isAttention) R.string.room_user_info_followed else R.string.room_user_info_follow,
        )
    }

    /**
     * The request is sent only after the user confirms. Both callers come here only when the
     * block flag of blockType is set, so the message is always the unblock one.
     */
    private fun cancelBlockedOperation(userInfo: UserInfo, @BlockType blockType: Int) {
        dialogManager.showOkCancelDialog(
            getString(R.string.user_un_block_tips, userInfo.nick),
            true,
        ) { cancelBlockRequest(userInfo, blockType) }
    }

    /**
     * On success only the local flag for the chosen type changes (type 2 is the device flag,
     * anything else the account flag), and the server message is shown. The subscription is added
     * to mCompositeDisposable.
     */
    private fun blockUser(userInfo: UserInfo, @BlockType blockType: Int, days: Int) {
        UserService.instance.blockUser(userId, days, blockType)
            .observeOnMainThread(
                { result ->
                    if (blockType == 2) {
                        userInfo.deviceBlock = true
                    } else {
                        userInfo.isBlock = true
                    }
                    toast(result.message)
                },
                { throwable -> toast(throwable.localizedMessage) },
            )
            .addTo(mCompositeDisposable)
    }

    /**
     * The reverse of blockUser: it clears the matching local flag on success and toasts errors.
     */
    private fun cancelBlockRequest(userInfo: UserInfo, blockType: Int) {
        UserService.instance.unblockUser(userInfo.uid, blockType)
            .observeOnMainThread(
                { result ->
                    if (blockType == 2) {
                        userInfo.deviceBlock = false
                    } else {
                        userInfo.isBlock = false
                    }
                    toast(result.message)
                },
                { throwable -> toast(throwable.localizedMessage) },
            )
            .addTo(mCompositeDisposable)
    }

    /**
     * Shows the gift entry only when the profile has a join-friend gift. Otherwise the layout
     * keeps its current visibility.
     */
    private fun showGiftEntry() {
        userInfo?.let { info ->
            val giftInfo = info.joinFriendGift
            if (giftInfo != null) {
                giveGiftLayout.visibility = android.view.View.VISIBLE
                loadPicture(giftImageView, this, giftInfo.gifUrl)
            }
        }
    }

    /**
     * Account blocks use type 1. A blocked user gets the unblock confirmation, and anyone else
     * gets the duration menu.
     */
    private fun onBlockOptionClick(userInfo: UserInfo) {
        if (userInfo.isBlock) {
            cancelBlockedOperation(userInfo, 1)
        } else {
            showBlockDurationMenu(userInfo, 1)
        }
    }

    /**
     * The same choice as onBlockOptionClick, but for device blocks, which use type 2.
     */
    private fun onDeviceBlockClick(userInfo: UserInfo) {
        if (userInfo.deviceBlock) {
            cancelBlockedOperation(userInfo, 2)
        } else {
            showBlockDurationMenu(userInfo, 2)
        }
    }

    /**
     * The three entries are labelled with 1, 3 and 7 days for the given type. Each tap goes to its
     * own option handler, which calls blockUser.
     */
    private fun showBlockDurationMenu(userInfo: UserInfo, @BlockType type: Int) {
        val items = ArrayList<DialogItem>()
        items.add(MenuItemFactory.createItem(getBlockDurationText(type, 1)) { onBlockOption1(userInfo, type) })
        items.add(MenuItemFactory.createItem(getBlockDurationText(type, 3)) { onBlockOption2(userInfo, type) })
        items.add(MenuItemFactory.createItem(getBlockDurationText(type, 7)) { onBlockOption3(userInfo, type) })
        dialogManager.showCommonPopupDialog(items, getString(R.string.s_cancel))
    }

    private fun onBlockOption1(userInfo: UserInfo, type: Int) {
        blockUser(userInfo, type, 1)
    }

    private fun onBlockOption2(userInfo: UserInfo, type: Int) {
        blockUser(userInfo, type, 2)
    }

    private fun onBlockOption3(userInfo: UserInfo, type: Int) {
        blockUser(userInfo, type, 3)
    }

    /**
     * Nothing happens without lover data. On confirm, a progress dialog is shown before the
     * presenter sends the unlock request.
     */
    private fun showLoversUnlockDialog(lovers: LoversInfo?) {
        lovers?.let {
            val dialog = UnlockLovesBindDialog.newInstance(it.avatar, it.nick, it.gender)
            dialog.setOnSingleBtnClickListener(object : SingleBtnClickListener<Any> {
                override fun onBtnClick() {
                    dialogManager.showProgressDialog()
                    mvpPresenter.unlockLoves(userId)
                }
            })
            showDialog(dialog)
        }
    }

    /**
     * Only the cached profile's lover-release field is changed; no view is redrawn here.
     */
    override fun setupUnlockLoves() {
        userInfo?.setLoverRelease(2)
    }

    companion object {

        private const val EXTRA_USER_ID = "USER_ID"
        private const val EXTRA_IS_START_ROOM = "IS_START_ROOM"

        /**
         * Opens the profile with the room flag left false, so showGiveDialog will not offer the
         * gift entry just because of the entry point.
         */
        @JvmStatic
        fun start(context: Context, uid: Long) {
            val intent = Intent(context, UserInfoActivity::class.java)
            intent.putExtra(EXTRA_USER_ID, uid)
            context.startActivity(intent)
        }

        /**
         * Start from the voice room.
         */
        @JvmStatic
        fun startFromRoom(context: Context, userId: Long, isStartupFromRoom: Boolean) {
            val intent = Intent(context, UserInfoActivity::class.java)
            intent.putExtra(EXTRA_USER_ID, userId)
            intent.putExtra(EXTRA_IS_START_ROOM, isStartupFromRoom)
            context.startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // Autoplay starts in onResume and is stopped in onPause.
        binding!!.photoBanner.startAutoPlay()
    }

    override fun onPause() {
        super.onPause()
        binding!!.photoBanner.stopAutoPlay()
    }

    /**
     * The listener is removed before the field is cleared, because removal needs the same instance
     * that was added.
     */
    override fun onDestroy() {
        appBarLayout.removeOnOffsetChangedListener(appBarOffsetListener)
        appBarOffsetListener = null
        containerListener = null
        super.onDestroy()
    }

    /**
     * Type 8 rooms that the viewer does not own get an apply-to-mic dialog instead of being
     * entered. All other rooms go through the presenter's switch check with an analytics tag.
     */
    override fun onRoomClick(roomInfo: LiveRoomInfo) {
        if (roomInfo.type == 8 && !mvpPresenter.isMySelf(roomInfo.uid.toString())) {
            val dialog = ExclusiveApplyUpMicroDialog.newInstance()
            dialog.setOnSingleBtnClickListener(object : SingleBtnClickListener<Any> {
                override fun onBtnClick() {
                    mvpPresenter.applyExclusiveUpMicro(roomInfo.roomId)
                }
            })
            showDialog(dialog)
            return
        }

        mvpPresenter.checkCanSwitchRoom(this, roomInfo.uid, roomInfo.type, "find_him_detail_enter_room_click")
    }

    /**
     * Registers this activity as the dialog's delegate, so choices come back through its listener
     * methods.
     */
    override fun showPersonalityLabelDialog(uiModel: UiModel) {
        val dialog = PersonalityLabelBottomDialog(
            PersonalityLabelDialogConfig.create(false, true),
            this,
        )
        dialog.setDelegate(this)
        dialog.show()
    }

    /**
     * The dialog shows the summary item's title, icon, subtitle and extra value.
     */
    override fun showRelationDialog(uiModel: UiModel) {
        RelationDialog(this, RelationDialogInfo.create(uiModel.title(), uiModel.iconUrl(), uiModel.subTitle(), uiModel.extra())).show()
    }

    /**
     * Does nothing but log when both lists are empty. Otherwise only the non-empty lists are set;
     * for example, interests ["a"] and no features give a label object with interests only. It is
     * stored as JSON in the signature field and sent to the server.
     */
    override fun saveUserLabels(
        labelInterests: List<String>,
        labelFeatures: List<String>,
        isUpload: Boolean,
        cacheUserInfo: UserInfo,
    ) {
        if (CollectionUtils.isNotEmpty(labelInterests) || CollectionUtils.isNotEmpty(labelFeatures)) {
            val labelInfo = UserLabelInfo()

            if (CollectionUtils.isNotEmpty(labelInterests)) {
                labelInfo.setUserInterest(labelInterests)
            }

            if (CollectionUtils.isNotEmpty(labelFeatures)) {
                labelInfo.setUserFeatures(labelFeatures)
            }

            val labelsJson = LabelListParser.toJson(labelInfo)
            cacheUserInfo.setSignature(labelsJson)

            updateUserInfoRemote(cacheUserInfo)
        } else {
            LogUtils2.d(R.string.s_no_tags_selected)
        }
    }

    /**
     * On success the returned profile is passed to updateUserInfo. On failure the core is asked to
     * refresh the stored profile and the error is logged.
     */
    private fun updateUserInfoRemote(cacheUserInfo: UserInfo) {
        UserMvpModel().updateUserInfo(cacheUserInfo, object : RequestCallback<UserInfo>() {
            override fun onSuccess(data: UserInfo?) {
                updateUserInfo(data)
            }

            override fun onFail(errno: Int, error: String?) {
                CoreManager.getCore(IUserCore::class.java).requestUpdateUserInfo(userInfo)
                LogUtils2.e(BasicConfig.getString(R.string.s_save_failed) + error)
            }
        })
    }

    /**
     * The profile shown on this page. It starts as the cached copy from readIntentExtras, is
     * replaced by each matching update callback, and stays null until one of them provides it.
     */
    private var userInfo: UserInfo? = null
}
