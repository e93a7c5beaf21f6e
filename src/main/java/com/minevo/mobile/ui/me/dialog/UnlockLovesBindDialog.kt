/*
 * A confirmation dialog that shows a user's avatar and nick with a tip chosen by gender, and runs
 * singleClickListener only when the user confirms. newInstance packs the three values into the
 * arguments bundle, and initArguments reads them back into fields. onViewCreated binds the views,
 * fills them through refreshContent, and then wires the two buttons.
 */
package com.minevo.mobile.ui.me.dialog

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.qualerix.androidx.widget.DrawableTextView
import com.pelridor.erban.libcommon.base.fragment.BaseDialogFragment
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.minevo.mobile.R

class UnlockLovesBindDialog : BaseDialogFragment<Any>() {

    companion object {

        fun newInstance(avatar: String, nick: String, gender: Int): UnlockLovesBindDialog {
            return UnlockLovesBindDialog().apply {
                val args = Bundle().apply {
                    putString("AVATAR", avatar)
                    putString("NICK", nick)
                    putInt("GENDER", gender)
                }

                arguments = args
            }
        }

        private fun onConfirmClick(dialog: UnlockLovesBindDialog, v: View) {
            dialog.apply {
                // The listener runs before dismiss. If the listener is null, the dialog still
                // closes.
                singleClickListener?.onBtnClick()
                dismiss()
            }
        }

        private fun onCancelClick(dialog: UnlockLovesBindDialog, v: View) {
            dialog.apply {
                dismiss()
            }
        }
    }

    private lateinit var ivAvatar: ImageView
    private lateinit var tvNick: TextView
    private lateinit var tvTips: TextView

    private lateinit var dtConfirm: DrawableTextView
    private lateinit var dtCancel: DrawableTextView

    private var avatar: String = ""
    private var nick: String = ""
    private var gender: Int = 0

    /**
     * Uses the lateinit views, so it must run only after onViewCreated has found them. Otherwise
     * access throws UninitializedPropertyAccessException.
     */
    private fun refreshContent() {
        tvNick.text = nick
        // Gender 2 selects unlocked_cannot_recovery. Any other value selects
        // pay_unlocked_cannot_recovery, including the 0 that getInt returns for a missing key.
        tvTips.setText(if (gender == 2) R.string.unlocked_cannot_recovery else R.string.pay_unlocked_cannot_recovery)
        ImageLoadUtils.loadAvatar(context, avatar, ivAvatar, true)
    }

    override fun setContentLayoutId(): Int = R.layout.layout_unlock_loves_bind

    override fun initArguments(arguments: Bundle) {
        // Missing strings fall back to empty. These fields must be set before onViewCreated calls
        // refreshContent.
        avatar = arguments.getString("AVATAR") ?: ""
        nick = arguments.getString("NICK") ?: ""
        gender = arguments.getInt("GENDER")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ivAvatar = view.findViewById(R.id.iv_avatar)
        tvNick = view.findViewById(R.id.nickname_text_view)
        tvTips = view.findViewById(R.id.tv_tips)

        refreshContent()

        dtConfirm = view.findViewById(R.id.dt_confirm)
        dtCancel = view.findViewById(R.id.dt_cancel)

        dtConfirm.setOnClickListener { onConfirmClick(this, it) }
        dtCancel.setOnClickListener { onCancelClick(this, it) }
    }
}
