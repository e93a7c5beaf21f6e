/*
 * Asks the user to confirm leaving the current room for another one. newInstance stores the room
 * id in the fragment arguments, and the lazy roomId reads it back when the description text is
 * built. The confirm button runs the listener passed to setOnConfirm and then dismisses; cancel
 * only dismisses.
 */
package com.minevo.mobile.room.dialog

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.SpanUtils
import com.pelridor.erban.databinding.DialogRoomJumpHintBinding
import com.minevo.mobile.R
import com.minevo.mobile.base.dialog.BaseDialogFragment
import com.minevo.mobile.extend.colorOf

/**
 * 切换到某个房间时，需要手动二次确认。
 */
class RoomJumpHintDialog : BaseDialogFragment() {
    companion object {
        @JvmStatic
        fun newInstance(roomId: Long) = RoomJumpHintDialog().apply {
            arguments = bundleOf(
                "roomId" to roomId
            )
        }
    }

    private val bindingDelegate = viewBinding(DialogRoomJumpHintBinding::class.java)
    private val binding by bindingDelegate
    /**
     * Falls back to 0 when the argument is missing or is not a Long, so the text then shows 0 as
     * the room number.
     */
    private val roomIdLazy = lazy {
        val e = arguments?.get("roomId")
        if (e is Long) e else 0L
    }
    private val roomId by roomIdLazy
    private var onConfirm: (() -> Unit)? = null

    override val layoutId: Int get() {
        return R.layout.dialog_room_jump_hint
    }

    override fun initContentView(savedInstanceState: Bundle?, contentView: View) {
        // Builds three lines: the leave notice, then the room label and id in bold 18sp with the
        // id in its own colour, then the confirm prompt.
        SpanUtils.with(binding.tvDes)
            .append(getString(R.string.s_1630_youre_about_to_leave_the_current_room_and_jump_to))
            .appendLine()
            .append(getString(R.string.s_1630_room_)) // 房间号
            .setForegroundColor(R.color.color_333333.colorOf())
            .setFontSize(18, true)
            .setBold()
            .appendSpace(20)
            .append(roomId.toString())
            .setForegroundColor(R.color.color_8837FF.colorOf())
            .setFontSize(18, true)
            .setBold()
            .appendLine()
            .append(getString(R.string.s_1630_confirm_to_continue))
            .create()
    }

    override fun handleArguments(savedInstanceState: Bundle?) {
    }

    private fun onCloseClicked(v: View) {
        dismiss()
    }

    /**
     * Runs the listener, if one is set, and then dismisses; with no listener the dialog just
     * closes.
     */
    private fun onConfirmClicked(v: View) {
        onConfirm?.invoke()
        dismiss()
    }

    fun setOnConfirm(listener: (() -> Unit)?) {
        onConfirm = listener
    }

    override fun initData() {
        binding.btnCancel.setOnClickListener(::onCloseClicked)
        binding.btnConfirm.setOnClickListener(::onConfirmClicked)
    }
}
