/*
 * Shows the signed-in user's own profile page: the ID, nickname, follow, fan and friend counts,
 * VIP state, wallet balance and animated avatar headwear, plus entries that open other screens.
 * onViewCreated seeds userInfo from the presenter's cached copy and requests fresh data, and
 * onResume asks the presenter to reload. Results come back through the CoreClient callbacks and
 * updateUserInfoUI, which store userInfo and redraw through refreshUserSummary. onRequestUserInfo
 * also loads the wallet, whose result sets mallTag for the mall entry. The live entry may call
 * loadPreparePowerRoomData and finish in onGetPreparePowerResult, and the headwear animation runs
 * only while the page is resumed and visible.
 */
package com.minevo.mobile.ui.user

import android.content.ClipData
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import analytics.AnalyticsTracker
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.netease.nim.uikit.common.util.sys.ClipboardUtil
import com.pelridor.erban.databinding.FragmentMineBinding
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.BaseUrl
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.bean.WalletInfo
import com.pelridor.xchat_core.room.bean.LivePrepareInfo
import com.pelridor.xchat_core.components.user.IUserClient
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_core.user.bean.UserInfo
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_core.utils.UserInfoUtils
import com.pelridor.xchat_framework.coremanager.CoreClient
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.R
import com.minevo.mobile.base.fragment.BaseMvpFragment
import com.minevo.mobile.data.service.UserService
import com.minevo.mobile.room.avroom.other.RoomNavigator
import com.minevo.mobile.ui.AppSettings
import com.minevo.mobile.feature.MainActivity
import com.minevo.mobile.ui.dialog.dailycheckin.DailyCheckInListDialog
import com.minevo.mobile.ui.dialog.dailycheckin.DailyCheckInModel
import com.minevo.mobile.ui.dressupmall.home.DressUpMallHomeActivity
import com.minevo.mobile.ui.fansuserlist.FansUserListFragment
import com.minevo.mobile.ui.followeduserlist.FollowedUserListFragment
import com.minevo.mobile.ui.invitation.RechargeShareActivity
import com.minevo.mobile.ui.me.MinePresenter
import com.minevo.mobile.ui.me.activity.FeedbackActivity
import com.minevo.mobile.ui.message.fragment.friendlist.FriendListActivity
import com.minevo.mobile.ui.ranklist.StageAttentionActivity
import com.minevo.mobile.ui.usermedal.UserMedalActivity
import com.minevo.mobile.ui.web.CommonWebViewActivity
import com.minevo.mobile.utils.UIHelper
import com.minevo.mobile.utils.observeOnMainThread
import com.minevo.mobile.view.UserInfoCardData
import com.minevo.mobile.view.WalletBalanceInfo
import headwear.HeadwearInfo
import imageloader.ImageLoader
import io.reactivex.rxkotlin.addTo
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import app.user.UserInfoView as MineView
import screen.ScreenMetrics

@CreatePresenter(MinePresenter::class)
class MineFragment : BaseMvpFragment<MineView, MinePresenter>(), MineView {
    /**
     * Latest record for the signed-in user. It is null until the presenter cache or a callback
     * fills it, so most actions check it before use.
     */
    private var userInfo: UserInfo? = null
    private var binding: FragmentMineBinding? = null
    /**
     * Non-null access to the binding. It throws if read before getRootLayout has assigned binding.
     */
    private val mBinding: FragmentMineBinding
        get() = binding!!
    /**
     * Tag taken from the latest wallet result and handed to the dress-up mall. It stays empty
     * until setupUserWalletBalance runs with both wallet data and userInfo present.
     */
    private var mallTag = ""

    /**
     * The isAnimating guard lets onResume and onHiddenChanged both call this without restarting an
     * animation that is already running.
     */
    private fun startHeadSvga() {
        if (!mBinding.headerAvatarView._headSvgaImageView.isAnimating) {
            mBinding.headerAvatarView._headSvgaImageView.startAnimation()
        }
    }

