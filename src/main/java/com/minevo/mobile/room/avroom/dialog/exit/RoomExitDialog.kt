/*
 * Shows a centered, full-screen-height exit menu for a room and forwards the chosen action to a
 * RoomExitListener. The caller builds it with newInstance, which stores the room type in the
 * arguments, and sets _delegate before the user taps. initViews decides which actions are visible
 * from the role flags in AvRoomDataManager and from that room type. It then wires each button to a
 * handler that calls the delegate and dismisses. Tapping the content area or outside the dialog
 * closes it without calling the delegate.
 */
package com.minevo.mobile.room.avroom.dialog.exit

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.core.os.bundleOf
import com.pelridor.erban.databinding.DialogRoomExitBinding
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.minevo.mobile.R
import com.minevo.mobile.base.fragment.BaseStatusDialogFragment
import com.minevo.mobile.utils.Dimens
import com.minevo.mobile.utils.weak

/**
 * [房间退出界面]
 *
 */
class RoomExitDialog : BaseStatusDialogFragment() {

    /**
     * Read once on first use. It falls back to 3 when there are no arguments or the stored value
     * is not an Int, the same default as newInstance.
     */
    private val roomType by lazy {
        (arguments?.get(ROOM_TYPE) as? Int)
            ?: 3
    }

    /**
     * Receives the user's choice; when it is null, a tap only closes the dialog.
     */
    var _delegate by weak<RoomExitListener>()

    private lateinit var binding: DialogRoomExitBinding

    override fun createContentView(): View {
        binding = DialogRoomExitBinding.inflate(layoutInflater, null, false)
        return binding.root
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, Dimens.screenHeight)

        // Owners and admins never see the report action. Everyone else sees it unless the type-9
        // check below hides it.
        binding.ivRoomReport.visibility =
            if (AvRoomDataManager.get().isRoomOwner || AvRoomDataManager.get().isRoomAdmin) {
                GONE_VISIBILITY
            } else {
                View.VISIBLE
            }
        binding.ivRoomReport.setOnClickListener(::onReportClick)
        binding.ivRoomKeep.setOnClickListener(::onKeepClick)
        binding.ivRoomExit.setOnClickListener(::onExitClick)
        // Tapping the content area acts as a cancel and notifies no listener.
        binding.viewContent.setOnClickListener(::onCancelClick)

        // room type 9 offers neither keep nor report
        if (roomType == 9) {
            binding.ivRoomKeep.visibility = GONE_VISIBILITY
            binding.ivRoomReport.visibility = GONE_VISIBILITY
        }
    }

    override fun setWindowAnimations(): Int {
        return R.style.ErbanWindowAnimationStyle
    }

    override fun setGravity(): Int {
        return Gravity.CENTER
    }

    override fun setOnTouchOutSideCancel(): Boolean {
        return true
    }

    private fun onReportClick(view: View) {
        _delegate?.onReport()
        dismiss()
    }

    private fun onKeepClick(view: View) {
        _delegate?.onKeep()
        dismiss()
    }

    private fun onExitClick(view: View) {
        _delegate?.onExit()
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    companion object {

        private const val ROOM_TYPE = "room_type"

        private const val GONE_VISIBILITY = View.GONE

        @JvmStatic
        fun newInstance(roomType: Int = 3): RoomExitDialog {
            return RoomExitDialog().apply {
                arguments = bundleOf(
                    ROOM_TYPE to roomType
                )
            }
        }

    }

}
