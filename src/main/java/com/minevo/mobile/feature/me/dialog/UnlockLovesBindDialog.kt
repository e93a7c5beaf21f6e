/*
 * Confirmation dialog that shows a user's avatar and nickname with a tip chosen by gender, built
 * from Bundle arguments under the keys AVATAR, NICK and GENDER. The view lookups fill the lateinit
 * fields, then bindViewData copies the argument values into the first three views, then both
 * buttons are wired. Confirm notifies singleClickListener, if set, before dismissing; cancel only
 * dismisses.
 */
package com.minevo.mobile.feature.me.dialog

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.qualerix.androidx.widget.DrawableTextView
import com.pelridor.erban.libcommon.base.fragment.BaseDialogFragment
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.minevo.mobile.R

class UnlockLovesBindDialog : BaseDialogFragment<Any>() {

    private lateinit var ivAvatar: ImageView
    private lateinit var tvNick: TextView
    private lateinit var tvTips: TextView
    private lateinit var dtConfirm: DrawableTextView
    private lateinit var dtCancel: DrawableTextView

    /**
     * These defaults hold until initArguments reads the Bundle; missing keys give an empty string
     * or 0.
     */
    private var avatarUrl = ""
    private var nickname = ""
    private var gender = 0

    override fun initArguments(arguments: Bundle) {
        avatarUrl = arguments.getString("AVATAR", "")
        nickname = arguments.getString("NICK", "")
        gender = arguments.getInt("GENDER")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ivAvatar = view.findViewById(R.id.iv_avatar)
        tvNick = view.findViewById(R.id.nickname_text_view)
        tvTips = view.findViewById(R.id.tv_tips)
        // Called at this point because it only touches the avatar, nickname and tips views already
        // found above.
        bindViewData()
        dtConfirm = view.findViewById(R.id.dt_confirm)
        dtCancel = view.findViewById(R.id.dt_cancel)
        dtConfirm.setOnClickListener(this::onConfirmClick)
        dtCancel.setOnClickListener(this::onCancelClick)
    }

    override fun setContentLayoutId(): Int {
        return R.layout.layout_unlock_loves_bind
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        singleClickListener?.onBtnClick()
        dismiss()
    }

    private fun bindViewData() {
        tvNick.text = nickname
        // A gender of 2 picks one tip; any other value, including the default 0, picks the other.
        tvTips.setText(if (gender == 2) R.string.unlocked_cannot_recovery else R.string.pay_unlocked_cannot_recovery)
        ImageLoadUtils.loadAvatar(context, avatarUrl, ivAvatar, true)
    }


}