    /**
     * Mirrors startHeadSvga, so onStop and hiding the fragment can both call it even when nothing
     * is playing.
     */
    private fun stopHeadSvga() {
        if (mBinding.headerAvatarView._headSvgaImageView.isAnimating) {
            mBinding.headerAvatarView._headSvgaImageView.stopAnimation()
        }
    }

    private fun openDailyTask() {
        CommonWebViewActivity.start(requireContext(), UriProvider.getUserTaskOfDaily())
        AnalyticsTracker.logEvent("click_task")
    }

    private fun openUserMedal() {
        // Uses the presenter's currentUserId rather than userInfo, so it works before user info
        // has loaded. It throws if the presenter is null.
        UserMedalActivity.start(mContext, mvpPresenter!!.currentUserId)
    }

    private fun openVipDetail() {
        CommonWebViewActivity.start(requireContext(), UriProvider.getVipDetailUrl())
    }

    private fun showDailyCheckIn() {
        // On success, builds the dialog from result.data, which is asserted non-null. A failed
        // result toasts its message, and an error toasts the throwable's localized message. The
        // subscription is added to compositeDisposable, which owns its disposal.
        UserService.instance.silverCoinGetMissionInfo().observeOnMainThread({ result ->
            if (result.isSuccess) {
                DailyCheckInListDialog(requireContext(), DailyCheckInModel.from(result.data!!)).show()
            } else {
                toast(result.message)
            }
        }, { throwable ->
            toast(throwable.localizedMessage)
        }).addTo(compositeDisposable)
    }

    private fun openFansList() {
        // Both list entries open the same activity, and the page-type extra decides whether it
        // shows fans or followed users.
        requireContext().startActivity(StageAttentionActivity.newIntent(mContext).apply {
            putExtra(StageAttentionActivity.getPageTypeKey(), FansUserListFragment.getPageType())
        })
    }

    private fun openFollowedList() {
        requireContext().startActivity(StageAttentionActivity.newIntent(mContext).apply {
            putExtra(StageAttentionActivity.getPageTypeKey(), FollowedUserListFragment.getPageType())
        })
    }

    private fun openRechargeShare() {
        startActivity(Intent(mContext, RechargeShareActivity::class.java))
    }

    private fun openLevelPage() {
        // Logs both analytics events before opening the level web page.
        AnalyticsTracker.apply {
            logEvent("page_show_levwl")
            logEvent("click_level")
        }
        // Passes the nullable context directly, unlike the other web entries, which use
        // requireContext().
        CommonWebViewActivity.start(context, BaseUrl.MY_LEVEL)
    }

    private fun openSingleLiveMoment() {
        CommonWebViewActivity.start(requireContext(), UriProvider.getSingleLiveMoment())
    }

    private fun openDressUpMall() {
        AnalyticsTracker.logEvent("click_mall")
        // mallTag is still empty if the wallet has not loaded yet.
        DressUpMallHomeActivity.start(requireContext(), mallTag)
    }

    private fun openSettings() {
        AnalyticsTracker.logEvent("click_setting")
        UIHelper.showSettingAct(context)
    }

    /**
     * For Middle East users, it first exits any current room they do not own, then requests
     * prepare data; the answer arrives in onGetPreparePowerResult. For everyone else, only anchors
     * continue: with no current room it takes the same prepare path, a room owner reopens the
     * current room, and otherwise the user's own room opens with type 3. Non-anchors get a toast
     * asking them to become a host.
     */
    private fun onLiveEntryClick() {
        if (mvpPresenter!!.userIsMiddleEast()) {
            val avRoomData = AvRoomDataManager.get().currentRoomInfo
            if (avRoomData != null) {
                // isCurrRoom is checked against the user's own id as a string. The exit happens
                // only when the current room belongs to someone else and the host is MainActivity.
                if (!AvRoomDataManager.get().isCurrRoom(mvpPresenter!!.currentUserId.toString())) {
                    if (activity is MainActivity) {
                        (activity as MainActivity).exitCurrentRoom()
                    }
                }
            }
            mvpPresenter?.loadPreparePowerRoomData()
        } else {
            // This local copy shadows the field so the smart cast on isAnchor holds. The later
            // branch re-reads the field through this.userInfo.
            val userInfo = userInfo
            if (userInfo != null && userInfo.isAnchor) {
                if (AvRoomDataManager.get()?.getCurrentRoomInfo() == null) {
                    mvpPresenter?.loadPreparePowerRoomData()
                    return
                }
                if (AvRoomDataManager.get().isRoomOwner()) {
                    val currentRoomInfo = AvRoomDataManager.get()?.getCurrentRoomInfo()
                    if (currentRoomInfo != null) {
                        RoomNavigator.openRoom(
                            requireContext(),
                            currentRoomInfo.uid,
                            currentRoomInfo.type,
                            currentRoomInfo.title,
                            currentRoomInfo.avatar
                        )
                    }
                } else {
                    if (this.userInfo != null) {
                        RoomNavigator.openUserRoom(
                            requireContext(),
                            this.userInfo!!.uid,
                            3
                        )
                    }
                }
            } else {
                toast(R.string.s_become_host)
            }
        }
    }

