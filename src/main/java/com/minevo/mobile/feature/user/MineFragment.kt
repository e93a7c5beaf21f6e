/*
 * Shows the signed-in user's own profile page: it renders a cached user record and wallet summary,
 * sends taps to other screens and dialogs, and runs two SVGA animations only while the page is
 * visible. At view creation the presenter's login user seeds the cache. Each visible resume asks
 * the presenter to reload that user, and the result arrives through updateUserInfoUI or the
 * IUserClient callbacks. When the request for the current uid completes, onRequestUserInfo starts
 * a wallet load, and setupUserWalletBalance uses it only once a user is cached. The live-room
 * button either enters a room directly or asks the presenter for prepare info and continues in
 * onGetPreparePowerResult.
 */
package com.minevo.mobile.feature.user

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.ColorUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.netease.nim.uikit.common.util.sys.ClipboardUtil
import com.pelridor.erban.databinding.FragmentMineBinding
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.BaseUrl
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.bean.LivePrepareInfo
import com.pelridor.xchat_core.bean.UserInfo
import com.pelridor.xchat_core.bean.WalletInfo
import com.pelridor.xchat_core.components.AppSkinUiManager
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.pelridor.xchat_core.components.user.IUserClient
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_core.utils.UserInfoUtils
import com.pelridor.xchat_framework.coremanager.CoreClient
import com.minevo.mobile.R
import com.minevo.mobile.base.fragment.BaseMvpFragment
import com.minevo.mobile.data.service.UserService
import com.minevo.mobile.feature.MainActivity
import com.minevo.mobile.feature.dialog.dailycheckin.DailyCheckInListDialog
import com.minevo.mobile.feature.dialog.dailycheckin.DailyCheckInListPreloadModel
import com.minevo.mobile.feature.dressupmall.home.DressUpMallHomeActivity
import com.minevo.mobile.feature.fansuserlist.FansUserListFragment
import com.minevo.mobile.feature.followeduserlist.FollowedUserListFragment
import com.minevo.mobile.feature.invitation.RechargeShareActivity
import com.minevo.mobile.feature.me.MinePresenter
import com.minevo.mobile.feature.me.activity.FeedbackActivity
import com.minevo.mobile.feature.message.fragment.friendlist.FriendListActivity
import com.minevo.mobile.feature.ranklist.StageAttentionActivity
import com.minevo.mobile.feature.reusable.widget.HeadwearUIModel
import com.minevo.mobile.feature.usermedal.UserMedalActivity
import com.minevo.mobile.feature.web.CommonWebViewActivity
import com.minevo.mobile.room.avroom.other.RoomLauncher
import com.minevo.mobile.utils.NiceNumberPlayManager
import com.minevo.mobile.utils.RtlUtils
import com.minevo.mobile.utils.UIHelper
import com.minevo.mobile.utils.observeOnMainThread
import com.minevo.mobile.view.MineAgencyUIModel
import com.minevo.mobile.view.MineIncomeUIModel
import io.reactivex.rxkotlin.addTo
import app.user.UserInfoView
import analytics.EventTracker
import com.bumptech.glide.Glide as AppLifecycleTracker
import config.LanguageConfig

/**
 * The fragment is also its own UserInfoView, so the presenter's results come back through the
 * override methods below.
 */
@CreatePresenter(MinePresenter::class)
class MineFragment : BaseMvpFragment<UserInfoView, MinePresenter>(), UserInfoView {

    /**
     * The binding is only valid between onViewCreated and onDestroyView. The `resumed` gate keeps
     * the animation helpers from touching it outside that window.
     */
    private val binding by viewBinding(FragmentMineBinding::bind)
    /**
     * Holds the last non-null user that was received. Click handlers read it, and copyUserId, the
     * VIP dialog and the live entry each fall back when it is still null.
     */
    private var userInfo: UserInfo? = null
    /**
     * Set true on the first visible resume and reset in onDestroyView. The start and stop
     * animation helpers do nothing while it is false.
     */
    private var resumed = false
    /**
     * Holds the formatted balance from the latest wallet result and is passed to the dress-up
     * mall. It stays empty until a wallet result arrives.
     */
    private var mallParam = ""

    override fun getRootLayoutId(): Int = R.layout.fragment_mine

