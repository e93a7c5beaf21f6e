/*
 * A video-room fragment layer that runs the room ticket-gift flow, opens the room function panel,
 * and reacts to follows of the room owner. With no ticket gift set, showTicketDialog leads from a
 * gift gallery to a confirm dialog and then to a service call that stores the gift on the current
 * room info. With a gift already set, it opens the committed-user top list instead. The ticket
 * float view and keyboard observer are built in onViewCreated. Room entry, charm updates and
 * dismiss requests then refresh the float view's count, and every Rx subscription is added to
 * compositeDisposable.
 */
package com.minevo.mobile.room.avroom.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDialogFragment
import com.pelridor.xchat_core.bean.GiftInfo
import com.pelridor.xchat_core.bean.RoomInfo
import com.pelridor.xchat_core.bean.UserInfo
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.pelridor.xchat_core.components.user.IUserClient
import com.pelridor.xchat_core.im.attachment.CharmRankChangeAttachment
import com.pelridor.xchat_framework.coremanager.CoreClient
import com.minevo.mobile.R
import com.minevo.mobile.data.service.RoomService
import com.minevo.mobile.feature.faceconfigure.LiveRoomFaceunityType
import com.minevo.mobile.feature.roomfunction.NewVideoRoomFunctionDialog
import com.minevo.mobile.feature.roomticketconfigure.RoomTicketCommittedUserTopListDialog
import com.minevo.mobile.feature.roomticketconfigure.RoomTicketCommittedUserTopListPreloadModel
import com.minevo.mobile.feature.roomticketconfigure.RoomTicketConfigurePaginatedGalleryDialogFragment
import com.minevo.mobile.feature.roomticketconfigure.RoomTicketConfigurePreloadModel
import com.minevo.mobile.feature.roomticketconfigure.RoomTicketEnableConfirmDialog
import com.minevo.mobile.feature.roomticketconfigure.RoomTicketEnableConfirmPreloadModel
import com.minevo.mobile.feature.roomticketconfigure.RoomTicketCommittedUserTopListDelegate
import com.minevo.mobile.feature.roomticketconfigure.TicketConfirmListener
import com.minevo.mobile.feature.roomticketconfigure.TicketPurchaseListener
import com.minevo.mobile.room.avroom.activity.RoomChatActivity
import com.minevo.mobile.room.avroom.widget.RoomTicketFloatView
import com.minevo.mobile.room.avroom.widget.bomb.BombFloatViewDelegate
import com.minevo.mobile.room.balloon.FollowRoomOwnerTipsBalloonDelegate
import com.minevo.mobile.feature.roomfunction.BaseRoomFunctionDialog
import com.minevo.mobile.room.presenter.VideoRoomDetailPresenter
import com.minevo.mobile.room.presenter.RoomTurntableView
import com.minevo.mobile.utils.Dimens
import com.minevo.mobile.utils.KeyboardObserver
import com.minevo.mobile.utils.observeOnMainThread
import app.gift.ticket.ExtraListener
import app.gift.ticket.SendRoomTicketGiftTipDialog
import app.gift.ticket.SendRoomTicketGiftTipUiModel
import analytics.EventTracker
import com.minevo.mobile.utils.getMainThread
import io.reactivex.rxkotlin.addTo
import app.gift.purchasable.PurchasableItemUIModel

/**
 * Implements the dialogs' callback interfaces so each nested dialog reports back here through the
 * listener or delegate field set on it.
 */
abstract class BaseVideoRoomPublicFlowFragment : BaseVideoRoomDetailFragment<RoomTurntableView, VideoRoomDetailPresenter<RoomTurntableView>>(), TicketPurchaseListener, TicketConfirmListener, RoomTicketCommittedUserTopListDelegate, ExtraListener, BombFloatViewDelegate, FollowRoomOwnerTipsBalloonDelegate {
    /**
     * Null until onViewCreated; each use checks it first, so count updates that arrive earlier are
     * skipped.
     */
    private var ticketGiftView: RoomTicketFloatView? = null

    /**
     * Readable from outside but assigned only in setupObserve; it is released in onDestroyView.
     */
    var keyboardObserver: KeyboardObserver? = null
        private set