    /**
     * All the handle*Click methods ignore the clicked view and only forward to the matching
     * action.
     */
    private fun handleFansClick(it: View?) {
        openFansList()
    }

    private fun handleFriendListClick(it: View?) {
        startActivity(FriendListActivity.newIntent(requireContext()))
    }

    private fun handleSettingsClick(it: View?) {
        openSettings()
    }

    private fun handleCopyIdClick(it: View?) {
        copyUserId()
    }

    private fun handleLevelClick(it: View?) {
        openLevelPage()
    }

    private fun handleFeedbackClick(it: View?) {
        FeedbackActivity.start(requireContext())
    }

    private fun handleMallClick(it: View?) {
        openDressUpMall()
    }

    private fun handleSingleLiveClick(it: View?) {
        openSingleLiveMoment()
    }

    private fun handleVipClick(it: View?) {
        openVipDetail()
    }

    private fun handleRechargeShareClick(it: View?) {
        openRechargeShare()
    }

    private fun handleLiveEntryClick(it: View?) {
        onLiveEntryClick()
    }

    private fun handleMedalClick(it: View?) {
        openUserMedal()
    }

    private fun handleTaskClick(it: View?) {
        openDailyTask()
    }

    private fun handleDailyCheckInClick(it: View?) {
        showDailyCheckIn()
    }

    private fun handleProfileClick(it: View?) {
        openUserProfile()
    }

    private fun handleAvatarClick(it: View?) {
        openUserProfile()
    }

    private fun handleFollowedClick(it: View?) {
        openFollowedList()
    }

    private fun openUserProfile() {
        UIHelper.showUserInfoAct(context, mvpPresenter!!.currentUserId, false)
    }

    private fun copyUserId() {
        // Copies erbanNo, the number shown after "ID:", not uid. The same string is used as the
        // clip label and as the success toast.
        if (userInfo != null) {
            val clipData = ClipData.newPlainText(
                getString(R.string.empty_s_id_copied_successfully1),
                userInfo!!.erbanNo.toString()
            )
            ClipboardUtil.clipboardCopyText(mContext, clipData)
            toast(getString(R.string.empty_s_id_copied_successfully1))
        } else {
            toast(getString(R.string.s_failed_to_copy_user_id))
        }
    }

    private fun refreshUserSummary() {
        // The ID line is written even when userInfo is null, leaving just "ID: " with nothing
        // after it.
        val erbanNoText = userInfo?.erbanNo?.toString().orEmpty()
        mBinding.userIdTextView.text = "ID: $erbanNoText"

        // Everything below needs a user record, so it returns early when there is none.
        val currentUserInfo = userInfo ?: return
        // The single-live-moment entry is shown only to anchors whose country is not in the Middle
        // East.
        mBinding.singleLiveMomentItemView.visibility = if (currentUserInfo.isAnchor && !UserInfoUtils.userIsMiddleEast(
                userInfo?.country
            )
        ) View.VISIBLE else View.GONE
        mBinding.nickTextView.setVipText(
            currentUserInfo.vipId,
            currentUserInfo.ellipsizeNick,
            Color.BLACK
        )
        mBinding.followCountTextView.text = currentUserInfo.followNum.toString()
        mBinding.fansCountTextView.text = currentUserInfo.fansNum.toString()
        // Falls back to VIP level 1 when no vip id is available.
        mBinding.vipLevelMedalView.setVipLevel(userInfo?.vipId ?: 1, null)
        // The mask is fully opaque for non-VIP users and transparent only when vipStatus is true.
        mBinding.nonVipMaskView.alpha = if (userInfo?.vipStatus == true) 0f else 1f
        mBinding.userInfoCardView.bind(UserInfoCardData.from(currentUserInfo))
    }