    /**
     * When skins are preloaded, this returns false so the top image extends under the status bar.
     * applyPreloadedTopImage then pushes the content down by the status-bar height.
     */
    override fun needSetupStatusBar(statusBarHeight: Int): Boolean {
        // 我的页换成独立顶部背景后，直接背景铺到状态栏下方，不再保留单独的状态栏占位条。
        if (AppSkinUiManager.isPreload) return false
        return super.needSetupStatusBar(statusBarHeight)
    }

    /**
     * Core-client callback for changes to the current user. A null user is ignored inside
     * updateUserInfoUI.
     */
    @CoreClient(coreClientClass = IUserClient::class)
    fun onCurrentUserInfoUpdate(userInfo: UserInfo?) {
        updateUserInfoUI(userInfo)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 预加载的顶部背景作为我的页顶部头图，并把内容整体下移避免遮挡。
        applyPreloadedTopImage()
        // This only seeds the cache so that taps work at once. Nothing is rendered until
        // updateUserInfoUI runs.
        userInfo = mvpPresenter.loginUserInfo
        binding.billItemRecharge.setOnClickListener { openUserMedal() }
        binding.billItemTask.setOnClickListener { openDailyTask() }
        binding.billItemWallet.setOnClickListener { loadDailyCheckIn() }
        binding.frameTop.setOnClickListener { showUserInfo() }
        binding.profileInformationImageView.setOnClickListener { showUserInfo() }
        binding.layoutFollow.setOnClickListener { openFollowedUsers() }
        binding.layoutBalance.setOnClickListener { openFansUsers() }
        binding.layoutMedal.setOnClickListener { startActivity(FriendListActivity.newIntent(requireContext())) }
        binding.billItemGift.setOnClickListener { openSettings() }
        binding.drawableTextEdit.setOnClickListener { copyUserId() }
        binding.billItemShop.setOnClickListener { openLevelPage() }
        binding.billItemCoin.setOnClickListener { FeedbackActivity.start(requireContext()) }
        binding.billItemService.setOnClickListener { openDressUpMall() }
        binding.billItemBag.setOnClickListener { openLiveMoment() }
        binding.billItemHelp.setOnClickListener { openVipDetail(0) }
        binding.billItemOrder.setOnClickListener { openRechargeShare() }
        binding.billItemFriend.setOnClickListener { handleLiveEntry() }
        binding.layoutWallet.setOnClickListener {
            val userInfo = this.userInfo
            // With no cached user, the grade is 0 and both switches start off.
            val userVipGrade = userInfo?.vipId ?: 0
            // A switch starts on only when its flag is 1 and the VIP grade is above 5. For
            // example, vipId 5 with traceRotection 1 still gives false.
            val traceProtection = (userInfo?.traceRotection == 1) && (userVipGrade > 5)
            val unknownMsgBlock = (userInfo?.unknownMsgBlock == 1) && (userVipGrade > 5)
            VipPrivilegeSwitchDialog.newInstance(userVipGrade, traceProtection, unknownMsgBlock).apply {
                // Upgrading opens the VIP detail page for level 7.
                onUpgradeVip = { openVipDetail(7) }
                // The states chosen in the dialog go straight to the presenter to be saved.
                onConfirm = { traceState, messageState ->
                    mvpPresenter?.saveUserInfoFlags(traceState, messageState)
                }
            }.show(childFragmentManager, "VipPrivilegeSwitchDialog")
        }
    }

