/*
 * Drives the screen of a voice room: it finds and wires the views, fills them from the room data
 * on entering, then reacts to room events, to picks in the many dialogs it opens, and to presenter
 * callbacks for the turntable, red packets and charm. Room data is read from AvRoomDataManager and
 * the presenter, and setupRoomData runs either in onViewCreated or later in onRoomEnter, depending
 * on the flag newInstance sets. A PK switches the seats to eight, hides the online list and binds
 * the seats to an AudioRoomPkDelegate until the PK ends. PkStateManager.isOpen is the shared
 * switch that many handlers test to choose between the PK and normal layouts. Turntable dialogs
 * open through a round trip: the button sets turntableOpening and asks the presenter, and the
 * answer callbacks open the matching dialog.
 */
package com.minevo.mobile.room.avroom.fragment

import android.os.Bundle
import app.turntable.presenter.TurntableDialogPresenter
import app.turntable.view.TurntableView
import com.minevo.mobile.room.avroom.turntable.dialog.TurntableRuleDialog
import com.pelridor.xchat_core.bean.TurntableCreateInfo
import com.pelridor.xchat_core.bean.TurntableDetails
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.ui.platform.ComposeView
import androidx.core.util.valueIterator
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.fragmentViewModel
import app.storage.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.qualerix.library_utils.log.LogUtil
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.BaseUrl
import com.pelridor.xchat_core.bean.AudioPkModel
import com.pelridor.xchat_core.bean.GameModel
import com.pelridor.xchat_core.bean.ChatRoomMessage
import com.pelridor.xchat_core.bean.FriendUser
import com.pelridor.xchat_core.bean.RoomFuncInfo
import com.pelridor.xchat_core.bean.RoomFunctionEnum
import com.pelridor.xchat_core.bean.RoomInfo
import com.pelridor.xchat_core.bean.RoomQueueInfo
import com.pelridor.xchat_core.bean.UserInfo
import com.pelridor.xchat_core.bean.VideoRoomMessage
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.pelridor.xchat_core.components.PkStateManager
import com.pelridor.xchat_core.components.gift.IGiftCore
import com.pelridor.xchat_core.components.nim.INimMsgCore
import com.pelridor.xchat_core.components.setIsRoomMinimize
import com.pelridor.xchat_core.components.user.IUserClient
import com.pelridor.xchat_core.ext.microphoneEnabledTaskRun
import com.pelridor.xchat_core.im.IMNetEaseManager
import com.pelridor.xchat_core.im.RoomEvent
import com.pelridor.xchat_core.im.attachment.AudioRoomPkAttachment
import com.pelridor.xchat_core.im.attachment.IMCustomAttachment
import com.pelridor.xchat_core.im.attachment.RoomEggUpdate
import com.pelridor.xchat_core.im.attachment.RoomEggUpdateAttachment
import com.pelridor.xchat_core.rtc.RtcEngineManager
import com.pelridor.xchat_framework.coremanager.CoreClient as CoreEvent
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.minevo.mobile.R
import com.minevo.mobile.base.dialog.BaseDialogFragment
import com.minevo.mobile.base.fragment.BaseStatusDialogFragment
import com.minevo.mobile.data.service.RoomService
import com.minevo.mobile.feature.gamepanel.GamePanelCallback
import com.minevo.mobile.feature.gamepanel.GamePanelDialog
import com.minevo.mobile.feature.giftspopular.topreceiverwalllist.TopReceiverWallDialog
import com.minevo.mobile.feature.giftspopular.topreceiverwalllist.PreloadModel
import com.minevo.mobile.feature.ludo.WebViewStatusDialog
import com.minevo.mobile.feature.roomfunction.AudioRoomFunctionDialog
import com.minevo.mobile.feature.roomfunction.BaseRoomFunctionDialog
import com.minevo.mobile.feature.share.ShareFriendListActivity
import com.minevo.mobile.room.AitTextWatcher
import com.minevo.mobile.room.audio.pk.AudioRoomPkDelegate
import com.minevo.mobile.room.audio.pk.AudioRoomPkListener
import com.minevo.mobile.room.audio.pk.PkDialogHelper
import com.minevo.mobile.room.audio.pk.PkViewStubUtil
import com.minevo.mobile.room.audio.pk.dialog.PkEndMvpResultDialog
import com.minevo.mobile.room.audio.pk.dialog.PkOptionsDialog
import com.minevo.mobile.room.audio.pk.dialog.PkReportResultDialog
import com.minevo.mobile.room.audio.pk.dialog.PkRewardsDialog
import com.minevo.mobile.room.audio.pk.state.AudioRoomPkState
import com.minevo.mobile.room.audio.pk.viewmodel.AudioRoomPkViewModel
import com.minevo.mobile.room.avroom.activity.RoomBlackListActivity
import com.minevo.mobile.room.avroom.activity.RoomInfoEditActivity
import com.minevo.mobile.room.avroom.activity.RoomManagerListActivity
import com.minevo.mobile.room.avroom.adapter.online.LimitWidthLinearLayoutManager
import com.minevo.mobile.room.avroom.adapter.online.OnlineEpoxyController
import com.minevo.mobile.room.avroom.dialog.announcement.AnnouncementEditDialog
import com.minevo.mobile.room.avroom.dialog.announcement.AnnouncementPreviewDialog
import com.minevo.mobile.room.avroom.dialog.charm.AudioCharmListDialog
import com.minevo.mobile.room.avroom.dialog.charm.AudioCharmListCallback
import com.minevo.mobile.room.avroom.dialog.effects.AnimationEffectDialog
import com.minevo.mobile.room.avroom.dialog.effects.SoundEffectsDialog
import com.minevo.mobile.room.avroom.dialog.exit.RoomExitDialog
import com.minevo.mobile.room.avroom.dialog.exit.RoomExitListener
import com.minevo.mobile.room.avroom.dialog.lock.RoomLockSheet
import com.minevo.mobile.room.avroom.dialog.redpackage.dialog.LuckyBagCallback
import com.minevo.mobile.room.avroom.dialog.redpackage.dialog.RedPackageReceiveDialog
import com.minevo.mobile.room.avroom.dialog.redpackage.dialog.RedPackageReceiveUIModel
import com.minevo.mobile.room.avroom.dialog.redpackage.dialog.RedPackageReceivedUIModel
import com.minevo.mobile.room.avroom.dialog.redpackage.dialog.RoomRedPackageDialog
import com.minevo.mobile.room.avroom.dialog.redpackage.dialog.RoomRedPackageDialogDelegate
import com.minevo.mobile.room.avroom.dialog.redpackage.dialog.RoomRedPackageReceivedDialog
import com.minevo.mobile.room.avroom.dialog.redpackage.widget.RedPackageFloatView
import com.pelridor.xchat_core.bean.RedPackageInfo
import com.minevo.mobile.room.avroom.dialog.lock.RoomLockDialogDelegate
import com.minevo.mobile.room.avroom.dialog.lock.RoomPwdEditDialog
import com.minevo.mobile.room.avroom.dialog.lock.RoomPwdEditType
import com.minevo.mobile.room.avroom.widget.ScrollNumericTextView
import com.minevo.mobile.room.avroom.widget.bomb.BombFloatView
import com.minevo.mobile.room.avroom.widget.bomb.BombUIModel
import com.minevo.mobile.room.avroom.widget.MultipleExpCountdownScreen
import com.minevo.mobile.room.avroom.widget.info.RoomToolbarView
import com.minevo.mobile.room.avroom.widget.messagechannelview.ChannelType
import com.minevo.mobile.room.avroom.widget.messagechannelview.MessageChannelView
import com.minevo.mobile.room.avroom.widget.micro.MicrophoneSeatsViewWrapperUiModel as MicrophoneSeatsUiModel
import com.minevo.mobile.room.avroom.widget.micro.MicrophoneSeatsViewWrapperLayout
import com.minevo.mobile.room.avroom.widget.micro.MicrophoneSeatsViewWrapperLayoutDelegate
import com.minevo.mobile.room.lv.RoomProfileDialog
import com.minevo.mobile.room.presenter.AudioRoomDetailPresenter
import com.minevo.mobile.room.presenter.RoomDetailView as AudioRoomDetailView
import com.minevo.mobile.room.theme.RoomThemeActivity
import com.minevo.mobile.utils.Dimens
import com.minevo.mobile.utils.RtlUtils
import com.minevo.mobile.utils.dialog.DialogChain
import com.minevo.mobile.utils.observeOnMainThread
import com.minevo.mobile.view.microview.MicrophoneSeatsType
import formatter.DistanceFormatter
import app.storage.ToastUtils2 as ToastHelper
import room.audio.upmic.RoomMemberBeInvitedUpAudioMicDialog as InviteUpMicDialog
import room.audio.upmic.RoomMemberBeInvitedUpAudioMicDialogDelegate
import io.reactivex.rxkotlin.addTo
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import util.CollectionUtils as ListUtils
import onmic.OnMicDialog
import roominfo.RoomInfoViewDelegate
import room.photo.ChoosePhotoBottomSheetDialog
import room.photo.ChoosePhotoBottomSheetDialogDelegate
import effects.model.SoundEffectsInfo
import effects.EffectsListener
import soundeffectsview.SoundEffectsView
import analytics.EventTracker