    override fun getRootLayout(inflater: LayoutInflater, container: ViewGroup): View {
        // Assigns binding here, before onViewCreated or any other code reads mBinding.
        binding = FragmentMineBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    /**
     * In transparent-status mode the base status-bar setup is skipped, because onViewCreated
     * offsets the header by the status-bar height itself.
     */
    override fun needSetupStatusBar(statusBarHeight: Int): Boolean {
        if (AppSettings.isTransparentState()) {
            return false
        }
        return super.needSetupStatusBar(statusBarHeight)
    }

    @CoreClient(coreClientClass = IUserClient::class)
    fun onCurrentUserInfoUpdate(userInfo: UserInfo?) {
        updateUserInfoUI(userInfo)
    }

    override fun onGetPreparePowerResult(result: List<LivePrepareInfo>?) {
        // Picks the first prepare entry of type 3, the same type passed to openUserRoom. Nothing
        // happens if there is no such entry or no user record.
        val preparePowerInfo = result?.firstOrNull { it.type == 3 }
        if (preparePowerInfo != null && userInfo != null) {
            // Opens the room directly when the cover is checked or the user is in the Middle East,
            // using the user's nick when the title is null. Otherwise it goes to the live-prepare
            // screen.
            if (preparePowerInfo.isCheckCover || mvpPresenter!!.userIsMiddleEast()) {
                RoomNavigator.openRoom(
                    requireContext(),
                    userInfo!!.uid,
                    3,
                    preparePowerInfo.title ?: userInfo!!.nick,
                    preparePowerInfo.cover
                )
            } else {
                RoomNavigator.openLivePrepare(
                    requireContext(),
                    userInfo!!.uid,
                    3, 2
                )
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Stops the animation when the fragment is hidden and restarts it when shown, since
        // onResume and onStop do not fire on hide or show.
        if (hidden) {
            stopHeadSvga()
        } else {
            startHeadSvga()
        }
    }

    @CoreClient(coreClientClass = IUserClient::class)
    fun onRequestUserInfo(info: UserInfo) {
        // Ignores user-info broadcasts for anyone but the current user. Unlike updateUserInfoUI,
        // it refreshes only the summary, not the avatar or friend count.
        if (mvpPresenter != null && info.uid == mvpPresenter.currentUserId) {
            this.userInfo = info
            // userInfo is set first because setupUserWalletBalance drops wallet results while
            // userInfo is null.
            mvpPresenter!!.loadWalletInfo()
            refreshUserSummary()
        }
    }

    override fun onResume() {
        // Each resume restarts the animation and reloads both the presenter's user info and the
        // current uid's info.
        super.onResume()
        startHeadSvga()
        mvpPresenter!!.loadUserInfo()
        mvpPresenter!!.loadCurrentUserInfo(
            CoreManager.getCore(IAuthCore::class.java).currentUid
        )
    }

    override fun onStop() {
        super.onStop()
        stopHeadSvga()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ipFlag = mBinding.ivUserTopBg
        val channel = AppSettings.getSpChannel()
        // Only in transparent-status mode with a non-blank channel value: the top image loads from
        // that value and is cached on disk.
        if (AppSettings.isTransparentState() && !channel.isNullOrBlank()) {
            ipFlag.visibility = View.VISIBLE
            ImageLoader.with(ipFlag.context).load(channel).diskCacheStrategy(
                DiskCacheStrategy.ALL
            ).into(ipFlag)
            // Margin is 10dp converted with system display metrics plus the status-bar height. For
            // example, at density 3 with a 72px status bar, 30 + 72 = 102px.
            val topMarginPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                10f,
                Resources.getSystem().displayMetrics
            ).toInt() + ScreenMetrics.statusBarHeight
            val topGuideParams = mBinding.userSummaryInfoContainer.layoutParams as ConstraintLayout.LayoutParams
            topGuideParams.topMargin = topMarginPx
            mBinding.userSummaryInfoContainer.layoutParams = topGuideParams
            val headerContentParams = mBinding.profileInformationImageView.layoutParams as ConstraintLayout.LayoutParams
            // The avatar image moves down by the status-bar height alone.
            headerContentParams.topMargin = ScreenMetrics.statusBarHeight
            mBinding.profileInformationImageView.layoutParams = headerContentParams
        }

        // Seeds from the presenter's cached user so the summary is filled before any network
        // answer.
        userInfo = mvpPresenter!!.currentUserInfo
        refreshUserSummary()

        mBinding.medalItemView.setOnClickListener { handleMedalClick(it) }
        mBinding.dailyTaskItemView.setOnClickListener { handleTaskClick(it) }
        mBinding.dailyCheckInBillItemView.setOnClickListener { handleDailyCheckInClick(it) }
        mBinding.userProfileLayout.setOnClickListener { handleProfileClick(it) }
        mBinding.profileInformationImageView.setOnClickListener { handleAvatarClick(it) }
        mBinding.followLayout.setOnClickListener { handleFollowedClick(it) }
        mBinding.fansLayout.setOnClickListener { handleFansClick(it) }
        mBinding.friendLayout.setOnClickListener { handleFriendListClick(it) }
        mBinding.settingItemView.setOnClickListener { handleSettingsClick(it) }
        mBinding.copyIdView.setOnClickListener { handleCopyIdClick(it) }
        mBinding.levelItemView.setOnClickListener { handleLevelClick(it) }
        mBinding.feedbackItemView.setOnClickListener { handleFeedbackClick(it) }
        mBinding.dressUpMallItemView.setOnClickListener { handleMallClick(it) }
        mBinding.singleLiveMomentItemView.setOnClickListener { handleSingleLiveClick(it) }
        mBinding.vipItemView.setOnClickListener { handleVipClick(it) }
        mBinding.rechargeShareItemView.setOnClickListener { handleRechargeShareClick(it) }
        mBinding.liveEntryView.setOnClickListener { handleLiveEntryClick(it) }
        // Requests fresh data, which comes back through onRequestUserInfo and leads on to the
        // wallet load.
        CoreManager.getCore(IUserCore::class.java).requestCurrentUserInfo()
    }

    override fun setupUserWalletBalance(data: WalletInfo?) {
        // A wallet result is ignored if it is null or userInfo is not set yet. Balance display
        // needs both.
        if (data == null || userInfo == null) {
            return
        }
        val balanceDisplay = WalletBalanceInfo.from(userInfo!!, data)
        mallTag = balanceDisplay.mallTag
        mBinding.walletView.bind(balanceDisplay)
    }

    override fun updateUserInfoUI(userInfoNew: UserInfo?) {
        // Null is ignored, so the previous userInfo and views stay as they were.
        if (userInfoNew == null) return
        userInfo = userInfoNew
        mBinding.setUserInfo(userInfoNew)
        mBinding.headerAvatarView.bind(HeadwearInfo.from(userInfoNew))
        ImageLoadUtils.loadAvatar(mContext, userInfoNew.avatar, mBinding.avatarImageView, true)
        // The under-review tag is shown only when usersAvatarStatus is 0.
        mBinding.avatarReviewTagView.visibility = if (userInfoNew.usersAvatarStatus == 0) View.VISIBLE else View.GONE
        mBinding.friendCountTextView.text = "${userInfoNew.friendNum}"
        // Runs last so the summary reflects the new userInfo assigned above.
        refreshUserSummary()
    }

    companion object {
        /**
         * JvmField and JvmStatic expose TAG and newInstance as plain static members to Java
         * callers.
         */
        @JvmField
        val TAG: String = MineFragment::class.java.canonicalName

        @JvmStatic
        fun newInstance(): MineFragment = MineFragment()
    }
}
