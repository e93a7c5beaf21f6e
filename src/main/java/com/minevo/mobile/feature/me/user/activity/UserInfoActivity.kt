/*
 * Shows one user's profile page: a photo banner, a header and summary, a collapsing toolbar, and a
 * two-page pager holding a profile fragment and a moments list, with follow, message, gift,
 * room-entry and moderation actions. onCreate reads the target user id from the intent, takes any
 * cached UserInfo from the presenter, builds the views, and then asks the presenter to load fresh
 * data. That data comes back through updateUserInfoUI, which stores it in userInfo and rebinds the
 * screen. Menus, click handlers and block callbacks all read userInfo and change its flags in
 * place. Presenter callbacks such as showGiveDialog, refreshThumbSupStatus and the blacklist
 * results then switch the bottom message and gift buttons.
 */
package com.minevo.mobile.feature.me.user.activity

import analytics.EventTracker
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.net.callback.DataCallBack
import util.CollectionUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ConvertUtils
import com.google.android.material.appbar.AppBarLayout
import com.qualerix.androidx.widget.AppToolBar
import com.qualerix.androidx.widget.DrawableTextView
import com.netease.nim.uikit.NimUIKit
import com.netease.nim.uikit.session.activity.P2PMessageActivity
import com.pelridor.erban.databinding.ActivityUserInfoBinding
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.erban.libcommon.base.fragment.SingleBtnClickListener
import com.pelridor.xchat_core.bean.BlockType
import com.pelridor.xchat_core.bean.FriendStateInfo
import com.pelridor.xchat_core.bean.LiveRoomInfo
import com.pelridor.xchat_core.bean.TabInfo
import com.pelridor.xchat_core.bean.UserInfo
import com.pelridor.xchat_core.bean.UserLabelInfo
import com.pelridor.xchat_core.components.getUserActionService
import com.pelridor.xchat_core.components.user.IUserClient
import com.pelridor.xchat_core.components.user.IUserCore
import com.pelridor.xchat_core.net.RxNet
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack
import com.pelridor.xchat_core.repository.UserAttentionModel
import com.pelridor.xchat_core.repository.UserMvpModel
import com.pelridor.xchat_core.utils.UserInfoUtils
import com.pelridor.xchat_core.utils.loadPicture
import com.pelridor.xchat_framework.coremanager.CoreClient
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseMvpActivity
import com.minevo.mobile.data.service.UserService
import com.minevo.mobile.extend.getResColor
import com.minevo.mobile.feature.dynamic.fragment.DynamicListFragment
import com.minevo.mobile.feature.dynamic.widget.ContainerRelativeLayout
import com.minevo.mobile.ui.dialog.ExclusiveApplyUpMicroDialog
import com.minevo.mobile.feature.me.MinePresenter
import com.minevo.mobile.feature.me.dialog.GiveGiftDialog
import com.minevo.mobile.feature.me.user.activity.userinfo.dialog.personalitylabel.PersonalityLabelBottomDialog
import com.minevo.mobile.feature.me.user.activity.userinfo.dialog.personalitylabel.PersonalityLabelBottomDialogDelegate
import com.minevo.mobile.feature.me.user.activity.userinfo.dialog.personalitylabel.PersonalityLabelPreloadModel
import com.minevo.mobile.feature.me.user.dialog.BannedReasonFillingDialog
import com.minevo.mobile.feature.me.user.dialog.PersonalityTagsOfUserDialog
import com.minevo.mobile.feature.me.user.dialog.PersonalityTagsOfUserPreloadModel
import com.minevo.mobile.feature.me.user.fragment.UserInfoFragment
import com.minevo.mobile.feature.me.user.widget.RoomInfoCallback
import com.minevo.mobile.feature.me.user.widget.UserInfoHeaderUIModel
import com.minevo.mobile.feature.widget.effect.EffectPlayerListener
import com.minevo.mobile.feature.widget.magicindicator.TabTitleAdapter
import com.minevo.mobile.feature.widget.magicindicator.ViewPagerIndicatorHelper
import com.minevo.mobile.room.audio.pk.dialog.AppCommonDialog
import com.minevo.mobile.room.avroom.other.RoomLauncher
import com.minevo.mobile.room.avroom.other.RoomMemberActions
import com.minevo.mobile.room.avroom.other.TextItemFactory
import com.minevo.mobile.utils.Dimens
import com.minevo.mobile.utils.UIHelper
import com.minevo.mobile.utils.observeOnMainThread
import com.minevo.mobile.view.PersonalityTagsRenderer
import com.minevo.mobile.view.PersonalityTagsUIModel
import com.minevo.mobile.view.usersummaryinfo.UserSummaryInfoUIModel
import app.core.RecentContactClient
import userinfo.gallery.GalleryBannerAdapter
import userinfo.gallery.GalleryBannerItem
import io.reactivex.rxkotlin.addTo
import kotlinx.coroutines.launch
import app.helper.label.UserLabelUtils
import dialog.TextItem
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.MagicIndicator
import app.user.UserInfoView
import app.tabs.TabInfoAdapter
import com.blankj.utilcode.util.ColorUtils
import app.storage.ToastUtils2

/**
 * 用户信息界面
 */
