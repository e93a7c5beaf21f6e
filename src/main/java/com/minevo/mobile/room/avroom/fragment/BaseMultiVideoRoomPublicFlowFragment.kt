/*
 * Adds mic-seat handling to the video room flow. Clicking the apply view opens a mic list dialog,
 * and its listener invites the chosen user, applies for a seat or offers to give one up. Room
 * events can raise an up-mic dialog, which calls back into onMicTypeChosen to find a free seat and
 * go up. The invite dialog either invites users to the mic or into the room. Dialog references are
 * kept so that each dialog shows once at a time and is dropped on dismiss or when the view is
 * destroyed.
 */
package com.minevo.mobile.room.avroom.fragment

import android.view.View
import com.pelridor.xchat_core.bean.RoomConsumeInfo
import com.pelridor.xchat_core.bean.VideoRoomMessage
import com.pelridor.xchat_core.im.RoomEvent
import com.minevo.mobile.R
import com.minevo.mobile.room.avroom.dialog.upmic.UpMicDialog
import com.minevo.mobile.room.avroom.dialog.upmic.ChooseUpMicMethodDialogDelegate
import com.minevo.mobile.room.avroom.widget.ApplyMicroView
import com.minevo.mobile.room.avroom.widget.dialog.UpMicroListDialog
import com.minevo.mobile.room.dialog.InviteUpMicroListDialog
import com.minevo.mobile.room.presenter.VideoRoomDetailPresenter
import com.minevo.mobile.utils.weak
import analytics.EventTracker
import util.CollectionUtils

/**
 * Base fragment for multi-user video rooms: applying for, inviting to and taking mic seats.
 */
abstract class BaseMultiVideoRoomPublicFlowFragment : BaseVideoRoomPublicFlowFragment(),
        ChooseUpMicMethodDialogDelegate {
    /**
     * Bound in onFindViews, then shown or hidden in onPlayEnd depending on owner and mic status.
     */
    protected open var applyMicroView: ApplyMicroView? = null

    /**
     * Reset to null on dismiss so the next call builds a fresh dialog instead of reusing the old
     * one.
     */
    protected open var inviteUpMicroListDialog: InviteUpMicroListDialog? by weak()

    /**
     * up microphone dialog
     */
    private var upMicDialog: UpMicDialog? = null

    /**
     * Handed to the mic list dialog by the apply view's click handler.
     */
    protected val upMicroListener: UpMicroListDialog.OnMicroListListener =
            object : UpMicroListDialog.OnMicroListListener {
        override fun onItemSelected(item: RoomConsumeInfo?) {
            // A null selection is ignored; otherwise the user's uid is sent to the presenter as a
            // string.
            if (item != null) {
                mvpPresenter.inviteUpMicroSingle(item.uid.toString(), 0)
            }
        }

        override fun onApply() {
            onUpMicRequested()
        }

        override fun onCancel() = showGiveUpMicDialog()

    }

    /**
     * Open so subclasses can replace the plain apply request with their own flow.
     */
    open fun onUpMicRequested() {
        mvpPresenter.applyUpMicro()
    }

    open fun showUpMicDialog(roomEvent: RoomEvent) {
        // Nothing is created while a dialog is already showing, so repeated events don't stack
        // dialogs.
        if (upMicDialog == null || !upMicDialog!!.isShowing) {
            val chatRoomMessage = roomEvent.chatRoomMessage
            // Mode 1 applies only to a VideoRoomMessage flagged as an invite; any other message,
            // including null, gives mode 2.
            upMicDialog = if (chatRoomMessage is VideoRoomMessage &&
                chatRoomMessage.isInviteUpMic
            ) {
                UpMicDialog(requireContext(), 1)
            } else {
                UpMicDialog(requireContext(), 2)
            }
            // The dialog reports the chosen type back through this fragment's onMicTypeChosen.
            upMicDialog?.delegate = this
            upMicDialog!!.show()
        }
    }

    fun showInviteUpMicroListDialog() {
        if (inviteUpMicroListDialog?.dialog?.isShowing == true) {
            return
        }
        inviteUpMicroListDialog = InviteUpMicroListDialog.newInstance(0, inviteCountdownMillis)
        inviteUpMicroListDialog?.setCallback(object : InviteUpMicroListDialog.OnInviteConfirmListener() {
            override fun onConfirm(listConsume: List<RoomConsumeInfo>, dataType: Int, gender: Int) {
                if (CollectionUtils.isNotEmpty(listConsume)) {
                    // An empty list sends nothing. dataType 1 sends a mic invite, and any other
                    // value invites the users into the room, passing dataType on.
                    if (dataType == 1) {
                        (mvpPresenter as VideoRoomDetailPresenter).inviteUpMicro(
                            listConsume,
                            false
                        )
                    } else {
                        (mvpPresenter as VideoRoomDetailPresenter).inviteEnterRoom(
                            listConsume,
                            dataType
                        )
                    }
                }
            }
        })
        // Clearing the field on dismiss lets the showing check above pass next time.
        inviteUpMicroListDialog?.dialog?.setOnDismissListener {
            inviteUpMicroListDialog = null
        }
        showDialog(inviteUpMicroListDialog)
    }

    protected open fun showUpMicroListDialog(listener: UpMicroListDialog.OnMicroListListener?) {
        EventTracker.logEvent("click_room_apply_mic")
        showDialog(
            UpMicroListDialog.newInstance(
                mvpPresenter.isRoomOwner2(),
                mvpPresenter.isApplyUpMicro2()
            ).apply {
                // The listener must not be null; a null value throws here when the dialog is
                // built.
                setListener(listener!!)
            })
    }

    override fun onMicTypeChosen(type: Int) {
        val freePosition = mvpPresenter.findFreeMicPosition()
        // Int.MIN_VALUE means the presenter found no free seat, so a toast is shown instead of a
        // mic request.
        if (freePosition == Int.MIN_VALUE) {
            toast(R.string.no_empty_mic)
            return
        }
        mvpPresenter.upMicroWithCamp(type, freePosition, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes the up-mic dialog so it does not outlive the fragment's view.
        upMicDialog?.dismiss()
    }

    override fun onFindViews() {
        super.onFindViews()
        applyMicroView = mView.findViewById(R.id.apply_micro_view)
        applyMicroView?.setOnClickListener(View.OnClickListener {
            showUpMicroListDialog(upMicroListener)
        })
    }

    override fun onPlayEnd() {
        // A non-owner already on the mic is hidden from the apply view; owners and users off the
        // mic get the view set up for their role and shown.
        if (!mvpPresenter.isRoomOwner2() && mvpPresenter.isCurrentUserOnMic) {
            applyMicroView?.visibility = View.GONE
        } else {
            applyMicroView?.setupMicroView(mvpPresenter.isRoomOwner2())
            applyMicroView?.visibility = View.VISIBLE
        }
    }
}