    override fun onRoomEnter() {
        super.onRoomEnter()
        val roomInfo: RoomInfo? = mvpPresenter.getCurrentRoomInfo2()
        if (roomInfo != null) {
            showFollowRoomOwnerTipsBalloon(this, AvRoomDataManager.get().getRoomOwnerUserInfo())
            // The second argument is true only when the room has a ticket gift and the user is the
            // owner; for example, a visitor in a gifted room gets false.
            if (ticketGiftView != null) {
                ticketGiftView!!.showTicketCount(roomInfo.getTicketGiftNum(), mvpPresenter?.getCurrentRoomInfo2()
                        ?.getTicketGift() != null && mvpPresenter.isRoomOwner2())
            }
            // Visitors in a room with a ticket gift see a tip dialog about sending it; the dialog
            // is skipped when no login user info is available.
            if (!mvpPresenter.isRoomOwner2() && roomInfo.getTicketGift() != null) {
                val user: UserInfo? = mvpPresenter.getLoginUserInfo()
                if (user != null) {
                    SendRoomTicketGiftTipDialog(requireContext(), SendRoomTicketGiftTipUiModel.create(roomInfo.getTicketGift()!!, user, roomInfo)).also { dialog -> dialog.listener = this }.show()
                }
            }
        }
    }

    protected fun onMicTopClick() {
        // 2: room owner, 1: owner on mic, 0: anyone else
        val type: Int = if (AvRoomDataManager.get().isRoomOwner()) 2 else if (AvRoomDataManager.get().isOwnerOnMic()) 1 else 0
        // The panel's listener comes from the subclass and may be null.
        NewVideoRoomFunctionDialog.Companion.newInstance(type).also { dialog -> dialog.listener = getExtraRoomFunction() }.show(childFragmentManager, "NewVideoRoomFunctionDialog")
    }

    /** The bottom bar's functions button opens the room's function panel. */
    override fun onToolsClicked() {
        onMicTopClick()
    }

    /**
     * What the room's function panel reports its picks to.
     */
    abstract fun getExtraRoomFunction(): BaseRoomFunctionDialog.RoomFunctionDialogDelegate?

    fun showTicketDialog() {
        // Reads the room from AvRoomDataManager, not from the presenter as onRoomEnter does.
        val currentRoomInfo: RoomInfo? = AvRoomDataManager.get().getCurrentRoomInfo()
        if (currentRoomInfo != null) {
            if (currentRoomInfo.getTicketGift() == null) {
                val list: List<GiftInfo>? = currentRoomInfo.getTicketGiftDetailList()
                // The gallery opens only when the room provides a candidate gift list; a null list
                // means nothing happens.
                if (list != null) {
                    EventTracker.logEvent("click_launch_room_ticket")
                    RoomTicketConfigurePaginatedGalleryDialogFragment(RoomTicketConfigurePreloadModel.create(list)).also { dialogFragment -> dialogFragment.delegate = this }.showNow(childFragmentManager, "")
                }
            } else RoomTicketCommittedUserTopListDialog(mContext, RoomTicketCommittedUserTopListPreloadModel.create(currentRoomInfo.getRoomId())).also { it.delegate = this }.show()
        }
    }

    override fun onPurchaseClick(dialogFragment: AppCompatDialogFragment, currentPurchasableItemUIModel: PurchasableItemUIModel) {
        // Closes the gallery before opening the confirm dialog, which reports to onTicketConfirm
        // with the chosen item and roomUid.
        dialogFragment.dismiss()
        RoomTicketEnableConfirmDialog(RoomTicketEnableConfirmPreloadModel.create(currentPurchasableItemUIModel, roomUid)).also { dialog -> dialog.listener = this }.showNow(childFragmentManager, "")
    }

    override fun onTicketConfirm(dialogFragment: AppCompatDialogFragment, preloadModel: RoomTicketEnableConfirmPreloadModel) {
        dialogFragment.dismiss()
        showLoading()
        // Falls back to room id 0 when the presenter has no room info.
        RoomService.shared().setTicketGift(preloadModel.giftID, mvpPresenter.getCurrentRoomInfo2()
                ?.getRoomId() ?: 0L).observeOnMainThread({
            // On success, the gift is written onto AvRoomDataManager's room info so that later
            // showTicketDialog calls open the top list instead of the gallery.
            AvRoomDataManager.get().getCurrentRoomInfo().setTicketGift(preloadModel.giftInfo)
            ticketGiftView?.visibility = View.VISIBLE
        }, { toast(R.string.s_operation_failed) }, { dismissDialog() }).addTo(compositeDisposable)
    }