/**
 * Acts as delegate or listener for most of the dialogs and seat views it opens, so their callbacks
 * come back to this one fragment; the presenter instance is created from the annotation.
 */
@CreatePresenter(AudioRoomDetailPresenter::class)
class AudioRoomDetailFragment :
    BaseAudioRoomDetailFragment<AudioRoomDetailView, AudioRoomDetailPresenter<AudioRoomDetailView>>(),
    RoomMemberBeInvitedUpAudioMicDialogDelegate, AudioCharmListCallback,
    ChoosePhotoBottomSheetDialogDelegate, RoomInfoViewDelegate,
    RoomLockDialogDelegate, RoomExitListener,
    EffectsListener,
    MicrophoneSeatsViewWrapperLayoutDelegate, MavericksView,
    AudioRoomPkListener, GamePanelCallback, RoomRedPackageDialogDelegate, LuckyBagCallback {

    /**
     * Created hidden in onViewCreated inside the root container and filled by onEffectsChanged;
     * reading it before onViewCreated throws because it is lateinit.
     */
    private lateinit var _soundEffectsView: SoundEffectsView

    /**
     * Kept while shown so repeated taps reuse one dialog; its dismiss listener sets it back to
     * null.
     */
    private var mUpMicDialog: OnMicDialog? = null
    /**
     * Copied from isFirstEnterRoom in newInstance. When false, setupRoomData runs at once in
     * onViewCreated; when true, it waits for onRoomEnter. It is also passed to syncMicMute.
     */
    private var isInAVRoom = false
    /**
     * Holds the invite-to-mic dialog so a second invite event does not stack another one while the
     * first is showing.
     */
    private var mLuckBoxDialog: InviteUpMicDialog? = null

    /**
     * Shown or hidden by setupAnnouncement; its click opens the announcement dialog.
     */
    private var mIvRoomAnnouncement: AppCompatImageView? = null

    // online member list view
    private lateinit var rvOnlineView: EpoxyRecyclerView

    // micro container
    private var mMicroContainer: MicrophoneSeatsViewWrapperLayout? = null

    /**
     * Found in onFindViews; the float views, PK animations and sound effects view are all placed
     * in it, so it has to be set before any of them is created.
     */
    private lateinit var rootContainer: RelativeLayout

    /**
     * Created on the first PK start and reused for later ones; it is registered as a lifecycle
     * observer only when created.
     */
    private var mAudioRoomPkDelegate: AudioRoomPkDelegate? = null

    /**
     * PK state whose pkRoomInfo and end results are subscribed to in onViewCreated.
     */
    private val audioRoomPkViewModel: AudioRoomPkViewModel by fragmentViewModel()

    /**
     * Built lazily and kept for the fragment's life, not the view's; onDestroyView clears its
     * click listener, which captures this fragment.
     */
    private val mOnlineEpoxyController: OnlineEpoxyController by lazy {
        OnlineEpoxyController().apply {
            onClickListener = { showRoomOnlineUsers() }
        }
    }

    /* 倍率经验值 */
    private var mCountDownView: ComposeView? = null

    /**
     * Maps each function picked in the room function dialog to its screen or action; types not
     * listed fall to the empty branch and do nothing.
     */
    private var mRoomFunctionDialogCallBack: BaseRoomFunctionDialog.RoomFunctionDialogDelegate? =
        object : BaseRoomFunctionDialog.RoomFunctionDialogDelegate {
            override fun onFunctionSelected(roomFuncInfo: RoomFuncInfo) {
                when (roomFuncInfo.functionType) {
                    RoomFunctionEnum.ROOM_CHARM -> {
                        // 房间魅力值
                        showCharmListDialog()
                    }

                    RoomFunctionEnum.ROOM_GIFT_WALL -> {
                        // 礼物墙
                        showGiftWallDialog()
                    }

                    RoomFunctionEnum.ROOM_BACKGROUND -> {
                        RoomThemeActivity.start(mContext)
                    }

                    RoomFunctionEnum.ROOM_PHOTO -> {
                        // 房间相册
                        showSendPhotoDialog()
                    }

                    RoomFunctionEnum.ROOM_TURNTABLE -> {
                        // 转盘事件
                        showTurntable()
                    }

                    RoomFunctionEnum.ROOM_SETTINGS -> {
                        // 房间设置
                        RoomInfoEditActivity.start(mContext)
                    }

                    RoomFunctionEnum.ROOM_MANAGER -> {
                        RoomManagerListActivity.start(mContext)
                    }

                    RoomFunctionEnum.ROOM_BLACK -> {
                        RoomBlackListActivity.start(mContext)
                    }

                    RoomFunctionEnum.ROOM_LOCK -> {
                        showRoomLockDialog()
                    }

                    RoomFunctionEnum.ROOM_RED_PACKAGE -> {
                        // 红包管理
                        showRedPackageDialog()
                    }

                    // The fragment is the dialog's listener, so a chosen effect comes back through
                    // onEffectsChanged.
                    RoomFunctionEnum.ROOM_EFFECT -> {
                        // 音效
                        getBaseMvpActivity()?.let {
                            val soundEffectsDialog = SoundEffectsDialog.newInstance()
                            soundEffectsDialog.listener = this@AudioRoomDetailFragment
                            it.showDialog(soundEffectsDialog)
                        }
                    }

                    RoomFunctionEnum.ROOM_ANIMATION -> {
                        //动画
                        getBaseMvpActivity()?.let {
                            val animationEffectDialog = AnimationEffectDialog.newInstance()
                            it.showDialog(animationEffectDialog)
                        }
                    }

                    RoomFunctionEnum.ROOM_PK -> {
                        // pk
                        showPkOptionsDialog()
                    }

                    // Does nothing until the message channel has been inflated, since
                    // messageChannelView stays null before that.
                    RoomFunctionEnum.ROOM_CLEAR_CHAT -> {
                        // 清屏
                        messageChannelView?.destroyMessages()
                    }

                    RoomFunctionEnum.ROOM_LUCKY_PULLS -> {
                        showLuckyPullsDialog()
                    }

                    else -> {
                    }
                }
            }
        }

    /**
     * Handed to every function dialog opened by onOwnerClickAction.
     */
    fun getRoomFunctionListener(): BaseRoomFunctionDialog.RoomFunctionDialogDelegate? = mRoomFunctionDialogCallBack

    /** Set while the turntable button waits for the room's turntable, so its answer opens a dialog. */
    private var turntableOpening = false

    /** Answers what is picked in the turntable's dialogs; the dialogs hold it weakly. */
    private val turntableHandler: TurntableView = object : TurntableView {
        // Fills the pond dialog only when details arrived; a null result is ignored.
        override fun onDetailsUpdated(outTurntableDetails: TurntableDetails?) {
            outTurntableDetails?.let { turntableDialogs.showPondDialog(it) }
        }

        // Asks for the turntable again; the answer returns through onTurntableUpdate or
        // onTurntableReset.
        override fun onFinish() {
            mvpPresenter?.getTurntableInfo()
        }

        override fun onCloseRequested() = Unit

        override fun onRuleRequested() = TurntableRuleDialog(mContext).show()

        // Forwards the creation form's values to addTurntable unchanged.
        override fun onStatus(gold: String, people: String, sign: Boolean) {
            mvpPresenter?.addTurntable(gold, people, sign)
        }

        override fun onStartRequested() {
            mvpPresenter?.startTurntable()
        }

        // Calls closeTurntable, the same call as onConfirm.
        override fun onInfoRequested() {
            mvpPresenter?.closeTurntable()
        }

        // joinTurntable takes no arguments here, so the gold value is not forwarded.
        override fun onJoinRequested(gold: Int) {
            mvpPresenter?.joinTurntable()
        }

        override fun onConfirm() {
            mvpPresenter?.closeTurntable()
        }

        override fun onDismissed() = Unit

        // Closes the open turntable dialogs through the dialog presenter.
        override fun dismissAll() = turntableDialogs.reset()
    }

    /**
     * Created on first use with this fragment's child fragment manager and given turntableHandler,
     * so picks in its dialogs reach the room presenter. With LazyThreadSafetyMode.NONE the first
     * access has to come from one thread, here the main thread.
     */
    private val turntableDialogs: TurntableDialogPresenter by lazy(LazyThreadSafetyMode.NONE) {
        TurntableDialogPresenter(mContext, childFragmentManager).also { it._handlerDelegate = turntableHandler }
    }

    /** The room has no turntable: the button's tap goes on to create one. */
    override fun onTurntableReset() {
        // Example: a tap when the room has no turntable sets turntableOpening, getTurntableInfo
        // answers here, the flag is cleared and getTurntableInit is requested instead. An answer
        // with no tap pending only resets the open dialogs.
        if (turntableOpening) {
            turntableOpening = false
            mvpPresenter?.getTurntableInit()
        } else {
            turntableDialogs.reset()
        }
    }

    override fun onTurntableCreated(info: TurntableCreateInfo) = turntableDialogs.showCreateDialog(info)

    override fun showTurntableDetails(details: TurntableDetails) = turntableDialogs.showInfoDialog(details)

    /** A started turntable spins to its result; otherwise the panel shows the turntable as it stands. */
    override fun onTurntableUpdate(details: TurntableDetails) {
        // A running turntable with the info dialog open is only refreshed, so the spin plays in
        // place. Otherwise the info dialog opens only if a tap is pending or it is already
        // showing, so background updates never pop up a dialog. A running turntable with a pending
        // tap but no info dialog falls to the second branch and opens it.
        if (details.isRun && turntableDialogs.isInfoShowing()) {
            turntableDialogs.refreshInfoDialog(details)
        } else if (turntableOpening || turntableDialogs.isInfoShowing()) {
            turntableOpening = false
            turntableDialogs.showInfoDialog(details)
        }
    }

    /**
     * Marks the info dialog as started, then fetches the turntable so onTurntableUpdate gets the
     * running state.
     */
    override fun onTurntableStart() {
        turntableDialogs.updateInfoDialog()
        mvpPresenter?.getTurntableInfo()
    }

    override fun getRootLayoutId(): Int {
        return R.layout.fragment_audio_room_detail
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The effects view starts gone; onEffectsChanged fills it.
        val soundEffectsView = SoundEffectsView(mContext, rootContainer)
        soundEffectsView.visibility = View.GONE
        _soundEffectsView = soundEffectsView

        // On each new pkRoomInfo, the stored red and blue value maps are set on the model, and the
        // PK view is rebuilt as a resumed PK: no notice, no seat clearing and no start animation.
        // Answers requested by setupRoomData and onPkInfoRefresh arrive here.
        audioRoomPkViewModel.onAsync(
            AudioRoomPkState::pkRoomInfo, uniqueOnly(),
            onFail = { },
            onSuccess = { model ->
                if (model != null) {
                    model.setRoomPkValue(
                        AvRoomDataManager.get().redRoomPkValueMap,
                        AvRoomDataManager.get().blueRoomPkValueMap
                    )
                    startAudioRoomInnerPk(model, isFirst = false, displayStartAnimation = false)
                }
            }
        )
        // Both callbacks for the end result are empty; a PK end is handled from the room event in
        // handleRoomEvent.
        audioRoomPkViewModel.onAsync(
            AudioRoomPkState::end, uniqueOnly(),
            onFail = { },
            onSuccess = { }
        )

        // Room already joined: set up now. Otherwise onRoomEnter does it.
        if (!isInAVRoom) {
            setupRoomData()
            upMicLogic?.refreshMicNum()
            initMessageChannelView()
        }
    }

    /**
     * Setup runs here only for a first entry, since otherwise onViewCreated already did it; the
     * message channel, the gift list and the mic count are refreshed either way.
     */
    override fun onRoomEnter() {
        if (isInAVRoom) {
            setupRoomData()
        }
        initMessageChannelView()
        CoreManager.getCore(IGiftCore::class.java).requestGiftInfos()
        upMicLogic?.refreshMicNum()
    }

    /**
     * Needs at least two camps, else nothing changes. Only the first entry's campType is checked.
     * Example: [A(campType 1), B(campType 2)] gives blue A and red B; [A(campType 2), B(campType
     * 1)] gives red A and blue B. The progress shows once either sendTol is above zero, e.g. red
     * 0.0 and blue 15.0 shows it.
     */
    private fun updatePkCampDetail(audioPkModel: AudioPkModel?, mvpDelegate: AudioRoomPkDelegate?) {
        if (audioPkModel == null || mvpDelegate == null) return
        val campDetail = audioPkModel.campDetail
        val t1 = campDetail.getOrNull(0)
        val t2 = campDetail.getOrNull(1)
        if (t1 != null && t2 != null) {
            val (red, blue) = if (t1.campType == 1) {
                Pair(t2, t1)
            } else {
                Pair(t1, t2)
            }
            mvpDelegate.updateSupporters(blue.supportList, red.supportList)
            mvpDelegate.updateScoreProgress(blue.sendTol, red.sendTol)
            //有打赏数据时显示进度
            mvpDelegate.setPkProgressVisible(red.sendTol > 0.0 || blue.sendTol > 0.0)
        }
    }

    /**
     * The slider and its surrounding layout are shown or hidden together.
     */
    private fun AudioRoomPkDelegate.setPkProgressVisible(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        binding.sbProgress.visibility = visibility
        binding.llProgressLayout.visibility = visibility
    }

    /**
     * Receives user follow changes through the core event bus. The follow button's state is set
     * for everyone, and the button is flagged as shown only for users who are not the owner.
     */
    @CoreEvent(coreClientClass = IUserClient::class)
    fun onUserFollowStatus(uid: Long, attention: Boolean) {
        getToolbarView()?.setFollowState(attention, !AvRoomDataManager.get().isRoomOwner)
        // Only a change about the room owner updates the stored attention, both in the manager and
        // in the current room info; following also sends a tip message into the room.
        if (AvRoomDataManager.get().isRoomOwner(uid)) {
            if (attention) {
                mvpPresenter?.sendRoomTipMessage()
            }
            AvRoomDataManager.get().setAttention(attention)
            AvRoomDataManager.get().currentRoomInfo.setAttention(attention)
        }
    }

    /**
     * Left empty: the Mavericks state is read through the onAsync subscriptions in onViewCreated.
     */
    override fun invalidate() {
    }

    /**
     * Clears the shared PK flag so code reading it after this screen no longer sees a PK.
     */
    override fun onDestroy() {
        super.onDestroy()
        PkStateManager.isOpen = false
        microphoneEnabledTaskRun()
    }

    /**
     * The controller outlives the view, so its listener is dropped with the view.
     */
    override fun onDestroyView() {
        mOnlineEpoxyController.onClickListener = null
        super.onDestroyView()
    }

    /**
     * Has to run before setupRoomData: rootContainer and rvOnlineView are lateinit, and
     * getMicroView reads mMicroContainer with !!. Item animations are off, and the layout manager
     * is given Dimens.audioOnlineMemberWidth for the avatar width.
     */
    override fun onFindViews() {
        super.onFindViews()
        rootContainer = mView.findViewById<View>(R.id.root_container) as RelativeLayout
        rvOnlineView = mView.findViewById<View>(R.id.rv_online_list) as EpoxyRecyclerView
        mCountDownView = mView.findViewById(R.id.multiple_exp_countdown_view)
        rvOnlineView.layoutManager = LimitWidthLinearLayoutManager(mContext, Dimens.audioOnlineMemberWidth)
        rvOnlineView.itemAnimator = null
        rvOnlineView.setController(mOnlineEpoxyController)

        mMicroContainer = mView.findViewById(R.id.micro_container)
        mIvRoomAnnouncement = mView.findViewById(R.id.iv_room_announcement)
    }

    /**
     * Opening the full screen marks the room as not minimized.
     */
    override fun initiate() {
        super.initiate()
        AvRoomDataManager.get().setIsRoomMinimize(false)
    }

    /**
     * Does the same as onKeep, marking the room minimized, saving the chat and closing the screen,
     * and then returns true.
     */
    override fun isVideoSeatMode(): Boolean {
        AvRoomDataManager.get().setIsRoomMinimize(true)
        saveTempMessages()
        finish()
        return true
    }

    /**
     * Marks the room minimized, keeps the current chat in IMNetEaseManager and closes the screen.
     */
    override fun onKeep() {
        AvRoomDataManager.get().setIsRoomMinimize(true)
        saveTempMessages()
        finish()
    }

    // 保存公屏消息，最小化后恢复使用
    private fun saveTempMessages() {
        // Only the ALL channel is kept, and nothing is kept if the channel view was never
        // inflated.
        messageChannelView?.let {
            IMNetEaseManager.get().tempMessages = it.getChannel(ChannelType.ALL).messageAdapter.data
        }
    }

    /**
     * Role picks the dialog type in this order: owner 3, else admin 4, else owner on mic 6, else
     * 5; an owner who is also admin gets 3. The delegate is set before show, and the data is
     * refreshed after it.
     */
    override fun onOwnerClickAction() {
        val audioRoomFunctionDialog = AudioRoomFunctionDialog.newInstance(mContext)
        audioRoomFunctionDialog.setFunctionType(
            if (AvRoomDataManager.get().isRoomOwner) {
                3
            } else if (AvRoomDataManager.get().isRoomAdmin) {
                4
            } else if (AvRoomDataManager.get().isOwnerOnMic) {
                6
            } else {
                5
            }
        )
        audioRoomFunctionDialog.setDelegate(getRoomFunctionListener())
        audioRoomFunctionDialog.show()
        audioRoomFunctionDialog.refreshData()
    }

    override fun onFileChosen(originalFile: File) {
        uploadPublicScreenPictures(originalFile)
    }

    /**
     * Skipped when the presenter has no current room. The sending toast shows before the upload
     * starts, both result callbacks are empty, and the subscription joins compositeDisposable so
     * it is disposed with it.
     */
    private fun uploadPublicScreenPictures(originalFile: File) {
        mvpPresenter?.getCurrentRoomInfo2()?.let { roomInfo ->
            val roomId = roomInfo.roomId
            ToastHelper.show(BasicConfig.INSTANCE.appContext.resources.getString(R.string.picture_is_sending))
            RoomService.shared().sendImage(roomId, originalFile)
                .observeOnMainThread({
                }, {
                }).addTo(compositeDisposable)
        }
    }

    /**
     * Fills the room views from the current room, so it has to run after onFindViews. Turntable,
     * red packet and PK data are requested first, message and event subscriptions start before the
     * seats are redrawn, and the toolbar delegate is set after the follow state.
     */
    private fun setupRoomData() {
        mvpPresenter?.getCurrentRoomInfo2()?.let { roomInfo ->
            getDayGoldView()?.text = DistanceFormatter.format(roomInfo.dayGold)
            mvpPresenter?.getTurntableInfo()
            mvpPresenter?.initRoomRedPacket()

            // During a PK, the PK info is loaded; its answer reaches the pkRoomInfo subscription,
            // which rebuilds the PK seats.
            if (roomInfo.isPking) {
                LogUtil.d("room_log_IM", "audio details setupUp: ${roomInfo.roomPkStatus}")
                audioRoomPkViewModel.getAudioRoomPkInfo()
            }

            val toolbarView = getToolbarView()
            if (toolbarView is RoomToolbarView) {
                // Stage falls back to 0 when the room has no level data.
                toolbarView.setRoomLevelBackground(roomInfo.roomLevelExtDTO?.stage ?: 0)
            }

            displayMultipleExpCountdownView(roomInfo.multiply, roomInfo.multiplyTime)
        }
        mvpPresenter?.loadRoomActivities()
        LogUtil.i("room_log_IM", "onRoomEnter --------")

        // A non-empty gift list shows its first entry as a notice; otherwise the field gets a new
        // empty list so it is never null afterwards.
        messageList = mvpPresenter!!.getGiftMsgList()
        if (!ListUtils.isEmpty(messageList)) {
            showGiftReceiveNotice(messageList!![0])
        } else {
            messageList = ArrayList()
        }
        // The share button is enabled only when the current user holds a seat in the queue; it is
        // not disabled here otherwise.
        if (AvRoomDataManager.get().getRoomQueueMemberInfoByAccount(
                mvpPresenter!!.getCurrentUid().toString()) != null) {
            getBottomView().setShareBtnEnable(true)
        }
        setupBottomView(true)

        setupGiftView()
        setupCarAnimation()
        // isInAVRoom tells the presenter whether this is a first entry while syncing mute.
        mvpPresenter?.syncMicMute(isInAVRoom)

        initRoomComponents()
        // The seat layout follows room events by itself; it is only redrawn from the queue here.
        getMicroView().refreshSeats()

        mvpPresenter!!.loadRoomEgg()
        refreshMicViews()
        // The room's events are heard only from here, after the entry's own: the music box
        // follows the seat held on entering.
        updateFloatViewVisibility()

        setupRoomName()
        setupAnnouncement()
        if (RtlUtils.isRtl()) {
            rvOnlineView.scrollToPosition(0)
        }

        setupFollowState()
        getToolbarView()?._delegate = this

        mIvRoomAnnouncement?.setOnClickListener { showAnnouncementDialog() }

        // Without room data, or during a PK, setup stops here; the PK path in
        // startAudioRoomInnerPk sets its own eight-seat layout and keeps the online list hidden.
        val currentRoomInfo = AvRoomDataManager.get().currentRoomInfo ?: return

        if (currentRoomInfo.isPking) return

        //在线用户
        setupOnlineMembers()

        // The seat count follows the room info, and seat changes made in the container come back
        // to onSeatsChanged.
        mMicroContainer?.updateUiModel(MicrophoneSeatsUiModel.fromRoomInfo(currentRoomInfo))
        mMicroContainer?.delegate = this
    }

    /**
     * Refreshes the bottom bar, the input box and, when asked, the seats from the current room.
     */
    private fun setupBottomView(refreshMicroView: Boolean) {
        refreshViewAsync(refreshMicroView)
        refreshInputView()
        updateInputEnable()
    }

    /**
     * Gift messages of the room feed the gift views from here on.
     */
    private fun setupGiftView() {
        subscribeRoomMessages()
    }

    /**
     * Room events, users coming in with their car among them, are handled from here on.
     */
    private fun setupCarAnimation() {
        subscribeRoomEvents()
    }

    /**
     * The @ helper of the input box, the online count and the charm rank.
     */
    private fun initRoomComponents() {
        // The watcher is stored as aitManager and hooked into the input view, and the input view
        // listens back to it, so mentions typed there reach the watcher.
        val watcher = AitTextWatcher()
        aitManager = watcher
        getInputMsgView().setExternalTextWatcher(watcher)
        watcher.setListener(getInputMsgView())
        setOnlineCount(mvpPresenter!!.getOnlineNum2())
        mvpPresenter?.getCurrentRoomInfo2()?.let { roomInfo ->
            getCharmRankView()?.setupCharmRankView(roomInfo.roomRank)
        }
    }

    private fun setupRoomName() {
        mvpPresenter?.getCurrentRoomInfo2()?.let { refreshRoomName(it.title, it.erbanNo) }
    }

    /**
     * The announcement button shows only when the room has a notice, or to those who may write one.
     */
    private fun setupAnnouncement() {
        // Example: a plain member in a room with an empty notice sees no button; an admin sees it
        // even with no notice.
        val roomInfo = mvpPresenter?.getCurrentRoomInfo2() ?: return
        val canEdit = AvRoomDataManager.get().isRoomOwner || AvRoomDataManager.get().isRoomAdmin
        mIvRoomAnnouncement?.visibility =
            if (canEdit || !roomInfo.roomNotice.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    private fun getDayGoldView(): ScrollNumericTextView? =
        mView.findViewById(R.id.gold_income_rank_scroll_numeric_text_view)

    /**
     * Created on the first egg update and placed in the root container.
     */
    private val roomBombView: BombFloatView by lazy { BombFloatView(mContext, rootContainer) }
    /**
     * Created on the first red package; a tap opens the receive dialog for the bag it shows.
     */
    private val roomRedPackageView: RedPackageFloatView by lazy {
        RedPackageFloatView(mContext, rootContainer).apply { setOnClickListener { showRedPackageReceiveDialog() } }
    }
    /**
     * Kept so setCoinCount can close it once the grab result arrives.
     */
    private var redPackageReceiveDialog: RedPackageReceiveDialog? = null

    /**
     * 大家都能看的公屏消息
     */
    private fun initMessageChannelView() {
        // The channel view is inflated 2000 ms later, so messageChannelView is null until then,
        // and clearing or saving chat before that does nothing.
        messageChannelStub.inflateDelayed(2000L) { inflateView ->
            messageChannelView = inflateView as MessageChannelView
            messageChannelView!!.setupTabs()
            messageChannelView!!.setMsgContentClickListener(messageViewListener)
        }
    }

    /**
     * An empty or null member list leaves the current avatars unchanged. The build is delayed by
     * 200 ms, so several quick changes can share one build.
     */
    private fun setupOnlineMembers() {
        val onlineMemberInfoList = AvRoomDataManager.get().memberList ?: emptyList()
        if (onlineMemberInfoList.isNotEmpty()) {
            mOnlineEpoxyController.userAvatarList = onlineMemberInfoList
            mOnlineEpoxyController.requestDelayedModelBuild(200)
        }
    }

    /**
     * 开启 pk
     * @param audioRoomPkModel pk实体
     * @param isFirst 是否是第一次打开pk
     * @param displayStartAnimation 是否播放 pk 开始动画
     */
    private fun startAudioRoomInnerPk(
        audioRoomPkModel: AudioPkModel?, isFirst: Boolean = true, displayStartAnimation: Boolean = true
    ) {
        // The shared PK flag and the room's PK status are set first, so events handled during the
        // rest of setup already take the PK branches.
        PkStateManager.isOpen = true
        AvRoomDataManager.get().currentRoomInfo?.roomPkStatus = 1

        // The online avatar list stays hidden during the PK; endAudioRoomInnerPk shows it again.
        rvOnlineView.visibility = View.GONE

        if (displayStartAnimation) {
            // The start animation is posted 200 ms later on the UI thread.
            ThreadUtils.runOnUiThreadDelayed({
                PkViewStubUtil.showPkStartAnimation(rootContainer)
            }, 200L)
        }

        // Only a first start shows the notice, and only to users who are not the owner; a resumed
        // PK skips it.
        if (isFirst) {
            val presenter = mvpPresenter
            if (presenter != null && !presenter.isRoomOwner2()) {
                PkDialogHelper.showNoticeDialog(childFragmentManager)
            }
        }

        // Example on a first start: members on positions 9 and above are taken down, while
        // positions 0 to 8 keep their members.
        if (isFirst) {
            // pk 只保留前面的麦位
            downMicroAll { it.mRoomMicInfo.position > 8 }
        }
        // Switches to eight seats on every start, first or resumed.
        mMicroContainer?.updateUiModel(MicrophoneSeatsUiModel(MicrophoneSeatsType.SeatsOf8))

        // The delegate wraps the seat container's views, so it can be made only once the container
        // is found.
        if (mAudioRoomPkDelegate == null && mMicroContainer != null) {
            mAudioRoomPkDelegate = AudioRoomPkDelegate(mMicroContainer!!.bindingViewDelegate, this)
            lifecycle.addObserver(mAudioRoomPkDelegate!!)
        }
        mAudioRoomPkDelegate?.onAudioRoomPkEventListener = this

        // Without a model, the layout is still switched, but no PK data is bound.
        if (audioRoomPkModel == null) return
        AvRoomDataManager.get().mPkHost = audioRoomPkModel.pkHost
        val presenter = mvpPresenter
        // The current user hosts when their uid equals pkHost.uid, and a host is put on seat 0.
        val isOwner = presenter != null && audioRoomPkModel.pkHost.uid == presenter.getCurrentUid()

        // pk 主持人默认上 0 号麦
        if (isOwner) {
            mvpPresenter?.upMicroWithFlag(0, false)
        }

        val isMiddleEast = mvpPresenter?.getCurrentUserInfo()?.isTheMiddleEast ?: false
        mAudioRoomPkDelegate?.bind(childFragmentManager, audioRoomPkModel, isOwner, isMiddleEast)
        // 自己在麦上时，更新自己所在的阵营
        val selfRoomQueueMemberInfo = AvRoomDataManager.get().roomQueueMemberInfoMyself
        // Seat 0 is the host's, so only members on other seats get their camp's battle items
        // shown.
        if (selfRoomQueueMemberInfo?.mRoomMicInfo != null && selfRoomQueueMemberInfo.mRoomMicInfo.position != 0) {
            mAudioRoomPkDelegate?.updateBattleItemVisibility(selfRoomQueueMemberInfo.mRoomMicInfo.isRedCamp)
        }

        updatePkCampDetail(audioRoomPkModel, mAudioRoomPkDelegate)
        // Head wear is refreshed after 500 ms inside lifecycleScope, so the refresh is cancelled
        // if the lifecycle ends first.
        lifecycleScope.launch {
            delay(500L)
            mAudioRoomPkDelegate?.updateHostHeadWear()
        }
    }

    /**
     * Tears the PK down in this order: close the battle item dialog, clear camp values, restore
     * the online list and flags, stop and release the delegate, then restore the room's seat
     * layout. The delegate object is kept for the next PK.
     */
    private fun endAudioRoomInnerPk(audioRoomPkModel: AudioPkModel? = null) {
        val fragment = childFragmentManager.findFragmentByTag("PkBattleItemDialog")
        if (fragment != null && fragment.isVisible && fragment is DialogFragment) {
            fragment.dismiss()
        }
        AvRoomDataManager.get().redRoomPkValueMap.clear()
        AvRoomDataManager.get().blueRoomPkValueMap.clear()
        setupOnlineMembers()
        // The list is shown again only if it has an adapter, which setController in onFindViews
        // provides.
        if (rvOnlineView.adapter != null) {
            rvOnlineView.visibility = View.VISIBLE
        }
        PkStateManager.isOpen = false
        AvRoomDataManager.get().currentRoomInfo?.roomPkStatus = 0
        AvRoomDataManager.get().mPkHost = null
        mAudioRoomPkDelegate?.stopPkCountDown()
        mAudioRoomPkDelegate?.hideBattleItems()
        mAudioRoomPkDelegate?.release()

        // With no room data, the layout falls back to ten seats.
        val uiModel = if (AvRoomDataManager.get().currentRoomInfo == null) {
            MicrophoneSeatsUiModel(MicrophoneSeatsType.SeatsOf10)
        } else {
            MicrophoneSeatsUiModel.fromRoomInfo(AvRoomDataManager.get().currentRoomInfo)
        }
        mMicroContainer?.updateUiModel(uiModel)

        // syncMicAndPkState ends a PK without a model, so no result dialogs follow.
        if (audioRoomPkModel == null) return

        // Result dialogs are queued in order: winner, report, then the user's own rewards, each
        // only when it has data. Example: a publicity PK with a winner and no rewards for this
        // user queues the winner and report dialogs and runs them after the end animation.
        val builder = DialogChain.create(3).attach(this)
        audioRoomPkModel.getWinUserInfo()?.let {
            builder.addInterceptor(PkEndMvpResultDialog.newInstance(audioRoomPkModel.winCamp, it.nick, it.avatar))
        }
        if (audioRoomPkModel.isPublicity) {
            builder.addInterceptor(PkReportResultDialog.newInstance(audioRoomPkModel))
        }
        val rewardData = audioRoomPkModel.rewardData ?: emptyList()
        if (rewardData.isNotEmpty() && audioRoomPkModel.isReward()) {
            // 只展示自己的奖励
            val myRewards = rewardData.filterTo(ArrayList()) {
                val presenter = mvpPresenter
                presenter != null && it.uid == presenter.getCurrentUid()
            }
            if (myRewards.isNotEmpty()) {
                builder.addInterceptor(PkRewardsDialog.newInstance(myRewards))
            }
        }
        if (audioRoomPkModel.isPublicity) {
            PkViewStubUtil.showPkEndAnimation(rootContainer) { builder.build().process() }
        } else {
            builder.build().process()
        }
    }

    /**
     * Walks every member in the seat queue and takes down, by position through the presenter, each
     * one the condition matches.
     */
    private fun downMicroAll(condition: (RoomQueueInfo) -> Boolean) {
        val mMicQueueMemberMap = AvRoomDataManager.get().mMicQueueMemberMap
        mMicQueueMemberMap.valueIterator().asSequence()
            .filter { condition(it) }
            .forEach { info ->
                LogUtil.d(TAG, "user: $info will down microphone seat.")
                mvpPresenter?.downMicroBySdk(info.mRoomMicInfo.position, true)
            }
    }

    /**
     * Unfollows if the owner is already followed, else follows; only a follow is tracked.
     */
    override fun onFollowClick() {
        val roomInfo = mvpPresenter!!.getCurrentRoomInfo2() ?: return
        val roomOwnerUserInfo = AvRoomDataManager.get().roomOwnerUserInfo
        if (roomOwnerUserInfo != null && roomOwnerUserInfo.isAttention) {
            //取消关注
            mvpPresenter!!.updateAttention(roomInfo.uid, false)
        } else {
            EventTracker.logEvent("click_room_follow_button")
            mvpPresenter!!.updateAttention(roomInfo.uid, true)
        }
    }

    /**
     * Opens the online list only when a current room exists; tapping the online count goes through
     * the same check.
     */
    fun showRoomOnlineUsers() {
        val roomInfo = mvpPresenter?.getCurrentRoomInfo2()
        if (null != roomInfo) {
            showOnlineUsers()
        }
    }

    fun onOnlineCountClicked() {
        showRoomOnlineUsers()
    }

    fun showRoomInfoEdit() {
        RoomInfoEditActivity.start(mContext)
    }

    /**
     * Action one clears chat, two edits room info and four reports, each closing the dialog; three
     * toggles follow and leaves the dialog open.
     */
    override fun onRoomInfoClick() {
        val dialog = RoomProfileDialog.newInstance()
        dialog.onActionTwo = {
            showRoomInfoEdit()
            dialog.dismiss()
        }
        dialog.onActionOne = {
            messageChannelView?.destroyMessages()
            dialog.dismiss()
        }
        dialog.onActionFour = {
            onReport()
            dialog.dismiss()
        }
        dialog.onActionThree = {
            onFollowClick()
        }
        dialog.show(childFragmentManager, "RoomProfileDialog")
    }

    override fun onAvatarClick() {
        onRoomInfoClick()
    }

    /**
     * The base class handles the event first. A null event, a missing presenter or event 13 stops
     * here, before any branch runs.
     */
    override fun handleRoomEvent(roomEvent: RoomEvent?) {
        super.handleRoomEvent(roomEvent)
        if (roomEvent == null) return
        if (mvpPresenter == null) return
        if (roomEvent.event == 13) return
        when (roomEvent.event) {
            // 房间信息更新
            1, 10 -> {
                // During a PK, the seat layout belongs to the PK delegate, so room updates leave
                // it alone.
                if (!PkStateManager.isOpen) {
                    roomEvent.roomInfo?.let {
                        mMicroContainer?.updateUiModel(MicrophoneSeatsUiModel.fromRoomInfo(it))
                    }
                }
            }

            // Stops the PK countdown, and only while a PK is open.
            6 -> {
                if (PkStateManager.isOpen) {
                    mAudioRoomPkDelegate?.stopPkCountDown()
                }
            }

            41 -> {
                syncMicAndPkState()
            }

            49 -> {
                showInviteUpMicDialog(roomEvent)
            }

            // 房间福袋
            128 -> roomEvent.redPackageInfo?.let { showRedPackage(it) }
            129 -> roomRedPackageView.setupRedPackageResultFloatView(roomEvent.redPackageInfo)

            // 在线用户变化
            127 -> {
                // While the PK hides the list, member changes are skipped; endAudioRoomInnerPk
                // rebuilds from the member list instead. A null member list also skips the update.
                if (rvOnlineView.visibility == View.VISIBLE) {
                    val onlineMemberInfoList = AvRoomDataManager.get().memberList ?: return
                    mOnlineEpoxyController.userAvatarList = onlineMemberInfoList
                    mOnlineEpoxyController.requestDelayedModelBuild(200)
                }
            }

            // pk 数值更新
            10012 -> {
                // A message without a PK attachment gives a null model, which updatePkCampDetail
                // ignores.
                updatePkCampDetail(getAudioPkModel(roomEvent.chatRoomMessage), mAudioRoomPkDelegate)
            }

            // pk 开始
            10014 -> {
                // Starts as a first PK, with the notice, the seat clearing and the start
                // animation.
                getAudioPkModel(roomEvent.chatRoomMessage)?.let {
                    startAudioRoomInnerPk(it)
                }
            }

            // pk 结束
            10016 -> {
                // Ends even when the model is missing; then only the result dialogs are skipped.
                endAudioRoomInnerPk(getAudioPkModel(roomEvent.chatRoomMessage))
            }

            // 砸蛋能量更新
            IMCustomAttachment.CUSTOM_MSG_EGG_ROOM_UPDATE -> {
                // An attachment of another type gives null, which showEggUpdate ignores.
                showEggUpdate((roomEvent.chatRoomMessage?.attachment as? RoomEggUpdateAttachment)?.roomEggUpdate)
            }

            9 -> {
                // While a PK is open, the current user's battle items follow the camp of their
                // seat; the host on seat 0 is left out.
                if (PkStateManager.isOpen) {
                    val selfRoomQueueMemberInfo = AvRoomDataManager.get().roomQueueMemberInfoMyself
                    if (selfRoomQueueMemberInfo != null && selfRoomQueueMemberInfo.mRoomMicInfo.position != 0) {
                        mAudioRoomPkDelegate?.updateBattleItemVisibility(selfRoomQueueMemberInfo.mRoomMicInfo.isRedCamp)
                    }
                }
            }
        }
    }

    /**
     * Type 1 for a VideoRoomMessage marked as an up-mic invite; type 2 for anything else, a
     * missing message included.
     */
    private fun showInviteUpMicDialog(roomEvent: RoomEvent) {
        if (mLuckBoxDialog == null || !mLuckBoxDialog!!.isShowing) {
            val message = roomEvent.chatRoomMessage as? VideoRoomMessage
            mLuckBoxDialog = if (message != null && message.isInviteUpMic) {
                InviteUpMicDialog(mContext, 1)
            } else {
                InviteUpMicDialog(mContext, 2)
            }
            mLuckBoxDialog!!.delegate = this
            mLuckBoxDialog!!.show()
        }
    }

    /**
     * During a PK, the seat container is also redrawn after the base refresh.
     */
    override fun refreshMicViews() {
        super.refreshMicViews()
        if (PkStateManager.isOpen) {
            mMicroContainer?.refreshSeats()
        }
    }

    /**
     * 从IM信息体内获得出 audiopkmodel
     * @param message IM信息
     * @return
     */
    private fun getAudioPkModel(message: ChatRoomMessage): AudioPkModel? {
        // Null when the attachment is not a PK attachment.
        return (message.attachment as? AudioRoomPkAttachment)?.audioPkModel
    }

    override fun onPkUserClicked(uid: Long) {
        showUserInfoDialog(uid)
    }

    override fun onTypeSelected(editType: RoomPwdEditType) {
        getBaseMvpActivity()?.showDialog(RoomPwdEditDialog.newInstance(editType))
    }

    override fun onBattleItemSend(battleItemId: Int) {
        // Sends the battle item id as a gift through the presenter, passing the current uid (0
        // without a presenter) and 1 as the last argument.
        mvpPresenter?.sendGift(battleItemId, mvpPresenter?.getCurrentUid() ?: 0L, null, 1)
    }

    override fun onPkInfoRefresh() {
        // The new info reaches the pkRoomInfo subscription in onViewCreated.
        audioRoomPkViewModel.getAudioRoomPkInfo()
    }

    override fun showEggUpdate(roomEggUpdate: RoomEggUpdate?) {
        roomEggUpdate?.let {
            roomBombView.updateUi(BombUIModel.fromRoomEggUpdate(it), true)
        }
    }

    /**
     * When the current user holds no seat, the RTC engine mutes the remote stream for the user's
     * own uid, converted to Int, and the role is set with (0, 2). Then a local PK is ended if the
     * room no longer reports one.
     */
    private fun syncMicAndPkState() {
        if (AvRoomDataManager.get().roomQueueMemberInfoMyself == null) {
            val uid = mvpPresenter!!.getCurrentUid()
            RtcEngineManager.get().muteRemoteAudioStream(uid.toInt(), true)
            RtcEngineManager.get().setRole(0, 2)
        }
        // 房间已不在 pk 中时关闭本地 pk
        val currentRoomInfo = AvRoomDataManager.get().currentRoomInfo
        if (currentRoomInfo != null && !currentRoomInfo.isPking && mAudioRoomPkDelegate != null && PkStateManager.isOpen) {
            endAudioRoomInnerPk()
        }
    }

    /**
     * Closes the invite dialog and takes the first free seat; findFreePosition gives -1 when no
     * seat is free, and then nothing more happens.
     */
    override fun onConfirm() {
        mLuckBoxDialog?.dismiss()
        val checkUpMicPosition = AvRoomDataManager.get().findFreePosition()
        if (checkUpMicPosition > -1) {
            mvpPresenter!!.upMicroWithFlag(checkUpMicPosition, false)
        }
    }

    override fun onGameClicked() {
        GamePanelDialog.newInstance(roomType).also { it.delegate = this }.show(childFragmentManager, GamePanelDialog.TAG)
    }

    /** A game picked in the game panel opens its H5 page over the room. */
    override fun onGameClick(gameModel: GameModel) {
        getBaseMvpActivity()?.showDialog(WebViewStatusDialog.newInstance(gameModel.gameUrl, true))
    }

    /**
     * These dialog callbacks each open another dialog: a retry reopens lucky pulls, load more
     * opens the gift wall, close opens the turntable, and a dismiss opens the red package ready
     * dialog.
     */
    override fun onRetry() = showLuckyPullsDialog()

    override fun onLoadMore() = showGiftWallDialog()

    override fun onCloseClick() = showTurntable()

    override fun onDismiss() = showRedPackageReadyDialog()

    /**
     * Opens the charm rule page at full screen height; throws if there is no base MVP activity.
     */
    override fun onRankClick() {
        getBaseMvpActivity()!!.showDialog(
            WebViewStatusDialog.newInstance(BaseUrl.ROOM_CHARM_RULE, height = Dimens.screenHeight)
        )
    }

    /**
     * The room info view at the top; in this layout it is a toolbar.
     */
    private fun getToolbarView(): RoomToolbarView? = onlineInfoView as? RoomToolbarView

    /**
     * Throws if called before onFindViews set the container.
     */
    override fun getMicroView(): MicrophoneSeatsViewWrapperLayout {
        return mMicroContainer!!
    }

    override fun onSeatsChanged(uiModel: MicrophoneSeatsUiModel) {
        // Example: a layout with seatCount 8 takes down members on positions 8 and up, while
        // position 7 keeps its member.
        downMicroAll { it.mRoomMicInfo.position >= uiModel.microphoneSeatsType.seatCount }
    }

    override fun getRoomContainer(): RelativeLayout {
        return rootContainer
    }

    /**
     * Asks for confirmation before clearing; nothing happens without room data.
     */
    override fun onClearCharm() {
        val currentRoomInfo = AvRoomDataManager.get().currentRoomInfo ?: return
        getDialogManager().showOkCancelDialog(getString(R.string.audio_micro_charm_clear_tip), true) {
            clearRoomCharm(currentRoomInfo)
        }
    }

    override fun onOpenCharmSwitch() {
        val currentRoomInfo = AvRoomDataManager.get().currentRoomInfo ?: return
        // The prompt names the opposite of the current state, closing when charm is on and opening
        // when off; the current state goes to the presenter unchanged.
        val charmSwitch = currentRoomInfo.charmSwitch
        getDialogManager().showOkCancelDialog(
            getString(
                R.string.audio_micro_charm_state_tip,
                StringUtils.getString(if (charmSwitch) R.string.close_audio_micro_charm_tip else R.string.open_audio_micro_charm_tip)
            ),
            true,
        ) {
            switchRoomCharm(currentRoomInfo, charmSwitch)
        }
    }

    /**
     * Only users on a seat get the dialog; others get a toast. The dialog is built once and reused
     * until dismissed, which clears the field. The flag passed is true when experLevel is at least
     * 10.
     */
    fun showOnMicDialog() {
        if (AvRoomDataManager.get().isOnMic(mvpPresenter!!.getCurrentUid())) {
            if (null == mUpMicDialog) {
                val userInfo = mvpPresenter!!.getCurrentUserInfo()
                val isMiddleEastRoom = userInfo != null && userInfo.experLevel >= 10
                mUpMicDialog = OnMicDialog(requireContext(), isMiddleEastRoom)
                mUpMicDialog!!.setOnDismissListener {
                    mUpMicDialog = null
                }
            }
            if (mUpMicDialog != null && !mUpMicDialog!!.isShowing) {
                mUpMicDialog!!.show()
            }
        } else {
            toast(getString(R.string.speak_must_on_mic_tip))
        }
    }

    /**
     * Shows only when multiple and multiplyTime are both above 0. The start value is the span
     * between multiplyTime and now in units of 1000 ms, so an end 90 000 ms away gives 90. The
     * screen's callback hides the view again.
     */
    fun displayMultipleExpCountdownView(multiple: Double, multiplyTime: Long) {
        if (!(multiple <= 0.0) && multiplyTime > 0L) {
            val countdownSeconds = TimeUtils.getTimeSpan(multiplyTime, System.currentTimeMillis(), 1000)
            mCountDownView?.visibility = View.VISIBLE
            mCountDownView?.setContent {
                MultipleExpCountdownScreen(multiple = multiple, initialTime = countdownSeconds.toInt()) {
                    mCountDownView?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The follow state stays unchanged until the owner info is loaded.
     */
    private fun setupFollowState() {
        AvRoomDataManager.get().roomOwnerUserInfo?.let {
            getToolbarView()?.setFollowState(it.isAttention, !AvRoomDataManager.get().isRoomOwner)
        }
    }

    /**
     * Each returned friend gets a room invite IM message, built from the current room and sent
     * through NIM. A null uid throws. The success toast shows even when no friend was returned.
     * Example: three friends picked means three messages sent.
     */
    override fun handleShareFriendListResult(result: ActivityResult?) {
        val data = result?.data ?: return
        @Suppress("UNCHECKED_CAST")
        val friends = data.getSerializableExtra(ShareFriendListActivity.friendDataKey()) as ArrayList<FriendUser>?
        friends?.forEach { user ->
            val currentRoomInfo = AvRoomDataManager.get().currentRoomInfo
            if (currentRoomInfo != null) {
                val message: IMMessage = CoreManager.getCore(INimMsgCore::class.java)
                    .buildInviteRoomInfoMessage(user.uid!!.toLong(), currentRoomInfo)
                NIMClient.getService(MsgService::class.java).sendMessage(message, false)
            }
        }
        toast(getString(R.string.s_operate_successfully))
    }

    /**
     * Plays the effect through the RTC engine first, then shows it in the effects view.
     */
    override fun onEffectsChanged(effects: SoundEffectsInfo) {
        RtcEngineManager.get().playEffects(effects.effectsId, effects.filePath)
        _soundEffectsView.setupSoundEffectsView(effects)
    }

    /**
     * Opens only once the room owner's info is loaded; the dialog is preloaded from it.
     */
    private fun showGiftWallDialog() {
        val roomOwnerUserInfo = AvRoomDataManager.get().roomOwnerUserInfo
        if (roomOwnerUserInfo != null) {
            val dialog = TopReceiverWallDialog.newInstance(mContext, PreloadModel.fromUserInfo(roomOwnerUserInfo))
            dialog.delegate = this
            dialog.show()
        }
    }

    override fun onReport() {
        // The room is reported through its owner, as type 2.
        mvpPresenter?.getCurrentRoomInfo2()?.let { showReportDialog(2, it.uid) }
    }

    /**
     * Unlike back press, this leaves the room; the owner first goes through finishRoomActivity.
     */
    override fun onExit() = exitRoom()

    /**
     * Owners and admins get the edit dialog; everyone else only gets the preview.
     */
    private fun showAnnouncementDialog() {
        val baseFragmentDialog: BaseStatusDialogFragment =
            if (!AvRoomDataManager.get().isRoomOwner && !AvRoomDataManager.get().isRoomAdmin) {
                AnnouncementPreviewDialog.newInstance()
            } else {
                AnnouncementEditDialog.newInstance()
            }

        getBaseMvpActivity()?.let {
            it.showDialog(baseFragmentDialog)
        }
    }

    // 点击 PK 按钮弹窗
    private fun showPkOptionsDialog() {
        // A running PK blocks the options, and the click is tracked only when not blocked. isAdded
        // is checked before childFragmentManager is used.
        if (PkStateManager.isOpen) {
            ToastUtils.showShort(R.string.s_1570_pk_the_current_room_is_in_pk)
            return
        }
        EventTracker.logEvent("pk_button_click_1570")
        if (!isAdded) return

        val dialog: BaseDialogFragment = PkOptionsDialog.create()
        dialog.show(childFragmentManager, "PkModeSelectedDialog")
    }

    // 房间红包
    private fun showRedPackageDialog() {
        // The fragment is the delegate, so sending and coin changes return to onSendSuccess and
        // onCoinsChanged.
        val dialog = RoomRedPackageDialog.create()
        dialog._delegate = this
        getBaseMvpActivity()?.showDialog(dialog)
    }

    /**
     * Forwards the entered coins and quantity as strings to the presenter, with true as the last
     * argument.
     */
    override fun onSendSuccess(coins: String, quantity: String) {
        mvpPresenter?.distributeRedPacketWithText(coins, quantity, true)
    }

    /**
     * Each coin change is passed to distributeRedPacket.
     */
    override fun onCoinsChanged(coins: String) {
        mvpPresenter?.distributeRedPacket(coins)
    }

    /**
     * The float view keeps the info as its luckyBagInfo for later taps.
     */
    override fun showRedPackage(info: RedPackageInfo) = roomRedPackageView.setupRedPackageFloatView(info)

    private fun showRedPackageReceiveDialog() {
        // Does nothing when the float view has no bag.
        val info = roomRedPackageView.luckyBagInfo ?: return
        redPackageReceiveDialog = RedPackageReceiveDialog.create(mContext, RedPackageReceiveUIModel.fromInfo(info)).also {
            it._deleagete = this
            it.show()
        }
    }

    override fun onLuckyBagSelected(luckyBagsId: Long) {
        mvpPresenter?.grabRedPacket(luckyBagsId)
    }

    /**
     * Closes the receive dialog, marks the float view's bag as grabbed and shows the coins won;
     * with no bag left in the float view, only the close happens.
     */
    override fun setCoinCount(coinCount: Int) {
        redPackageReceiveDialog?.dismiss()
        redPackageReceiveDialog = null
        val info = roomRedPackageView.luckyBagInfo ?: return
        roomRedPackageView.markGrabbed()
        RoomRedPackageReceivedDialog.create(mContext, RedPackageReceivedUIModel.fromInfo(info, coinCount)).show()
    }

    // 点击房间密码
    private fun showRoomLockDialog() {
        // Owner only; others get nothing. A room with a password gets the lock sheet, whose pick
        // returns to onTypeSelected; a room without one goes straight to the edit dialog with
        // UPDATE.
        val presenter = mvpPresenter
        if (presenter != null && presenter.isRoomOwner2()) {
            val currentRoomInfo = presenter.getCurrentRoomInfo2() ?: return
            if (!currentRoomInfo.roomPwd.isNullOrEmpty()) {
                val dialog = RoomLockSheet.create(mContext)
                dialog.delegate = this
                dialog.show()
            } else {
                getBaseMvpActivity()?.showDialog(
                    RoomPwdEditDialog.newInstance(
                        RoomPwdEditType.UPDATE
                    )
                )
            }
        }
    }

    // 点击转盘
    private fun showTurntable() {
        // Users who are neither owner nor admin get a tip. Owners and admins send the request with
        // turntableOpening set, so the answer in onTurntableUpdate or onTurntableReset opens a
        // dialog instead of being passed over.
        EventTracker.logEvent("click_room_charisma")
        val presenter = mvpPresenter ?: return
        if (!presenter.isRoomOwner2() && !presenter.isRoomAdmin2()) {
            toast(R.string.open_turntable_tip)
        } else {
            getDialogManager().showProgressDialog()
            turntableOpening = true
            presenter.getTurntableInfo()
        }
    }

    // 房间相册，等级足够时才能发送图片
    private fun showSendPhotoDialog() {
        // Example: experLevel 12 with charmLevel 3 opens the picker, while both below 10 shows the
        // level-limit toast. The picked file comes back through onFileChosen.
        val func: (UserInfo, () -> Unit) -> Unit = { userInfo, method ->
            if (userInfo.experLevel < 10 && userInfo.charmLevel < 10) {
                method()
            } else {
                val dialog = ChoosePhotoBottomSheetDialog.create(mContext, mvpPresenter!!.getCurrentUid())
                dialog.setOwnerActivity(requireActivity())
                dialog.delegate = this
                dialog.show()
            }
        }
        val userInfo = mvpPresenter?.getCurrentUserInfo() ?: return
        func(userInfo) { toast(R.string.send_photo_level_limit_tip) }
    }

    // 点击房间魅力值
    fun showCharmListDialog() {
        // The fragment is the dialog's callback for charm actions.
        val dialog = AudioCharmListDialog.newInstance()
        dialog.callback = this
        showDialog(dialog)
    }

    // 清除魅力值
    private fun clearRoomCharm(currentRoomInfo: RoomInfo) {
        // A progress dialog shows before the presenter clears charm.
        getDialogManager().showProgressDialog()
        mvpPresenter?.clearRoomCharm(currentRoomInfo)
    }

    // 开关魅力值
    private fun switchRoomCharm(currentRoomInfo: RoomInfo, charmSwitch: Boolean) {
        getDialogManager().showProgressDialog()
        mvpPresenter?.updateRoomCharmState(currentRoomInfo, charmSwitch)
    }

    /**
     * The fragment is the exit dialog's delegate.
     */
    fun showExitDialog() {
        getBaseMvpActivity()?.let {
            val dialog = RoomExitDialog.newInstance()
            dialog._delegate = this
            it.showDialog(dialog)
        }
    }

    fun onRoomShareClicked() {
        shareRoom()
    }

    companion object {

        @JvmStatic
        fun newInstance(
            roomUid: Long,
            roomType: Int, isFirstEnterRoom: Boolean
        ): AudioRoomDetailFragment {

            // isInAVRoom is set on the instance itself, not in the bundle; only the room uid and
            // room type go into the arguments.
            val fragment = AudioRoomDetailFragment()
            fragment.isInAVRoom = isFirstEnterRoom

            val bundle = Bundle()

            bundle.putLong("ROOM_UID", roomUid)
            bundle.putInt("ROOM_TYPE", roomType)
            fragment.arguments = bundle

            return fragment
        }
    }

}