@CreatePresenter(MinePresenter::class)
class UserInfoActivity : BaseMvpActivity<UserInfoView, MinePresenter>(),
    UserInfoView,
    PersonalityTagsRenderer, PersonalityLabelBottomDialogDelegate, RoomInfoCallback {

    // Fields
    private var binding: ActivityUserInfoBinding? = null
    /**
     * The lateinit views below are assigned only in initViews, so any code that touches them must
     * run after initViews in onCreate, or it throws UninitializedPropertyAccessException.
     */
    private lateinit var sendMsgButton: DrawableTextView
    private lateinit var appBarLayout: AppBarLayout
    private lateinit var toolBar: AppToolBar
    private lateinit var blockHint: TextView
    private lateinit var giveGiftLayout: RelativeLayout
    private lateinit var giftImage: ImageView

    private lateinit var viewPager: ViewPager2
    private lateinit var magicIndicator: MagicIndicator
    /**
     * Target user id taken from the USER_ID extra; it stays 0 when the extra is missing.
     */
    private var userId: Long = 0
    /**
     * Latest known profile of the target user. It starts as the presenter's cached copy and is
     * replaced whenever updateUserInfoUI or onCurrentUserInfoUpdate receives data for the same
     * uid.
     */
    private var userInfo: UserInfo? = null
    /**
     * Set from the IS_START_ROOM extra. When true and the two users are not friends,
     * showGiveDialog shows the gift layout without checking gender.
     */
    private var startedFromRoom = false

    /**
     * Initial pixel value only; initViews overwrites it with 130dp in pixels before the offset
     * listener is attached, so this number never reaches the alpha calculation.
     */
    private var collapseHeight: Int = 416

    /**
     * Both launchers put the user id under USER_ID. startFromRoom also sets IS_START_ROOM, which
     * handleIntent reads back with false as the default.
     */
    companion object {
        @JvmStatic
        fun start(context: Context, userId: Long) {
            val intent = Intent(context, UserInfoActivity::class.java)
            intent.putExtra("USER_ID", userId)
            context.startActivity(intent)
        }

        /**
         * @param isStartupFromRoom 是否从房间进入
         */
        @JvmStatic
        fun startFromRoom(context: Context, userId: Long, isStartupFromRoom: Boolean) {
            val intent = Intent(context, UserInfoActivity::class.java)
            intent.putExtra("USER_ID", userId)
            intent.putExtra("IS_START_ROOM", isStartupFromRoom)
            context.startActivity(intent)
        }
    }

    /**
     * Shared by both swipe callbacks, so at most one slide animation starts per swipe direction
     * until the opposite swipe resets the flag.
     */
    private var bottomButtonsVisible = true
    /**
     * Created with an empty list and attached to loopViewPager in onCreate; bindUserInfo later
     * replaces its data.
     */
    private val photoAdapter = GalleryBannerAdapter(ArrayList<GalleryBannerItem>(), true)
    /**
     * NONE mode skips locking, which is enough because the model is only reached from UI callbacks
     * on the main thread.
     */
    private val attentionModelLazy: Lazy<UserAttentionModel> = lazy(LazyThreadSafetyMode.NONE) { UserAttentionModel() }

    /**
     * Offers three ban lengths for the chosen block type and reason. The labels show 1, 3 and 7
     * days, while blockUser receives 1, 2 and 3 as its day argument for those items.
     */
    private fun showBlockOptions(userInfo: UserInfo, @BlockType blockType: Int, blockDesc: String) {
        val items = ArrayList<TextItem>()
        items.add(RoomMemberActions.createActionItem(getBlockText(blockType, 1)) {
            blockUser(
                userInfo,
                blockType,
                1,
                blockDesc
            )
        })
        items.add(RoomMemberActions.createActionItem(getBlockText(blockType, 3)) {
            blockUser(
                userInfo,
                blockType,
                2,
                blockDesc
            )
        })
        items.add(RoomMemberActions.createActionItem(getBlockText(blockType, 7)) {
            blockUser(
                userInfo,
                blockType,
                3,
                blockDesc
            )
        })
        // Each item's action captures userInfo, blockType and blockDesc, so the values chosen in
        // the reason dialog flow through unchanged to blockUser.
        getLoadingDialog().showListDialog(items, getString(R.string.s_cancel))
    }

    /**
     * Held in a field so that onDestroy can remove the same listener instance from the
     * AppBarLayout.
     */
    private var offsetListener: AppBarLayout.OnOffsetChangedListener? =
        AppBarLayout.OnOffsetChangedListener { layout, i -> onAppBarOffsetChanged(layout, i) }
    /**
     * Slides the bottom message button or gift layout 300px down on an upward swipe and back on a
     * downward one. Only buttons that are currently VISIBLE move.
     */
    private var showLayoutListener: ContainerRelativeLayout.OnScrollOffsetListener? =
        object : ContainerRelativeLayout.OnScrollOffsetListener {
            // Example: with both buttons visible, sendMsgButton animates first and clears
            // bottomButtonsVisible, so the second check is skipped and giveGiftLayout stays where
            // it is.
            override fun onSwipeUp() {
                if (bottomButtonsVisible) {
                    if (sendMsgButton.visibility == View.VISIBLE) {
                        bottomButtonsVisible = false
                        ObjectAnimator.ofFloat(sendMsgButton, "translationY", 0f, 300f).setDuration(300).start()
                    }
                }
                if (bottomButtonsVisible) {
                    if (giveGiftLayout.visibility == View.VISIBLE) {
                        bottomButtonsVisible = false
                        ObjectAnimator.ofFloat(giveGiftLayout, "translationY", 0f, 300f).setDuration(300).start()
                    }
                }
            }

            // Mirror of onSwipeUp. Whichever visible button is checked first animates back from
            // 300 to 0 and sets the flag, so the other check is skipped.
            override fun onSwipeDown() {
                if (!bottomButtonsVisible) {
                    if (sendMsgButton.visibility == View.VISIBLE) {
                        bottomButtonsVisible = true
                        ObjectAnimator.ofFloat(sendMsgButton, "translationY", 300f, 0f).setDuration(300).start()
                    }
                }
                if (!bottomButtonsVisible) {
                    if (giveGiftLayout.visibility == View.VISIBLE) {
                        bottomButtonsVisible = true
                        ObjectAnimator.ofFloat(giveGiftLayout, "translationY", 300f, 0f).setDuration(300).start()
                    }
                }
            }
        }

    /**
     * Own-profile menu with a single entry that opens the profile editor for userId.
     */
    private fun showSelfMenu() {
        val list = ArrayList<TextItem>()
        list.add(TextItem(getString(R.string.s_edit_profile)) { UIHelper.showUserInfoModifyAct(this, userId) })

        getLoadingDialog().showListDialog(list, getString(R.string.s_cancel))
    }

    /**
     * Builds the menu shown for another user's profile. Entries appear in this order: guild
     * invite, account ban, report, blacklist toggle, with the first two added only when their
     * condition holds.
     */
    private fun showOtherUserMenu() {
        val menuList = ArrayList<TextItem>()
        // The invite entry appears only when the viewed user has no guild. If userInfo is still
        // null, the safe call also yields null, so the entry is shown.
        if (userInfo?.guildInfo == null) {
            menuList.add(RoomMemberActions.createActionItem(getString(R.string.s_invite_to_join_the_tribe)) {
                inviteJoinGuildListItemPressed()
            })
        }

        // The ban entry needs both a user-action service and a logged-in user, and the service
        // must allow the "strategy_ban" operation from the current user on the viewed one.
        getUserActionService()?.let { service ->
            getMvpPresenter().getLoginUserInfo()?.let { currentUser ->
                if (service.canPerformOperation(currentUser, userInfo, "strategy_ban")) {
                    menuList.add(RoomMemberActions.createActionItem(getString(R.string.s_1420_block_account)) { showBlockMenu() })
                }
            }
        }

        // The label is read from the presenter's blacklist state each time the menu opens, so it
        // matches what toggleBlacklistDialog will do when tapped.
        val string =
            if (!getMvpPresenter().isInBlackList2(userId.toString())) getString(R.string.s_1420_add_into_blacklist) else getString(
                R.string.s_removed_from_blacklist
            )
        val simpleItem = RoomMemberActions.createSimpleItem(string) { toggleBlacklistDialog() }
        val reportItem = RoomMemberActions.createReportItem(this, getString(R.string.s_report), 1, userId)
        // The report item is added before the blacklist item even though the blacklist item is
        // created first; list order decides the menu order.
        menuList.add(reportItem)
        menuList.add(simpleItem)
        getLoadingDialog().showListDialog(menuList, getString(R.string.s_cancel))
    }

    /**
     * Throws if called before onCreate inflates the binding.
     */
    private fun getBinding() = binding!!

    /**
     * Maps the block type to a label for the given day count: 1 uses the account string, 2 the
     * device string, and any other value the behaviour string.
     */
    private fun getBlockText(@BlockType blockType: Int, day: Int): String {
        return when (blockType) {
            1 -> getString(R.string.user_block_day, "$day")
            2 -> resources.getString(R.string.user_block_device_day, "$day")
            else -> resources.getString(R.string.user_block_behavior_day, "$day")
        }
    }

    /**
     * The ids -1 and -2 are passed to TabInfo; the pager's createFragment maps position 0 and 1 to
     * the matching pages.
     */
    private fun buildTabs(): List<TabInfo> {
        val tabs: MutableList<TabInfo> = ArrayList()
        tabs.add(TabInfo(-1, getString(R.string.s_data)))
        tabs.add(TabInfo(-2, getString(R.string.s_moment)))
        return tabs
    }

    private fun getAttentionModel(): UserAttentionModel {
        return attentionModelLazy.value
    }

    /**
     * Sends the current uid, the target userId and opType to hideDynamicByUser. Success and
     * completion do nothing; an error shows its message as a toast. The subscription is added to
     * mCompositeDisposable.
     */
    private fun hideUserDynamic(opType: Int) {
        val uid = getMvpPresenter().getCurrentUid()
        val single = RxNet.get().serverApi.hideDynamicByUser(uid = uid, optType = opType, targetUid = userId)
        single.observeOnMainThread(
            { },
            { toast(it.localizedMessage) },
            { })
            .addTo(mCompositeDisposable)
    }

    /**
     * Connects the tab strip and the pager in both directions: tapping a tab calls selectTab, and
     * ViewPagerIndicatorHelper binds pager changes back to the indicator.
     */
    private fun setupViewPager() {
        val tabAdapter: TabTitleAdapter = TabInfoAdapter(buildTabs())
        tabAdapter.setTextSize(20)
        tabAdapter.setOnItemSelectListener(this::selectTab)
        val navigator = CommonNavigator(this)
        navigator.adapter = tabAdapter
        magicIndicator.navigator = navigator

        // With only two pages, a limit of 2 keeps both pages alive instead of recreating them
        // while swiping.
        viewPager.offscreenPageLimit = 2

        // getItemCount must stay at 2 to match the two tabs from buildTabs; any position other
        // than 0 gets the moments list.
        val adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                return if (position == 0) {
                    UserInfoFragment.newInstance(userId)
                } else {
                    DynamicListFragment.newInstance(2, userId)
                }
            }

            override fun getItemCount(): Int {
                return 2
            }
        }
        viewPager.adapter = adapter
        ViewPagerIndicatorHelper.bind(magicIndicator, viewPager)
    }

    private fun selectTab(i: Int) {
        viewPager.currentItem = i
    }

    /**
     * A null intent leaves userId, userInfo and startedFromRoom at their defaults.
     */
    private fun handleIntent(intent: Intent?) {
        intent?.let {
            userId = it.getLongExtra("USER_ID", 0)
            // The cached lookup is skipped for ids of 0 or below, so initViews then finds userInfo
            // null and leaves the follow and menu setup to updateUserInfoUI.
            if (userId > 0) {
                userInfo = getMvpPresenter()?.getUserInfo(userId)
            }
            startedFromRoom = it.getBooleanExtra("IS_START_ROOM", false)
        }
    }

    /**
     * 处理滑动偏移量
     */
    private fun onAppBarOffsetChanged(layout: AppBarLayout, i: Int) {
        // AppBarLayout reports 0 when fully expanded and negative values as it collapses, so
        // negating the offset gives the collapsed distance in pixels.
        val distance = -i
        // Past collapseHeight the toolbar keeps its last state, which stops alpha from going above
        // 1.
        if (distance > collapseHeight) {
            return
        }
        // Example: with collapseHeight 390px, an offset of -195 gives distance 195 and alpha 0.5.
        // That falls in the second branch below, so the nick is shown with black title and dark
        // icons.
        val alpha = distance / collapseHeight.toFloat()
        toolBar.setBackgroundColor(ColorUtils.setAlphaComponent(android.graphics.Color.WHITE, alpha))
        // Below 0.5 the toolbar sits on the photo banner, so the title stays empty and white icons
        // are used; from 0.5 upward the background is mostly white, so black text and icons are
        // used.
        val title = if (alpha >= 0f && alpha < 0.5f) {
            ""
        } else {
            userInfo?.nick
        }
        toolBar.setTitle(title)
        toolBar.setLeftImgRes(if (alpha >= 0f && alpha < 0.5f) R.drawable.bitmap_ic_back_white_dialog else R.drawable.bitmap_ic_back_black_dialog)
        toolBar.setRightBtnImage(if (alpha >= 0f && alpha < 0.5f) R.mipmap.user_info_menu_white else R.mipmap.ic_user_info_menu_black)
        if (alpha >= 0f && alpha < 0.5f) {
            toolBar.setTitleColor(ContextCompat.getColor(this, R.color.white))
        } else {
            toolBar.setTitleColor(ContextCompat.getColor(this, R.color.black))
        }
    }

    /**
     * 初始化界面
     */
    private fun initViews() {
        // Set before the offset listener is attached in bindListeners, so every alpha value is
        // computed against this height.
        collapseHeight = ConvertUtils.dp2px(130f)
        magicIndicator = findViewById(R.id.magic_indicator)
        sendMsgButton = findViewById(R.id.dt_send_msg)
        appBarLayout = findViewById(R.id.abl_home_head)
        viewPager = findViewById(R.id.vp_home_content)
        blockHint = findViewById(R.id.tv_banned_hint)
        toolBar = findViewById(R.id.toolbar)
        giveGiftLayout = findViewById(R.id.layout_give_gift)
        giftImage = findViewById(R.id.img_give_gift)

        // Runs only when handleIntent found cached info; otherwise updateUserInfoUI sets the same
        // visibility, follow click and attention icon once data arrives.
        userInfo?.let {
            // 是否是自己
            val isSelf = getMvpPresenter().isCurrentUser(it.uid)
            if (isSelf) {
                getBinding().menuContainer.visibility = View.GONE
            } else {
                getBinding().menuContainer.visibility = View.VISIBLE
                getBinding().followContainer.setOnClickListener { toggleAttention() }
            }

            updateAttentionButton(it.isAttention)
        }

        // Sets the toolbar's back action and the initial white menu icon used while the app bar is
        // expanded.
        back(toolBar)
        toolBar.setRightBtnImage(R.mipmap.user_info_menu_white)

        setupViewPager()
    }

    /**
     * 加载用户数据：加载用户信息、记录访问
     */
    private fun loadUserData() {
        // loadUserInfo answers through updateUserInfoUI. The visit is recorded for the same id on
        // every onCreate.
        getMvpPresenter().loadUserInfo(userId)
        getMvpPresenter().recordVisit(userId)
    }

    /**
     * 绑定监听器：批量设置所有 UI 事件监听器
     */
    private fun bindListeners() {
        // Called after initViews because it uses the lateinit views assigned there.
        toolBar.setOnRightBtnClickListener { onRightButtonClick() }
        appBarLayout.addOnOffsetChangedListener(offsetListener)
        sendMsgButton.setOnClickListener { onSendMsgClick() }
        giveGiftLayout.setOnClickListener { onGiveGiftClick() }
    }

    /**
     * 右上角按钮点击事件：根据是否为自己显示不同菜单
     */
    private fun onRightButtonClick() {
        // The same check picks the self menu or the other-user menu each time the button is
        // tapped.
        if (getMvpPresenter().isCurrentUser(userId)) {
            showSelfMenu()
        } else {
            showOtherUserMenu()
        }
    }

    /**
     * 发消息按钮点击：已点赞则直接发消息，否则发起点赞
     */
    private fun onSendMsgClick() {
        // Does nothing until userInfo is known. A user already liked opens a chat session by uid
        // and nick; otherwise a thumb-up is sent, and refreshThumbSupStatus later changes the
        // button text.
        val info = userInfo ?: return
        if (info.isLike) {
            NimUIKit.startP2PSession(this, info.uid.toString(), info.nick)
        } else {
            // 加好友
            addFriendRequest()
        }
    }

    /**
     * 赠送礼物按钮点击：显示礼物弹窗
     */
    private fun onGiveGiftClick() {
        // Does nothing until userInfo is known. Confirming the dialog asks the presenter to send
        // joinFriendGift to the viewed uid, and success comes back through showGiveGiftSuccess.
        val info = userInfo ?: return
        GiveGiftDialog.newInstance(info.joinFriendGift.giftUrl)
            .apply {
                setOnSingleBtnClickListener(object : SingleBtnClickListener<Any> {
                    override fun onBtnClick() {
                        this@UserInfoActivity.getMvpPresenter().sendPersonalGift(info.joinFriendGift.giftId, info.uid)
                    }
                })
            }
            .also { this.showDialog(it) }
    }

    /**
     * 关注/取消关注操作
     */
    private fun toggleAttention() {
        // Requests the opposite of the current isAttention state. On success the local flag is
        // flipped, the button is redrawn, and the changed UserInfo is saved through IUserCore.
        getAttentionModel().operatorAttentionUser(
            userInfo!!.uid, userInfo != null && !userInfo!!.isAttention,
            object : HttpRequestCallBack<Any>() {
                override fun onFailure(code: Int, msg: String?) {
                    ToastUtils2.showShortToast(msg)
                }

                override fun onSuccess(message: String?, response: Any?) {
                    // The flag changes only after the server accepts, so a failed request leaves
                    // both the button and the cache unchanged and only shows the error toast.
                    userInfo?.let { info -> info.isAttention = !info.isAttention }
                    updateAttentionButton(userInfo?.isAttention ?: false)
                    CoreManager.getCore(IUserCore::class.java).saveUserInfo(userInfo)
                }
            }
        )
    }

    /**
     * 添加好友请求
     */
    private fun addFriendRequest() {
        // Same call as a like: the presenter's thumbUp for the viewed user.
        getMvpPresenter().thumbUp(userId)
    }

    /**
     * 绑定用户信息到界面：根据有无私有照片决定使用哪种数据源
     */
    private fun bindUserInfo(userInfo: UserInfo) {
        // Private photos fill the banner when there are any; a null or empty list falls back to
        // items built from the UserInfo itself.
        val photos = userInfo.privatePhoto
        val models = if (!photos.isNullOrEmpty()) {
            GalleryBannerItem.Factory.fromPhotos(photos)
        } else {
            GalleryBannerItem.Factory.fromUserInfo(userInfo)
        }
        this.photoAdapter.setData(models)
        // Reads the page count after setData so the dot indicator matches the new banner content.
        getBinding().indicator.setPageCount(getBinding().loopViewPager.indicatorCount)

        // The header and summary views each get a model built from the same UserInfo.
        getBinding().userInfoHeaderView.bindUiModel(UserInfoHeaderUIModel.fromUserInfo(userInfo))

        getBinding().tvTodayVisit.text = getString(R.string.s_1330_todays_visitor_, userInfo.visitors.toString())
        getBinding().userSummaryInfoView.bind(
            lifecycle,
            lifecycleScope,
            this,
            UserSummaryInfoUIModel.fromUserInfo(userInfo),
            userInfo
        )

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
            }
        }

        // Makes this activity the summary view's delegate, so its tag actions arrive at renderTags
        // and updateTags.
        getBinding().userSummaryInfoView.delegate = this
        sendMsgButton.text = getString(if (userInfo.isLike) R.string.s_send_message else R.string.s_like)

        // The click listeners capture this UserInfo instance, so they are set again on every bind
        // to follow the latest data.
        getBinding().roomContainer.setOnClickListener { onInfoViewClick(userInfo) }
        getBinding().findContainer.setOnClickListener { onGiftRoomClick(userInfo) }
    }

    private fun onInfoViewClick(info: UserInfo) {
        // Leaves any current room first, but only when a user is logged in, then opens the viewed
        // user's own room.
        if (getMvpPresenter().getLoginUserInfo() != null) {
            getMvpPresenter().exitCurrentRoom(false)
        }
        RoomLauncher.enterOwnRoom(this@UserInfoActivity, info, null)
    }

    private fun onGiftRoomClick(info: UserInfo) {
        // Users with traceRotection 1 and vipId above 5 cannot be followed into a room; a centred
        // failure toast is shown instead. Example: vipId 6 is blocked, vipId 5 is not.
        if (info.traceRotection == 1 && info.vipId > 5) {
            ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show(R.string.s_1620_failed)
            return
        }
        val inRoom = info.inRoom
        if (inRoom != null) {
            // For users whose country counts as Middle East the room is opened with type 3
            // whatever inRoom.type says; everyone else uses the room's own type.
            if (UserInfoUtils.userIsMiddleEast(info.country)) {
                RoomLauncher.openRoom(this@UserInfoActivity, inRoom.uid, 3)
            } else {
                RoomLauncher.openRoom(
                    this@UserInfoActivity,
                    inRoom.uid,
                    inRoom.type
                )
            }
        } else {
            toast(R.string.the_user_is_not_in_the_voice_room)
        }
    }

    /**
     * 邀请加入公会
     */
    private fun inviteJoinGuildListItemPressed() {
        // Invites the viewed user id through the presenter.
        getMvpPresenter().inviteAnchor(userId)
    }

    /**
     * First step of banning: the dialog collects a reason, and confirming passes that text to
     * showBlockOptions to choose the duration.
     */
    private fun showBannedReasonDialog(userInfo: UserInfo, @BlockType blockType: Int) {
        val dialog = BannedReasonFillingDialog.newInstance()
        dialog.setConfirmListener { showBlockOptions(userInfo, blockType, it) }
        dialog.show(supportFragmentManager, BannedReasonFillingDialog::class.simpleName)
    }

    private fun toggleBlacklistDialog() {
        // Checks the presenter's blacklist state again when tapped. Removal passes -1 as the
        // position, and the presenter's result arrives in removeBlackListSuccess or
        // addToBlackSuccess.
        if (getMvpPresenter().isInBlackList2(userId.toString())) {
            getLoadingDialog().showConfirmDialog(
                getString(R.string.s_want_cancel_add_to_blacklist),
                true
            ) { getMvpPresenter().removeFromBlackList2(userId.toString(), -1) }
        } else {
            getLoadingDialog().showConfirmDialog(
                getString(R.string.s_after_added_to_blacklist),
                true
            ) { getMvpPresenter().addToBlackList2(userId.toString()) }
        }
    }

    // 赠送礼物相关
    private fun showGiveGiftLayout() {
        // Shows the gift layout and loads its image only when the user has a joinFriendGift;
        // otherwise visibility is left unchanged.
        val info = userInfo ?: return
        val joinFriendGift = info.joinFriendGift
        if (joinFriendGift != null) {
            giveGiftLayout.visibility = View.VISIBLE
            giftImage.loadPicture(this, joinFriendGift.giftUrl, 0, 0)
        }
    }

    /**
     * 保存用户信息
     *
     * @param cacheUserInfo 用户信息
     */
    private fun saveUserInfo2(cacheUserInfo: UserInfo?) {
        // Saves the edited profile. Success hands the returned data to updateUserInfo, and failure
        // asks IUserCore to refresh the current userInfo and shows the error text after the
        // failure message.
        UserMvpModel().updateUserInfo(
            cacheUserInfo,
            object : DataCallBack<UserInfo?>() {
                override fun onSuccess(data: UserInfo?) {
                    updateUserInfo(data)
                }

                override fun onFail(code: Int, error: String?) {
                    CoreManager.getCore(IUserCore::class.java).requestUpdateUserInfo(userInfo)
                    ToastUtils2.showShortToast(BasicConfig.getString(R.string.s_save_failed) + error)
                }
            }
        )
    }

    /**
     * 处理特效点击事件
     */
    private fun onEffectViewClick(view: View) {
        // Tapping the effect stops playback and hides the view, the same end state as onComplete.
        val effectView = getBinding().effectView
        effectView.stop()
        effectView.visibility = View.GONE
    }

    /**
     * 显示封禁菜单
     */
    private fun showBlockMenu() {
        val info = userInfo ?: return
        // 被其他管理员封禁的设备或账号只显示提示
        val deviceBlocked = info.deviceBlock && !info.isDeviceBlockFromMe
        val accountBlocked = info.isBlock && !info.isAccountBlockFromMe
        val list = ArrayList<TextItem>()
        // Someone else's account block shows as a grey item with a red note and no click action;
        // otherwise the item toggles between block and unblock.
        if (accountBlocked) {
            list.add(
                TextItemFactory.create(
                    getString(R.string.s_1420_block_account),
                    getResColor(R.color.color_666666),
                    getString(R.string.s_1590_this_account_has_been_banned_by_another_admin),
                    getResColor(R.color.color_FF2A2A)
                )
            )
        } else {
            val itemName = if (info.isBlock) R.string.user_un_block else R.string.user_block_account
            list.add(RoomMemberActions.createActionItem(getString(itemName)) { onBlockClick(info) })
        }
        // Same rule for the device block, shown as its own menu row.
        if (deviceBlocked) {
            list.add(
                TextItemFactory.create(
                    getString(R.string.user_un_block_device),
                    getResColor(R.color.color_666666),
                    getString(R.string.s_1590_this_device_has_been_banned_by_another_admin),
                    getResColor(R.color.color_FF2A2A)
                )
            )
        } else {
            val itemName =
                if (info.deviceBlock) R.string.user_un_block_device else R.string.user_block_device
            list.add(RoomMemberActions.createActionItem(getString(itemName)) { onDeviceBlockClick(info) })
        }
        getLoadingDialog().showListDialog(list, getString(R.string.s_cancel))
    }

    /**
     * 按地区判断是否可以发私信
     */
    private fun onMessageButtonClick(userInfo: UserInfo, info: UserInfo, v: View?) {
        // 发消息
        val loginUserInfo = getMvpPresenter().getLoginUserInfo()
        // Without a logged-in user nothing happens.
        if (loginUserInfo == null) {
            return
        }
        val meEast = loginUserInfo.isTheMiddleEast
        val otherEast = userInfo.isTheMiddleEast
        // Messaging is allowed only when both users are in the Middle East region or both are
        // outside it, which equals testing meEast == otherEast. The first argument decides the
        // region and the second gives the uid; updateUserInfoUI passes the same object twice.
        if ((meEast && otherEast) || (!meEast && !otherEast)) {
            P2PMessageActivity.start(this, info.uid.toString(), null, null)
        } else {
            // 你的私信或者礼物，不能发送给该用户
            toast(R.string.s_1580_you_cannot_send_messages_or_gifts_to_this_user_in_the_current_area)
        }
    }

    /**
     * Block type 1 is the account: an existing block asks to confirm lifting it, a new block
     * starts with the reason dialog.
     */
    private fun onBlockClick(info: UserInfo) {
        // 根据封禁状态显示不同处理
        val block = info.isBlock
        if (block) {
            confirmBlockToggle(info, 1)
        } else {
            showBannedReasonDialog(info, 1)
        }
    }

    /**
     * Called with a 200ms delay from updateUserInfoUI, after the previous svga has been released.
     */
    private fun playEffect(url: String, type: String) {
        getBinding().effectView.playEffect(url, type)
    }

    /**
     * Block type 2 is the device, following the same confirm-or-reason split as onBlockClick.
     */
    private fun onDeviceBlockClick(info: UserInfo) {
        if (info.deviceBlock) {
            confirmBlockToggle(info, 2)
        } else {
            showBannedReasonDialog(info, 2)
        }
    }

    /**
     * Sends the viewed userId, the chosen day value, the type and the reason. On success it marks
     * the local UserInfo as blocked by the current user so the next showBlockMenu offers unblock.
     */
    private fun blockUser(userInfo: UserInfo, @BlockType blockType: Int, day: Int, blockReason: String) {
        UserService.instance.blockUser(userId, day, blockType, blockReason).observeOnMainThread({ data ->
            if (blockType == 2) {
                // Type 2 updates the device flags; any other type updates the account flags.
                userInfo.deviceBlock = true
                userInfo.isDeviceBlockFromMe = true
            } else {
                userInfo.isBlock = true
                userInfo.isAccountBlockFromMe = true
            }
            toast(data.message)
        }, { toast(it.localizedMessage) })
            .addTo(mCompositeDisposable)
    }

    /**
     * The confirmation text includes the user's nick; confirming calls cancelBlocked.
     */
    private fun confirmBlockToggle(userInfo: UserInfo, @BlockType blockType: Int) {
        val tips = getString(R.string.user_un_block_tips, userInfo.nick)
        getLoadingDialog().showConfirmDialog(tips, true) { cancelBlocked(userInfo, blockType) }
    }

    /**
     * Unblocks by the info's uid. Success clears only the matching local flag; the FromMe flag is
     * left as it was.
     */
    private fun cancelBlocked(userInfo: UserInfo, @BlockType blockType: Int) {
        UserService.instance.unblockUser(userInfo.uid, blockType)
            .observeOnMainThread(
                {
                    if (blockType == 2) {
                        userInfo.deviceBlock = false
                    } else {
                        userInfo.isBlock = false
                    }
                    toast(it.message)
                },
                { toast(it.localizedMessage) })
            .addTo(mCompositeDisposable)
    }

    /**
     * Changes both the top drawable and the label between followed and not-followed.
     */
    private fun updateAttentionButton(attention: Boolean) {
        val drawable = ContextCompat.getDrawable(this, if (attention) R.mipmap.icon_guanzhu else R.mipmap.icon_attention)
        getBinding().followTvView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
        getBinding().followTvView.text =
            resources.getString(if (attention) R.string.room_user_info_followed else R.string.room_user_info_follow)
    }

    /**
     * Opens the label-picking bottom sheet; its confirm returns here through onLabelsConfirmed
     * because this activity is the delegate.
     */
    override fun renderTags(uiModel: PersonalityTagsUIModel) {
        val dialog = PersonalityLabelBottomDialog(PersonalityLabelPreloadModel.create(false, true), this)
        dialog.delegate = this
        dialog.show()
    }

    override fun onLabelsConfirmed(
        labelInterests: MutableList<String>, labelFeatures: MutableList<String>, isUpload: Boolean, cacheUserInfo: UserInfo
    ) {
        // Rejects a confirm where both lists are null or empty; one non-empty list is enough.
        if (!CollectionUtils.isNotEmpty(labelInterests) && !CollectionUtils.isNotEmpty(labelFeatures)) {
            ToastUtils2.showShortToastRes(R.string.s_no_tags_selected)
            return
        }

        val userLabelInfo = UserLabelInfo()
        if (CollectionUtils.isNotEmpty(labelInterests)) {
            userLabelInfo.userInterest = labelInterests
        }
        if (CollectionUtils.isNotEmpty(labelFeatures)) {
            userLabelInfo.userFeatures = labelFeatures
        }

        // The chosen labels are encoded into the signature field, and the whole cached UserInfo is
        // then saved through saveUserInfo2.
        cacheUserInfo.signature = UserLabelUtils.encodeLabelInfo(userLabelInfo)
        this@UserInfoActivity.saveUserInfo2(cacheUserInfo)
    }

    /**
     * Opens a dialog listing all of the user's labels, built from the model's id, nickname and
     * self flag.
     */
    override fun updateTags(uiModel: PersonalityTagsUIModel) {
        // 弹框
        PersonalityTagsOfUserDialog(
            this@UserInfoActivity, PersonalityTagsOfUserPreloadModel.create(
                uiModel.allLabelsList, uiModel.userID, uiModel.nickname, uiModel.isMySelf
            )
        ).show()
    }

    /**
     * 黑名单添加成功
     */
    override fun addToBlackSuccess() {
        // After the interface default runs, a dialog offers to also hide this user's moments; its
        // right button calls hideUserDynamic with 1.
        super<UserInfoView>.addToBlackSuccess()
        val dialog = AppCommonDialog.newInstance(
            getString(R.string.s_15110_added_into_blacklist_successfully),
            getString(R.string.s_15110_you_have_successfully_added_this_user_into_the_blacklist),
            true,
            true,
            0,
            getString(R.string.s_15110_block),
            getString(R.string.s_15110_no),
            false,
            0
        )
        dialog.setOnRightClickListener { hideUserDynamic(1) }
        dialog.show(this.supportFragmentManager, "SkipRoomHint")
    }

    override fun onRoomInfo(roomInfo: LiveRoomInfo) {
        // A type 8 room owned by someone else opens the apply-for-mic dialog for that roomId; any
        // other room is entered directly with its uid and type.
        if (roomInfo.getType() == 8 && !getMvpPresenter().isCurrentUid(roomInfo.uid.toString())) {
            ExclusiveApplyUpMicroDialog.newInstance().apply {
                setOnSingleBtnClickListener(object : SingleBtnClickListener<Any> {
                    override fun onBtnClick() {
                        this@UserInfoActivity.getMvpPresenter().applyOnMic(roomInfo.roomId)
                    }
                })
            }.also { this.showDialog(it) }
        } else {
            getMvpPresenter().enterRoom(this@UserInfoActivity, roomInfo.uid, roomInfo.type)
        }
    }

    /**
     * Order matters: the binding must exist before the banner is wired, handleIntent must fill
     * userId and userInfo before initViews builds menus and fragments, and listeners are bound
     * last, once the lateinit views are set.
     */
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserInfoBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // The highlight and unselected delegates build small dot views for the banner indicator,
        // with FrameLayout params for the highlighter and LinearLayout params for the rest.
        getBinding().loopViewPager.setAdapter(photoAdapter)
        getBinding().indicator.setHighlighterViewDelegate {
            val v = View(this@UserInfoActivity)
            v.layoutParams = FrameLayout.LayoutParams(Dimens.marginSmall, Dimens.marginSmall)
            v.setBackgroundResource(R.drawable.selected_background)
            v
        }
        getBinding().indicator.setUnselectedViewDelegate {
            val v = View(this@UserInfoActivity)
            v.layoutParams = LinearLayout.LayoutParams(Dimens.marginSmall, Dimens.marginSmall)
            v.setBackgroundResource(R.drawable.normal_background)
            v
        }
        // Forwards the banner's scroll progress to the dot indicator so the highlight follows the
        // swipe; onDestroy clears this callback.
        getBinding().loopViewPager.setOnIndicatorProgress { current, ratio ->
            getBinding().indicator.setScrollProgress(
                current,
                ratio
            )
        }

        // Both events are logged each time the page is created.
        val tracker = EventTracker
        tracker.logEventWithParams("page_show_personal_information")
        tracker.logEventWithParams("click_personal_information")
        handleIntent(intent)
        initViews()

        loadUserData()
        bindListeners()
    }

    @CoreClient(coreClientClass = IUserClient::class)
    fun onCurrentUserInfoUpdate(info: UserInfo) {
        // Ignores updates for other users and any that arrive before the binding exists.
        if (info.uid == userId && binding != null) {
            userInfo = info
            bindUserInfo(info)
        }
    }

    override fun onDestroy() {
        getBinding().loopViewPager.setOnIndicatorProgress(null)
        // The listener is removed before the field is nulled, so the AppBarLayout drops the same
        // instance that was added.
        appBarLayout.removeOnOffsetChangedListener(offsetListener)
        offsetListener = null
        showLayoutListener = null
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        val effectView = getBinding().effectView
        // Stops a running entrance effect while the page is paused.
        if (effectView.visibility == View.VISIBLE) {
            getBinding().effectView.stop()
        }
        // Paired with startLoop() in onResume(), so the banner does not rotate while paused.
        getBinding().loopViewPager.stopLoop()
    }

    /**
     * Restarts the banner rotation that onPause stopped.
     */
    override fun onResume() {
        super.onResume()
        getBinding().loopViewPager.startLoop()
    }

    /**
     * Marks the user as liked so the next send-button tap opens a chat instead of sending another
     * thumb-up.
     */
    override fun refreshThumbSupStatus() {
        if (userInfo != null) {
            userInfo!!.setIsLike(1)
        }
        sendMsgButton.text = getString(R.string.s_send_message)
    }

    /**
     * After removal from the blacklist, hideUserDynamic is called with 2.
     */
    override fun removeBlackListSuccess(uid: String?, position: Int) {
        super<UserInfoView>.removeBlackListSuccess(uid, position)
        hideUserDynamic(2)
    }

    // UserInfoView
    override fun showGiveDialog(friendStateInfo: FriendStateInfo?) {
        // Friends and old friends see the message button (hidden on one's own profile) and no gift
        // layout.
        if (friendStateInfo == null) {
            return
        }
        if (friendStateInfo.status == FriendStateInfo.STATUS_FRIEND || friendStateInfo.status == FriendStateInfo.STATUS_OLD_FRIEND) {
            if (getMvpPresenter().isCurrentUid(userId.toString())) {
                sendMsgButton.visibility = View.GONE
            } else {
                sendMsgButton.visibility = View.VISIBLE
            }
            giveGiftLayout.visibility = View.GONE
            return
        }

        // Non-friends reached from a room go straight to the gift layout.
        if (startedFromRoom) {
            showGiveGiftLayout()
            return
        }

        // Otherwise a same-gender target gets the gift layout, and a different gender gets the
        // message button instead.
        if (getMvpPresenter().isSameGender(userInfo!!.gender)) {
            showGiveGiftLayout()
        } else {
            sendMsgButton.visibility = if (getMvpPresenter().isCurrentUid(userId.toString())) View.GONE else View.VISIBLE
            giveGiftLayout.visibility = View.GONE
        }
    }

    /**
     * After a successful gift the gift layout is replaced by the message button and a thumb-up is
     * sent.
     */
    override fun showGiveGiftSuccess() {
        giveGiftLayout.visibility = View.GONE
        toast(getString(R.string.s_successfully_send_gifts_and_add_friends))
        sendMsgButton.text = getString(R.string.s_send_message)
        sendMsgButton.visibility = View.VISIBLE
        addFriendRequest()
        // Tells recent-contact listeners to refresh their friend list.
        CoreManager.notifyClients(RecentContactClient::class.java, "onNotifyFriendRecentList")
    }

    /**
     * Profile updates for the viewed uid rebind the page and either check friend status or, on
     * one's own profile, hide both bottom buttons. The car effect and block hint below run for any
     * uid passed in.
     */
    override fun updateUserInfoUI(userInfo: UserInfo) {
        val uid = userInfo.uid
        if (uid == userId) {
            this.userInfo = userInfo
            bindUserInfo(userInfo)
            // checkFriendStatus answers through showGiveDialog, which decides which bottom button
            // to show.
            if (!getMvpPresenter().isCurrentUser(userId)) {
                getMvpPresenter().checkFriendStatus(userId)
            } else {
                giveGiftLayout.visibility = View.GONE
                sendMsgButton.visibility = View.GONE
            }
            // 是否是自己
            if (binding != null) {
                val isSelf = getMvpPresenter().isCurrentUser(userInfo.uid)
                if (isSelf) {
                    getBinding().menuContainer.visibility = View.GONE
                } else {
                    getBinding().menuContainer.visibility = View.VISIBLE
                    getBinding().followContainer.setOnClickListener { toggleAttention() }
                    // The private chat click goes through the region check in
                    // onMessageButtonClick.
                    getBinding().privateChatContainer.setOnClickListener { _ ->
                        onMessageButtonClick(userInfo, userInfo, null)
                    }
                }
                updateAttentionButton(userInfo.isAttention)
            }
        }
        val carUrl = userInfo.carUrl
        val carVapUrl = userInfo.carVapUrl
        // Runs when either car animation URL is present.
        if (!carUrl.isNullOrBlank() || !carVapUrl.isNullOrBlank()) {
            val isVap = !userInfo.carVapUrl.isNullOrBlank()
            // The vap URL wins; otherwise an svga car with a voice is sent as
            // "carUrl,carVoiceUrl", and a silent car sends carUrl alone.
            val url: String? = if (isVap) {
                userInfo.carVapUrl
            } else if (userInfo.isCarHasVoice) {
                userInfo.carUrl + "," + userInfo.carVoiceUrl
            } else {
                userInfo.carUrl
            }
            if (!url.isNullOrBlank()) {
                // The type string tells playEffect which player to use and follows the same
                // vap-first choice.
                val type = if (isVap) "vap" else "svga"
                // Any previous svga is released, and play waits 200ms after the view is made
                // visible.
                getBinding().effectView.releaseSvga()
                getBinding().effectView.visibility = View.VISIBLE
                getBinding().effectView.postDelayed({ this.playEffect(url, type) }, 200)
                getBinding().effectView.setOnClickListener { view -> this.onEffectViewClick(view) }
                // When playback completes, the view hides itself, the same end state as tapping
                // it.
                getBinding().effectView.effectPlayerListener = object : EffectPlayerListener {
                    override fun onComplete() {
                        getBinding().effectView.visibility = View.GONE
                    }

                    override fun onStart() {}
                }
            }
        }

        // The banned hint follows the account block flag of the info passed in.
        blockHint.setVisibility(if (userInfo.isBlock) View.VISIBLE else View.GONE)
    }

}
