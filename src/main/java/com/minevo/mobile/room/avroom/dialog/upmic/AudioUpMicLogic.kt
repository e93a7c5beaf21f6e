/*
 * Drives the up-mic button in an audio room. It shows or hides the button from the room's
 * upMicType, fetches the waiting queue from the server, and picks the button's icon and label from
 * the current user's seat, role and queue membership. A click opens a queue list dialog, and
 * picking a user there opens a seat dialog. Confirming that dialog invites the user to a seat
 * through the host fragment's presenter and drops them from the cached micList. Room events and
 * user-leave events go through updateQueueNum and onUserLeave, which keep the red count badge,
 * micList and any open dialogs in step. Request subscriptions go into a CompositeDisposable that
 * requestMicList needs non-null, so requests belong before release().
 */
package com.minevo.mobile.room.avroom.dialog.upmic

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.ToastUtils
import com.pelridor.xchat_core.bean.RoomInfo
import com.pelridor.xchat_core.bean.RoomQueueInfo
import com.pelridor.xchat_core.bean.UserInfo
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.pelridor.xchat_core.components.auth.IAuthCore
import com.pelridor.xchat_core.im.RoomEvent
import com.pelridor.xchat_core.im.attachment.AudioUpMicAttachment
import com.pelridor.xchat_core.net.RxNet
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.R
import com.minevo.mobile.room.avroom.fragment.BaseAudioRoomDetailFragment
import com.minevo.mobile.room.presenter.AudioRoomDetailPresenter
import com.minevo.mobile.utils.observeOnMainThread
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class AudioUpMicLogic(
    private val audioHost: BaseAudioRoomDetailFragment<*, *>,
    mView: View,
) {
    /**
     * The four views are looked up once with !!, so the given layout must contain every one of
     * these ids or construction throws.
     */
    private val upMicLayout: FrameLayout = mView.findViewById<FrameLayout>(R.id.room_up_mic)!!
    private val upMicIcon: ImageView = mView.findViewById<ImageView>(R.id.iv_up_mic)!!
    private val upMicText: TextView = mView.findViewById<TextView>(R.id.tv_up_mic_text)!!
    private val redDot: TextView = mView.findViewById<TextView>(R.id.tv_red_dot)!!

    /**
     * Cached queue from the server; it is null until the first response and is read by the label
     * logic, isInQueue and onUserLeave.
     */
    private var micList: MutableList<UserInfo>? = null
    private var upMicDialog: AudioUpMicDialog? = null
    private var upMicListDialog: AudioUpMicListDialog? = null
    private var disposable: CompositeDisposable? = CompositeDisposable()
    /**
     * Last seat count seen; refreshMicNum compares against it to decide whether an open seat
     * dialog must rebuild its seats.
     */
    private var micNum = 10

    init {
        upMicLayout.setOnClickListener { this.showUpMicDialog() }
    }

    /**
     * Reapplies the list through setMicList so the button label is recomputed after the removal.
     */
    private fun removeFromMicList(userInfo: UserInfo?) {
        micList?.remove(userInfo)
        setMicList(micList)
    }

    /**
     * upMicType 1 hides the button and skips the fetch; any other value shows it, refetches the
     * queue and refreshes the label. Without a current room nothing changes.
     */
    private fun updateViewState() {
        val roomInfo = AvRoomDataManager.get().currentRoomInfo
        if (roomInfo != null) {
            if (roomInfo.upMicType == 1) {
                upMicLayout.visibility = View.GONE
            } else {
                upMicLayout.visibility = View.VISIBLE
                requestMicList()
                updateUpMicStatus()
            }
        }
    }

    /**
     * Checks run in order: owner or admin with a non-empty queue gets the invite label; otherwise
     * being on a seat wins, then being in the queue, then the request label. For example, an admin
     * on a seat with an empty queue sees the on-mic label.
     */
    private fun updateUpMicStatus() {
        val index = AvRoomDataManager.get()
            .getRoomQueueMemberInfoByAccount(getCurrentUid().toString())
        val isRoomOwner =
            AvRoomDataManager.get().isRoomOwner || AvRoomDataManager.get().isRoomAdmin
        if (isRoomOwner && (micList?.isNotEmpty() == true)) {
            upMicIcon.setImageResource(R.mipmap.ic_on_the_mic)
            upMicText.text = audioHost.getString(R.string.empty_s_invite2)
            return
        }
        if (index != null) {
            upMicIcon.setImageResource(R.mipmap.ic_on_the_mic)
            upMicText.text = audioHost.getString(R.string.s_1340_on_the_mic)
        } else {
            if (isInQueue()) {
                upMicIcon.setImageResource(R.mipmap.ic_mic_queue)
                upMicText.text = audioHost.getString(R.string.s_1340_in_queue)
            } else {
                upMicIcon.setImageResource(R.mipmap.ic_up_mic)
                upMicText.text = audioHost.getString(R.string.s_1340_i_want_to_be_on_mic)
            }
        }
    }

    /**
     * A queue count of 0 while the list dialog is on screen also empties the cached list and the
     * dialog's list.
     */
    public fun onRoomEvent(roomEvent: RoomEvent) {
        val attachment = roomEvent.getChatRoomMessage()?.attachment as AudioUpMicAttachment?
        attachment?.let {
            this.updateQueueNum(it.getQueueNum())
            if (it.getQueueNum() == 0 && upMicListDialog?.let { d -> isDialogShowing(d) } == true) {
                micList?.clear()
                updateUpMicStatus()
                upMicListDialog?.clearList()
            }
        }
    }

    /**
     * Disposes pending queue requests and drops the list dialog reference; upMicDialog is left as
     * is.
     */
    public fun release() {
        disposable?.dispose()
        disposable = null
        upMicListDialog = null
    }

    public fun getAudioHost(): BaseAudioRoomDetailFragment<*, *> {
        return audioHost
    }

    public fun getCurrentUid(): Long {
        return CoreManager.getCore(IAuthCore::class.java).currentUid
    }

    /**
     * The response replaces micList on the main thread; a failure only shows a toast. Does nothing
     * without a current room.
     */
    public fun requestMicList() {
        val roomInfo = AvRoomDataManager.get().currentRoomInfo
        if (roomInfo != null) {
            val api = RxNet.get().serverApi
            val subscribe =
                api.queueUpMicList(getCurrentUid(), roomInfo.roomId)
                    .observeOnMainThread(
                        { setMicList(it.data) },
                        { ToastUtils.showShort(it.message.toString()) })
            subscribe.addTo(disposable!!)
        }
    }

    /**
     * Always re-runs updateViewState first. With noticeUpdate, a changed seat count makes an open
     * seat dialog reset its seats before the new count is stored; for example, 10 to 15 with the
     * dialog open calls resetMicList. Without noticeUpdate the count is stored silently.
     */
    public fun refreshMicNum(noticeUpdate: Boolean = false): Unit {
        updateViewState()
        val currentRoomInfo: RoomInfo? = AvRoomDataManager.get().currentRoomInfo
        if (currentRoomInfo != null) {
            val micNum: Int = currentRoomInfo.getMicNum()
            if (noticeUpdate) {
                if (this.micNum != micNum) {
                    if (upMicDialog?.let { isDialogShowing(it) } == true) {
                        upMicDialog!!.resetMicList()
                    }
                    this.micNum = micNum
                }
            } else {
                this.micNum = micNum
            }
        }
    }

    /**
     * True only when the fragment exists, has a dialog, and that dialog is on screen.
     */
    public fun isDialogShowing(dialogFragment: DialogFragment?): Boolean {
        if (dialogFragment != null && dialogFragment.getDialog() != null && dialogFragment.getDialog()!!.isShowing()) {
            return true
        }
        return false
    }

    /**
     * False while the queue has not loaded.
     */
    public fun isInQueue(): Boolean {
        return micList?.any { it.uid == getCurrentUid() } ?: false
    }

    /**
     * The account is parsed with toLong, so it must be a numeric uid string. Status and open
     * dialogs are refreshed even when no account is given.
     */
    public fun onUserLeave(roomEvent: RoomEvent): Unit {
        val account: String? = roomEvent.getAccount()
        if (account != null) {
            val micInfo: UserInfo? = micList?.firstOrNull { it.uid == account.toLong() }
            micInfo?.let { micList?.remove(micInfo) }
        }
        updateUpMicStatus()
        if (upMicListDialog?.let { isDialogShowing(it) } == true) {
            upMicListDialog!!.refreshQueueStatus()
        }
        if (upMicDialog?.let { isDialogShowing(it) } == true) {
            upMicDialog!!.refreshSelection()
        }
    }

    public fun setMicList(data: MutableList<UserInfo>?): Unit {
        micList = data
        this.updateUpMicStatus()
    }

    /**
     * Clears the badge first through handNotice. A new list dialog is built on each click, and its
     * list callback feeds setMicList.
     */
    public fun showUpMicDialog() {
        updateQueueNum(0, true)
        upMicListDialog = AudioUpMicListDialog.newInstance()
        upMicListDialog!!.micListCallback = { setMicList(it) }
        upMicListDialog!!.userClickListener = { userInfo: UserInfo ->
            upMicDialog = AudioUpMicDialog.newInstance(userInfo)
            upMicDialog?.apply {
                // A user not yet seated is invited to the chosen position and removed from the
                // local list, and the success toast shows even when there is no presenter. A user
                // already seated is only removed from the local list.
                this.setOnConfirmListener { position: Int, userInfo: UserInfo ->
                    val roomQueueMemberInfo: RoomQueueInfo? =
                        AvRoomDataManager.get().getRoomQueueMemberInfoByAccount(userInfo.uid.toString())
                    if (roomQueueMemberInfo == null) {
                        val mvpPresenter = audioHost.mvpPresenter as AudioRoomDetailPresenter<*>?
                        if (mvpPresenter != null) {
                            mvpPresenter.inviteMicToPosition(userInfo.getUid(), position)
                            removeFromMicList(userInfo)
                        }
                        ToastUtils.showShort(getString(R.string.s_operate_successfully))
                    } else {
                        removeFromMicList(userInfo)
                    }
                }
                // Cancelling the seat dialog shows the queue list dialog again.
                this.setOnCancelListener { upMicListDialog?.let { audioHost.showDialog(it) } }
            }
            audioHost.showDialog(upMicDialog!!)
        }
        audioHost.showDialog(upMicListDialog!!)
    }

    /**
     * handNotice only hides the badge and returns without touching the list. Otherwise the badge
     * counts up to 99 and shows "99+" beyond that, so 120 shows "99+". Zero clears micList and
     * hides the badge.
     */
    public fun updateQueueNum(queueNum: Int, handNotice: Boolean =  false): Unit {
        if (handNotice) {
            redDot.setVisibility(View.GONE)
            return
        }
        if (queueNum == 0) {
            micList?.clear()
            updateUpMicStatus()
            redDot.setText("0")
            redDot.setVisibility(View.GONE)
        } else if (queueNum > 99) {
            redDot.setVisibility(View.VISIBLE)
            redDot.setText("99+")
        } else {
            redDot.setText(queueNum.toString())
            redDot.setVisibility(View.VISIBLE)
        }
        // For an owner or admin with a waiting queue this overrides the label just set, even
        // before micList has loaded.
        if (queueNum > 0 && ((AvRoomDataManager.get().isRoomOwner || AvRoomDataManager.get().isRoomAdmin))) {
            upMicIcon.setImageResource(R.mipmap.ic_on_the_mic)
            upMicText.setText(audioHost.getString(R.string.empty_s_invite2))
        }
    }
}