    protected override fun updateCharmRank(attachment: CharmRankChangeAttachment?) {
        // The charm-rank push also carries the current ticket count, which is applied to the float
        // view after the superclass handles the rank.
        super.updateCharmRank(attachment)
        if (attachment != null) {
            if (ticketGiftView != null) {
                ticketGiftView!!.showTicketCount(attachment.ticketGiftNum, mvpPresenter?.getCurrentRoomInfo2()
                        ?.getTicketGift() != null && mvpPresenter.isRoomOwner2())
            }
        }
    }

    override fun playLocalSvga(localSvgName: String) {
        getGiftView()?.playSvgaFile(localSvgName)
    }

    fun applyFaceunityType(type: LiveRoomFaceunityType) {
        showFaceunityConfig(type)
    }

    override fun onCancel() {
        exitRoom()
    }

    fun openRoomMessage() {
        EventTracker.logEvent("click_room_message")
        RoomChatActivity.start(mContext)
    }

    override fun onFollow(targetUid: Long) {
        mvpPresenter.attentionUser(targetUid)
    }

    @CoreClient(coreClientClass = IUserClient::class)
    fun onUserFollowStatus(targetUid: Long, followed: Boolean) {
        // Only when roomType equals 9 does the room info view's follow button reflect the new
        // state.
        if (roomType == 9) {
            getRoomInfoView()?.setFollowState(followed, true)
        }
        // Only follow changes on the room owner touch room state. A follow closes the balloon and
        // sends a room tip message. Both follow and unfollow update the attention flag on the data
        // manager and on the current room info.
        if (AvRoomDataManager.get().isRoomOwner(targetUid)) {
            if (followed) {
                followTipsBalloon?.dismiss()
                mvpPresenter?.sendRoomTipMessage()
            }
            AvRoomDataManager.get().setAttention(followed)
            AvRoomDataManager.get().getCurrentRoomInfo().setAttention(followed)
        }
    }

    private fun setupObserve() {
        // Each keyboard-visible event re-anchors the follow balloon at 1.02 times the screen
        // height; on a 2000 px screen that is an offset of 2040.
        val observer = KeyboardObserver(requireActivity())
        keyboardObserver = observer
        observer
                .keyboardVisible
                ?.observeOn(getMainThread())
                ?.subscribe { followTipsBalloon?.showAlignBottom(0, (Dimens.screenHeight * 1.02f).toInt()) }
                ?.addTo(compositeDisposable)
    }

    override fun onSuccess() {
        toast(R.string.s_operate_successfully)
    }

    /**
     * Code 10049 opens the charge dialog and code 13219 reruns onRoomReady; any other code shows
     * the given error text.
     */
    override fun onFail(code: Int, error: String?) {
        when (code) {
            10049 -> {
                showChargeDialog()
            }
            13219 -> {
                onRoomReady()
            }
            else -> {
                toast(error)
            }
        }
    }

    /**
     * Clears the ticket gift and resets its count to 0 on the presenter's room info, then hides
     * the float view count.
     */
    override fun onDismissRequested() {
        val roomInfo: RoomInfo? = mvpPresenter.getCurrentRoomInfo2()
        if (roomInfo != null) {
            roomInfo.setTicketGift(null)
        }
        val roomInfo1: RoomInfo? = mvpPresenter.getCurrentRoomInfo2()
        if (roomInfo1 != null) {
            roomInfo1.setTicketGiftNum(0)
        }
        if (ticketGiftView != null) {
            ticketGiftView!!.showTicketCount(0, false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the observer created in setupObserve; its subscription is tied to
        // compositeDisposable.
        keyboardObserver?.release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObserve()
        // Tapping the float view opens the committed-user top list for the presenter's current
        // room, or for room id 0 when none is known.
        ticketGiftView = RoomTicketFloatView(requireContext(), rootContainer).also { floatView -> floatView.setOnClickListener { RoomTicketCommittedUserTopListDialog(floatView.getContext(), RoomTicketCommittedUserTopListPreloadModel.create(mvpPresenter.getCurrentRoomInfo2()?.getRoomId() ?: 0L)).also { it.delegate = this }.show() } }
        // Starts hidden with a zero count until room entry or a charm update supplies real values.
        ticketGiftView!!.showTicketCount(0, false)
    }
}
