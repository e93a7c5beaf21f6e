/*
 * Shows a bottom sheet that invites one user, passed in the arguments, to a seat in the current
 * room. Seats are the indices 0 to micNum - 1, laid out five per row; a tap selects a seat only
 * when canInviteAt allows it, and confirm reports the chosen index and the user to a listener. The
 * selection lives in the adapter's selectedPosition, with -1 meaning none; a valid tap enables the
 * confirm button, while refreshSelection and resetMicList can clear the selection and disable it.
 * Those two methods let the owner re-check or rebuild the seats after the room changes, and they
 * do nothing before initViews has assigned adapter.
 */
package com.minevo.mobile.room.avroom.dialog.upmic

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelridor.erban.databinding.DialogAudioUpMicBinding
import com.pelridor.xchat_core.bean.UserInfo
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.minevo.mobile.R
import com.minevo.mobile.base.fragment.BaseStatusDialogFragment
import kotlin.jvm.JvmStatic

class AudioUpMicDialog : BaseStatusDialogFragment() {

    private lateinit var binding: DialogAudioUpMicBinding

    private var onConfirmListener: ((Int, UserInfo) -> Unit)? = null
    private var onCancelListener: (() -> Unit)? = null

    private var selectedUser: UserInfo? = null

    companion object {

        @JvmStatic
        fun newInstance(account: UserInfo): AudioUpMicDialog {
            val dialog = AudioUpMicDialog()
            val arguments = Bundle()
            arguments.putSerializable("account", account)
            dialog.arguments = arguments
            return dialog
        }
    }

    override fun createContentView(): View {
        binding = DialogAudioUpMicBinding.inflate(layoutInflater, null, false)
        return binding.root
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        dialog?.apply {
            window?.apply {
                setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
        arguments?.also {
            // A missing argument leaves selectedUser null, and confirm then does nothing.
            selectedUser = it.getSerializable("account") as UserInfo?
        }
        binding.tvTitle.text = getString(R.string.s_1340_invite_, selectedUser?.nick.toString())
        val adapter = MicAdapter()
        binding.rlMic.adapter = adapter
        // Five columns: a room with micNum 8 shows seats 0–4 on the first row and 5–7 on the
        // second.
        binding.rlMic.layoutManager = GridLayoutManager(context, 5)
        val roomInfo = AvRoomDataManager.get().currentRoomInfo
        roomInfo?.also {
            // Each item is the seat index itself, so an adapter position equals the seat index
            // that canInviteAt looks up. With no current room the grid stays empty.
            for (i in 0 until it.micNum) {
                adapter.addData(i)
            }
        }
        adapter.setOnItemClickListener { a, v, position ->
            onMicItemClick(adapter, a, v, position)
        }
        // Assigned to the field so that confirm, refreshSelection and resetMicList all reach this
        // adapter; until this line those two public methods return early.
        this.adapter = adapter
        binding.dtSure.setOnClickListener {
            onConfirmClick(it)
        }
        binding.dtCancel.setOnClickListener {
            onCancelClick(it)
        }
    }

    private fun onMicItemClick(
        micAdapter: MicAdapter,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        if (canInviteAt(position)) {
            binding.dtSure.isEnabled = true
            // notifyItemChanged only schedules a rebind, so both the old cell and the new cell are
            // redrawn after selectedPosition has moved; -1 means there was no earlier pick to
            // redraw.
            val lastPosition = micAdapter.selectedPosition
            if (lastPosition != -1) {
                micAdapter.notifyItemChanged(lastPosition)
            }
            micAdapter.selectedPosition = position
            micAdapter.notifyItemChanged(position)
        }
    }

    private fun onConfirmClick(view: View) {
        selectedUser?.also {
            // The seat index comes from the adapter, not from a click, so it holds the latest
            // valid tap as left by refreshSelection or resetMicList.
            val pos = adapter.selectedPosition
            onConfirmListener?.invoke(pos, it)
            dismiss()
        }
    }

    private fun onCancelClick(view: View) {
        // The cancel listener fires only from this button.
        onCancelListener?.invoke()
        dismiss()
    }

    // A seat cannot be offered when it is locked and empty, or when someone already sits on it.
    private fun canInviteAt(position: Int): Boolean {
        // A seat with no entry in the map counts as free. Example: a locked seat with nobody on it
        // returns false, and any seat whose member has a non-empty account also returns false.
        val micQueueMember = AvRoomDataManager.get().mMicQueueMemberMap.get(position)
        if (micQueueMember != null) {
            val roomMicInfo = micQueueMember.mRoomMicInfo
            if (roomMicInfo != null && roomMicInfo.isMicLock) {
                if (micQueueMember.mChatRoomMember == null) {
                    return false
                }
            }
            if (micQueueMember.mChatRoomMember != null && micQueueMember.mChatRoomMember?.account.isNullOrEmpty().not()) {
                return false
            }
        }
        return true
    }

    /**
     * Re-checks the current pick against the latest seat state. If that seat can no longer take an
     * invite, the pick is dropped and confirm is disabled. Every cell is redrawn either way.
     */
    fun refreshSelection() {
        if (this::adapter.isInitialized.not()) return
        val pos = adapter.selectedPosition
        if (adapter.selectedPosition != -1 && !canInviteAt(pos)) {
            adapter.selectedPosition = -1
            binding.dtSure.isEnabled = false
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Rebuilds the seats from the current room's micNum, for when the seat count may have changed.
     * The selection is cleared and confirm disabled first, so an index from the old list cannot be
     * confirmed. With no current room the list ends up empty.
     */
    fun resetMicList() {
        if (this::adapter.isInitialized.not()) return
        with(adapter) {
            selectedPosition = -1
            binding.dtSure.isEnabled = false
            data.clear()
            val roomInfo = AvRoomDataManager.get().currentRoomInfo
            roomInfo?.also {
                for (i in 0 until it.micNum) {
                    addData(i)
                }
            }
            notifyDataSetChanged()
        }
    }

    fun setOnConfirmListener(listener: ((Int, UserInfo) -> Unit)?) {
        onConfirmListener = listener
    }

    fun setOnCancelListener(listener: (() -> Unit)?) {
        onCancelListener = listener
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setOnTouchOutSideCancel(): Boolean {
        return true
    }

    override fun setWindowAnimations(): Int {
        return R.style.ErbanWindowAnimationStyle
    }

    lateinit var adapter: MicAdapter

}