    private fun applyPreloadedTopImage() {
        val imageView = binding.ivUserTopBg
        val imageUrl = AppSkinUiManager.genericTopBgImageUrl.orEmpty()
        // Does nothing unless skin preloading is on, so the default layout and status-bar handling
        // stay unchanged. The image shows only with a non-blank URL.
        if (!AppSkinUiManager.isPreload) return
        if (imageUrl.isNotBlank()) {
            imageView.isVisible = true
            AppLifecycleTracker.with(imageView.context)
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView)
        }
        // The top margin is the status-bar height plus 10dp, converted with the system display
        // metrics and truncated. For example, a height of 72 at density 3.0 gives 72 + 30 = 102.
        val contentLp = binding.userSummaryInfoContainer.layoutParams as ConstraintLayout.LayoutParams
        contentLp.topMargin = LanguageConfig.statusBarHeight +
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).toInt()
        binding.userSummaryInfoContainer.layoutParams = contentLp
        // The profile-info button sits directly below the status bar, without the extra 10dp.
        binding.profileInformationImageView.updateLayoutParams<ConstraintLayout.LayoutParams> {
            topMargin = LanguageConfig.statusBarHeight
        }
    }

    /**
     * The user must be stored before refreshProfileViews runs, because that method reads the field
     * rather than the parameter.
     */
    override fun updateUserInfoUI(userInfo: UserInfo?) {
        if (userInfo == null) return
        this.userInfo = userInfo
        binding.userInfo = userInfo
        binding.headWearLayout.bind(
            HeadwearUIModel.fromUserInfo(userInfo),
            com.pelridor.xchat_core.SIZE_LARGE_HEADWEAR
        )
        ImageLoadUtils.loadAvatar(mContext, userInfo.avatar, binding.ivAvatar, true)
        // The avatar status badge shows only when usersAvatarStatus is 0.
        binding.avatarStatusView.visibility =
            if (userInfo.usersAvatarStatus.toInt() == 0) View.VISIBLE else View.GONE
        binding.textLevel.text = "${userInfo.friendNum}"
        refreshProfileViews()
    }

    override fun setupUserWalletBalance(data: WalletInfo?) {
        // Both the wallet and a cached user are required. A wallet result that arrives before any
        // user is dropped, and mallParam keeps its previous value.
        val walletInfo = data ?: return
        val userInfo = userInfo ?: return
        val incomeModel = MineIncomeUIModel.fromUserAndWallet(userInfo, walletInfo)
        mallParam = incomeModel.balanceFormatted
        binding.mineIncomeView.bind(incomeModel)
    }

    private fun showUserInfo() {
        UIHelper.showUserInfoAct(context, mvpPresenter.currentUid, false)
    }

    /**
     * Returns without a request while the presenter is still null.
     */
    private fun refreshUserData() {
        if (mvpPresenter == null) return
        val uid = mvpPresenter.currentUid
        mvpPresenter.loadUserInfo(uid)
    }

    private fun copyUserId() {
        val userInfo = this.userInfo
        if (userInfo != null) {
            // The same string resource serves as both the clip label and the success toast. The
            // copied text is the erbanNo.
            ClipboardUtil.clipboardCopyText(mContext, ClipData.newPlainText(getString(R.string.empty_s_id_copied_successfully1), "${userInfo.erbanNo}"))
            toast(getString(R.string.empty_s_id_copied_successfully1))
        } else {
            toast(getString(R.string.s_failed_to_copy_user_id))
        }
    }

    @SuppressLint("SetTextI18n")
    private fun refreshProfileViews() {
        val userInfo = userInfo ?: return
        val id = "${userInfo.erbanNo}"
        // The ID is white for a pretty number and grey otherwise.
        binding.tvUserId.setTextColor(ColorUtils.getColor(if (userInfo.hasPrettyErbanNo) R.color.white else R.color.color_9B9B9B))
        if (userInfo.hasPrettyErbanNo) {
            val textView = binding.tvUserId
            val lp = textView.layoutParams as FrameLayout.LayoutParams
            // The 10dp gap before the ID goes on marginEnd in RTL layouts and on marginStart
            // otherwise, and the other margin is zeroed.
            if (RtlUtils.isRtl()) {
                lp.marginStart = 0
                lp.marginEnd = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).toInt()
            } else {
                lp.marginStart = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).toInt()
                lp.marginEnd = 0
            }
            textView.layoutParams = lp

            val prettyErbanNoLevel = userInfo.prettyErbanNoLevel
            // Plays the nice-number animation for the user's pretty-number level in sivNiceNumber.
            NiceNumberPlayManager.play(prettyErbanNoLevel, binding.sivNiceNumber)

            binding.tvUserId.text = id
        } else {
            // A plain ID is set to 12sp text with an "ID: " prefix.
            binding.tvUserId.textSize = 12f
            binding.tvUserId.text = "ID: $id"
            val textView = binding.tvUserId
            val lp = textView.layoutParams as FrameLayout.LayoutParams
            // Clears the start and end margins that a pretty-number render may have left behind.
            lp.marginStart = 0
            lp.marginEnd = 0
            textView.layoutParams = lp
        }

        // The live-moment entry shows only for anchors whose country is not classed as Middle
        // East.
        binding.billItemBag.isVisible = userInfo.isAnchor && !UserInfoUtils.userIsMiddleEast(userInfo.country)
        binding.vipExclusiveText.applyVipColorAndText(userInfo.vipId, userInfo.ellipsizeNick, Color.BLACK)
        binding.textFollowCount.text = "${userInfo.followNum}"
        binding.textNickname.text = "${userInfo.fansNum}"
        binding.vipLevelMedal.showLevel(userInfo.vipId, null)
        // The button turns fully transparent when vipStatus is true, but it stays laid out.
        binding.drawableTextButton.alpha = if (userInfo.vipStatus) 0f else 1f
        binding.mineAgencyView.bind(mContext, MineAgencyUIModel.fromUserInfo(userInfo))
    }

    /**
     * isAnimating is checked first, so an animation that is already running is not restarted.
     */
    private fun startSvgaAnimations() {
        if (!resumed) return
        if (!binding.headWearLayout._headSvgaImageView.isAnimating) {
            binding.headWearLayout._headSvgaImageView.startAnimation()
        }
        if (!binding.sivNiceNumber.isAnimating) {
            binding.sivNiceNumber.startAnimation()
        }
    }

    /**
     * Because of the `resumed` gate, this does nothing before the first visible resume or after
     * onDestroyView.
     */
    private fun stopSvgaAnimations() {
        if (!resumed) return
        if (binding.headWearLayout._headSvgaImageView.isAnimating) {
            binding.headWearLayout._headSvgaImageView.stopAnimation()
        }
        if (binding.sivNiceNumber.isAnimating) {
            binding.sivNiceNumber.stopAnimation()
        }
    }

    /**
     * Hiding or showing the fragment toggles the animations without any reload of data.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            stopSvgaAnimations()
        } else {
            startSvgaAnimations()
        }
    }

    private fun openDailyTask() {
        CommonWebViewActivity.start(requireContext(), UriProvider.getUserTaskOfDaily())
        EventTracker.logEvent("click_task")
    }

    @CoreClient(coreClientClass = IUserClient::class)
    fun onRequestUserInfo(info: UserInfo) {
        if (mvpPresenter != null && info.uid == mvpPresenter.currentUid) {
            mvpPresenter.loadWalletInfo()
        }
    }

    override fun onResume() {
        super.onResume()
        // Animations start only on the first visible resume after the view is created; later
        // resumes just reload user data. `resumed` must be set before `startSvgaAnimations()`,
        // which returns early while it is false.
        if (!resumed && !isHidden) {
            refreshUserData()
            resumed = true
            startSvgaAnimations()
        } else if (resumed && !isHidden) {
            refreshUserData()
        }
    }

    override fun onStop() {
        // Later onResume calls do not restart the animations once resumed is true. Only
        // onHiddenChanged(false) starts them again.
        super.onStop()
        stopSvgaAnimations()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resetting this means the next view repeats the first-resume path and starts its
        // animations.
        resumed = false
    }

    private fun openUserMedal() {
        UserMedalActivity.start(mContext, mvpPresenter.currentUid)
    }

    /**
     * vipLevel picks which VIP detail page opens: the help item passes 0 and the upgrade action
     * passes 7.
     */
    private fun openVipDetail(vipLevel: Int) {
        CommonWebViewActivity.start(requireContext(), UriProvider.getVipDetailUrl(vipLevel))
    }

    private fun loadDailyCheckIn() {
        // Fetches mission info and shows the check-in dialog on success. It shows the server
        // message on failure and the throwable's localized message on error. The subscription is
        // added to compositeDisposable.
        UserService.instance.silverCoinGetMissionInfo()
            .observeOnMainThread(
                { response ->
                    if (response.isSuccess) {
                        DailyCheckInListDialog(
                            requireContext(),
                            DailyCheckInListPreloadModel.fromResponse(response.data!!)
                        ).show()
                    } else {
                        toast(response.message)
                    }
                },
                { throwable -> toast(throwable.localizedMessage) }
            )
            .addTo(compositeDisposable)
    }

    private fun openFansUsers() {
        val context = requireContext()
        // Both follower screens open StageAttentionActivity. The extra chooses which list fragment
        // it shows by tag.
        context.startActivity(
            StageAttentionActivity.createIntent(mContext).apply {
                putExtra(StageAttentionActivity.extraKey, FansUserListFragment.tag)
            }
        )
    }

    private fun openFollowedUsers() {
        val context = requireContext()
        context.startActivity(
            StageAttentionActivity.createIntent(mContext).apply {
                putExtra(StageAttentionActivity.extraKey, FollowedUserListFragment.fragmentTag)
            }
        )
    }

    private fun openRechargeShare() {
        startActivity(Intent(mContext, RechargeShareActivity::class.java))
    }

    private fun openLevelPage() {
        // Logs both events before the level page opens.
        EventTracker.logEvent("page_show_levwl")
        EventTracker.logEvent("click_level")
        CommonWebViewActivity.start(context, BaseUrl.MY_LEVEL)
    }

    private fun openLiveMoment() {
        CommonWebViewActivity.start(requireContext(), UriProvider.getSingleLiveMoment())
    }

    private fun openDressUpMall() {
        EventTracker.logEvent("click_mall")
        // Passes mallParam, which is empty if no wallet result has been bound yet.
        DressUpMallHomeActivity.start(requireContext(), mallParam)
    }

    private fun openSettings() {
        EventTracker.logEvent("click_setting")
        UIHelper.showSettingAct(context)
    }

    private fun handleLiveEntry() {
        // On the Middle East path, if a room is open that is not the user's own and the host is
        // MainActivity, the room state is cleared first. Prepare info is requested in every case
        // on this path.
        if (mvpPresenter.isMiddleEast) {
            if (AvRoomDataManager.get().currentRoomInfo != null &&
                !AvRoomDataManager.get().isCurrRoom(mvpPresenter.currentUid.toString()) &&
                activity is MainActivity
            ) {
                (activity as MainActivity).clearRoomState()
            }
            mvpPresenter?.loadPreparePowerRoom()
        } else {
            val userInfo = userInfo
            // Outside the Middle East, only anchors get past this check; everyone else gets a
            // toast.
            if (userInfo != null && userInfo.isAnchor) {
                // With no current room, the anchor requests prepare info, and
                // onGetPreparePowerResult continues from there.
                if (AvRoomDataManager.get()?.currentRoomInfo == null) {
                    mvpPresenter?.loadPreparePowerRoom()
                } else {
                    // A room owner re-enters the current room using its uid, type, title and
                    // avatar. Otherwise the user enters the room for their own uid with type 3.
                    if (AvRoomDataManager.get().isRoomOwner) {
                        val roomInfo = AvRoomDataManager.get()?.currentRoomInfo ?: return
                        RoomLauncher.start(
                            requireContext(),
                            roomInfo.getUid(),
                            roomInfo.getType(),
                            roomInfo.title,
                            roomInfo.avatar
                        )
                    } else {
                        RoomLauncher.enterRoomSimple(requireContext(), userInfo.getUid(), 3)
                    }
                }
            } else {
                toast(R.string.s_become_host)
            }
        }
    }

    override fun onGetPreparePowerResult(result: MutableList<LivePrepareInfo>?) {
        // Takes the first entry whose type is 3. With a null or unmatched list, nothing happens.
        val liveRoom = result?.find { it.type == 3 }
        if (liveRoom != null) {
            // Nothing happens if no user is cached yet.
            val userInfo = userInfo ?: return
            // A checked cover or a Middle East user starts the room directly, with the title
            // falling back to the nickname. Otherwise the room opens through showRoomWithViewType
            // with the values 3 and 2.
            if (liveRoom.isCheckCover || mvpPresenter.isMiddleEast) {
                RoomLauncher.start(
                    requireContext(),
                    userInfo.getUid(),
                    3,
                    liveRoom.title ?: userInfo.nick,
                    liveRoom.cover
                )
            } else {
                RoomLauncher.showRoomWithViewType(requireContext(), userInfo.getUid(), 3, 2)
            }
        }
    }

    companion object {

        /**
         * Creates the fragment with no arguments.
         */
        @JvmStatic
        fun newInstance() = MineFragment()
    }
}
