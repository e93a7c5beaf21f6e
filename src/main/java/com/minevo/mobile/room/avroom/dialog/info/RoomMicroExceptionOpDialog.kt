/*
 * Bottom dialog that lists four options plus cancel for a single user id. It reports the chosen
 * option to a UserEventListener as a numeric code together with that id. newInstance puts the id
 * into the arguments, and initViews reads it back. initViews then binds each option view to a
 * handler that calls delegate?.onUserEvent and dismisses. The caller must set delegate, or taps
 * only close the dialog. The window is full width, wraps its content and has a transparent
 * background.
 */
package com.minevo.mobile.room.avroom.dialog.info

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.pelridor.erban.databinding.DialogRoomMicroExceptionOpBinding
import com.minevo.mobile.R
import com.minevo.mobile.base.fragment.BaseStatusDialogFragment
import com.minevo.mobile.utils.weak
import callbacks.UserEventListener

/**
 * [因异常导致下麦管理界面]
 *
 */
class RoomMicroExceptionOpDialog : BaseStatusDialogFragment() {

    var delegate by weak<UserEventListener>()

    private lateinit var binding: DialogRoomMicroExceptionOpBinding

    override fun createContentView(): View {
        binding = DialogRoomMicroExceptionOpBinding.inflate(layoutInflater, null, false)
        return binding.root
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.run {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // If the dialog was created without arguments, no click listener is attached, so only an
        // outside touch closes it.
        arguments?.run {
            // getLong returns 0 when the key is absent, so 0 would be passed to the listener.
            val uId = getLong(UID)

            // Codes passed on: tv10Minutes sends 1, tv30Minutes 2, tv1Hour 3 and tvPermanent -1,
            // each with the same uId.
            binding.tv10Minutes.setOnClickListener {
                onOption1Click(uId, it)
            }
            binding.tv30Minutes.setOnClickListener {
                onOption2Click(uId, it)
            }
            binding.tv1Hour.setOnClickListener {
                onOption3Click(uId, it)
            }
            binding.tvPermanent.setOnClickListener {
                onClearClick(uId, it)
            }
            binding.tvCancel.setOnClickListener {
                onCancelClick(it)
            }
        }
    }

    override fun setWindowAnimations(): Int {
        return R.style.ErbanWindowAnimationStyle
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setOnTouchOutSideCancel(): Boolean {
        return true
    }

    private fun onOption1Click(uid: Long, view: View) {
        delegate?.onUserEvent(1, uid)
        dismiss()
    }

    private fun onOption2Click(uid: Long, view: View) {
        delegate?.onUserEvent(2, uid)
        dismiss()
    }

    private fun onOption3Click(uid: Long, view: View) {
        delegate?.onUserEvent(3, uid)
        dismiss()
    }

    private fun onClearClick(uid: Long, view: View) {
        delegate?.onUserEvent(-1, uid)
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    companion object {

        private const val UID = "UID"

        @JvmStatic
        fun newInstance(uId: Long): RoomMicroExceptionOpDialog {
            return RoomMicroExceptionOpDialog().apply {
                arguments = Bundle().apply {
                    putLong(UID, uId)
                }
            }
        }

    }

}
