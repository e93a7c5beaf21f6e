/*
 * Detail screen for a multi-video room laid out with a seven-slot video group. It is created
 * through newInstance with room arguments and uses VideoRoomDetailPresenter. It finds the micro
 * container and online-count view, then sends room-function dialog choices to camera, mute, share,
 * beauty, sticker, message and management actions through a replaceable delegate. It also reacts
 * to room events by ending playback, showing the up-mic dialog or leaving the room. Muting for a
 * non-owner depends on the user's own queue slot and on whether the owner has muted that slot.
 */
package com.minevo.mobile.room.avroom.fragment

import android.os.Bundle
import android.view.View
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.bean.IMChatRoomMember
import com.pelridor.xchat_core.bean.RoomFuncInfo
import com.pelridor.xchat_core.bean.RoomFunctionEnum
import com.pelridor.xchat_core.bean.RoomQueueInfo
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.pelridor.xchat_core.components.faceu.repo.FaceBeautySource
import com.pelridor.xchat_core.im.RoomEvent
import com.minevo.mobile.R
import com.minevo.mobile.feature.faceconfigure.LiveRoomFaceunityType
import com.minevo.mobile.feature.roomfunction.BaseRoomFunctionDialog
import com.minevo.mobile.room.avroom.activity.RoomBlackListActivity
import com.minevo.mobile.room.avroom.activity.RoomManagerListActivity
import com.minevo.mobile.room.avroom.dialog.effects.AnimationEffectDialog
import com.minevo.mobile.room.avroom.widget.RoomOnlineView
import com.minevo.mobile.room.avroom.widget.micro.SevenVideoViewGroup
import com.minevo.mobile.room.presenter.VideoRoomDetailPresenter

/**
 * Seven video fragment on the multi-video room
 */
@CreatePresenter(VideoRoomDetailPresenter::class)
class SevenVideoRoomDetailFragment : BaseMultiVideoRoomPublicFlowFragment() {
    companion object {

        /**
         * ROOM_ANGEL is read back in onInitArguments here; ROOM_UID and ROOM_TYPE are not read in
         * this class.
         */
        @JvmStatic
        fun newInstance(roomUid: Long, roomType: Int, isAngel: Int): SevenVideoRoomDetailFragment {
            val fragment = SevenVideoRoomDetailFragment()
            val bundle = Bundle()
            bundle.putLong("ROOM_UID", roomUid)
            bundle.putInt("ROOM_TYPE", roomType)
            bundle.putInt("ROOM_ANGEL", isAngel)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Assigned in onFindViews; getMicroView and the delegate's camera switch throw if they are
     * used before then.
     */
    private lateinit var microView: SevenVideoViewGroup
    private lateinit var roomOnlineView: RoomOnlineView

    /**
     * Stays 0 when the argument is absent.
     */
    private var roomAngel: Int = 0

    override fun getMicroView(): SevenVideoViewGroup {
        return microView
    }

    /**
     * The delegate is cleared before super so getExtraRoomFunction returns null once the views it
     * touches are gone.
     */
    override fun onDestroyView() {
        setRoomFuncListener(null)
        super.onDestroyView()
    }

    override fun onInitArguments(bundle: Bundle) {
        super.onInitArguments(bundle)
        roomAngel = bundle.getInt("ROOM_ANGEL", 0)
    }

    override fun getRootLayoutId(): Int {
        return R.layout.fragment_seven_video_room_detail
    }

    override fun onFindViews() {
        super.onFindViews()
        microView = mView.findViewById<SevenVideoViewGroup>(R.id.micro_container)
        roomOnlineView = mView.findViewById<RoomOnlineView>(R.id.room_online_view)
    }

    override fun onSetListener() {
        super.onSetListener()
        roomOnlineView.setOnClickListener { view -> onRoomOnlineViewClick(view) }
        // applyMicroView may be null, in which case no extra-button click is wired.
        applyMicroView?.setOnClickListener { view -> onExtraButtonClick(view) }
    }

    /**
     * Default delegate returned by getExtraRoomFunction; any function type not listed falls to the
     * empty else and is ignored.
     */
    private var roomFuncListener: BaseRoomFunctionDialog.RoomFunctionDialogDelegate? =
        object : BaseRoomFunctionDialog.RoomFunctionDialogDelegate {
            override fun onFunctionSelected(roomFuncInfo: RoomFuncInfo) {
                when (roomFuncInfo.functionType) {
                    // Camera switch goes to the seven-video group, which requires onFindViews to
                    // have run.
                    RoomFunctionEnum.ROOM_REVERSAL -> {
                        getMicroView().switchCamera()
                    }

                    RoomFunctionEnum.ROOM_REMOTE -> {//远端静音
                        mvpPresenter.toggleRemoteMute()
                    }

                    RoomFunctionEnum.ROOM_SOUND -> {//声音
                        applyForMic()
                    }

                    RoomFunctionEnum.ROOM_SHARE -> {//分享
                        shareRoom()
                    }

                    RoomFunctionEnum.ROOM_TICKET -> {
                        showTicketDialog()
                    }

                    RoomFunctionEnum.ROOM_BEAUTY -> {
                        applyFaceunityType(LiveRoomFaceunityType.Beauty)
                    }

                    RoomFunctionEnum.ROOM_STICKER -> {
                        applyFaceunityType(LiveRoomFaceunityType.Sticker)
                    }

                    RoomFunctionEnum.ROOM_NOTICE -> {//房间消息
                        openRoomMessage()
                    }

                    RoomFunctionEnum.ROOM_CLEAR_CHAT -> {//清除聊天
                        messageChannelView?.destroyMessages()
                    }

                    RoomFunctionEnum.ROOM_ANIMATION -> {
                        baseMvpActivity?.showDialog(
                            AnimationEffectDialog.newInstance()
                        )
                    }

                    RoomFunctionEnum.ROOM_MIRROR -> {
                        FaceBeautySource.updateMirror()
                    }

                    RoomFunctionEnum.ROOM_BLACK -> {
                        RoomBlackListActivity.start(mContext)
                    }

                    RoomFunctionEnum.ROOM_MANAGER -> {//房间管理
                        RoomManagerListActivity.start(mContext)
                    }

                    else -> {
                    }
                }
            }
        }

    fun setRoomFuncListener(delegate: BaseRoomFunctionDialog.RoomFunctionDialogDelegate?) {
        roomFuncListener = delegate
    }

    override fun getExtraRoomFunction(): BaseRoomFunctionDialog.RoomFunctionDialogDelegate? {
        return roomFuncListener
    }

    /**
     * The room owner toggles their own mute directly. Anyone else needs a queue entry with both
     * mic info and a chat member. A slot muted by the owner produces a toast instead of a toggle,
     * and having no slot does nothing.
     */
    private fun applyForMic() {
        if (AvRoomDataManager.get().isRoomOwner()) {
            mvpPresenter.toggleOwnerMute()
        } else {
            val owner = AvRoomDataManager.get().getRoomQueueMemberInfoMyself()
            var ownerVideoRoomQueueInfo :RoomQueueInfo? = owner
            // An entry missing either field is treated as no seat at all.
            if (owner?.mRoomMicInfo == null || owner.mChatRoomMember == null) {
                ownerVideoRoomQueueInfo = null
            }
            if (ownerVideoRoomQueueInfo != null) {
                if (ownerVideoRoomQueueInfo.mRoomMicInfo.isMicMute()) {
                    toast(getString(R.string.prohibit_micro_by_room_owner))
                } else {
                    mvpPresenter.toggleOwnerMute()
                }
            }
        }
    }

    /**
     * Intentionally empty for this room type.
     */
    override fun setLoading(isLike: Boolean) {

    }

    /**
     * Each count update also triggers a fresh member fetch from the presenter.
     */
    override fun setOnlineCount(onlineNum: Int) {
        roomOnlineView.setOnlineNumber(getString(R.string.online_number, (onlineNum).toString() + ""))
        mvpPresenter.fetchRoomMembers()
    }

    /**
     * Same effect as tapping the apply button, which opens the up-mic list; does nothing if the
     * button is absent.
     */
    fun onChatClick() {
        applyMicroView?.performClick()
    }

    /**
     * The owner tapping a member on mic gets that user's info dialog, while others get a gift
     * dialog for them.
     */
    override fun onMemberOnMic(position: Int, chatRoomMember: IMChatRoomMember?) {
        if (chatRoomMember != null) {
            if (mvpPresenter.isRoomOwner2()) {
                showUserInfoDialog(chatRoomMember.account.toLong())
            } else {
                showGiftDialog(chatRoomMember.account.toLong())
            }
        }
    }

    override fun showTurntableNames(topList: List<String>?) {
        roomOnlineView.setOnlineAvatar(topList)
    }

    /**
     * Owners are offered the invite list. Others see the up-mic list only if they have not already
     * applied, and the micPosition argument is not used.
     */
    fun onUpMicroClick(micPosition: Int) {
        if (mvpPresenter != null && mvpPresenter.getCurrentRoomInfo2() != null) {
            if (mvpPresenter.isRoomOwner2()) {
                showInviteUpMicroListDialog()
            } else {
                if (mvpPresenter.isApplyUpMicro2()) {
                    return
                }
                showUpMicroListDialog(upMicroListener)
            }
        }
    }

    private fun onRoomOnlineViewClick(view: View) {
        showOnlineUsers()
    }

    private fun onExtraButtonClick(view: View) {
        showUpMicroListDialog(upMicroListener)
    }

    /**
     * Playback end is signalled right after entering the room.
     */
    override fun onRoomEnter() {
        super.onRoomEnter()
        onPlayEnd()
    }

    /**
     * Event 13 is ignored entirely. For 6 and 9, the apply flag is cleared when the event concerns
     * the current user, so onUpMicroClick no longer returns early. For 52, room data is released
     * before the screen is finished.
     */
    override fun handleRoomEvent(roomEvent: RoomEvent?) {
        super.handleRoomEvent(roomEvent)
        if (roomEvent != null && mvpPresenter != null && roomEvent.event != 13) {
            when (roomEvent.event) {
                6, 9 -> {
                    if (mvpPresenter.isCurrentUid(roomEvent.getAccount())) {
                        mvpPresenter.setApplyUpMicro2(false)
                    }
                    onPlayEnd()
                }

                41 -> onPlayEnd()

                49 -> {
                    showUpMicDialog(roomEvent)
                }

                52 -> {
                    AvRoomDataManager.get().release()
                    finish()
                }
            }
        }
    }
}
