/*
 * Shows a confirm dialog pairing two users by avatar and shortened nickname. newInstance stores
 * the four values under fixed keys, and initArguments reads them back with empty-string defaults.
 * onViewCreated binds the views and wires the buttons, then fills them in. Confirm notifies the
 * inherited singleClickListener, if any, before dismissing. Cancel only dismisses.
 */
package com.minevo.mobile.room.avroom.widget.dialog

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.qualerix.androidx.widget.DrawableTextView
import com.pelridor.erban.libcommon.base.fragment.BaseDialogFragment
import com.pelridor.xchat_core.utils.ImageLoadUtils
import app.storage.StringUtils
import com.minevo.mobile.R

class LockLovesBindDialog : BaseDialogFragment<Any>() {
    companion object {
        fun newInstance(
            maleAvatar: String,
            femaleAvatar: String,
            maleNick: String,
            femaleNick: String,
        ): LockLovesBindDialog {
            val args = Bundle()
            val dialog = LockLovesBindDialog()

            // These keys must match the ones read in initArguments, or the values come back empty.
            args.putString("MALE_AVATAR", maleAvatar)
            args.putString("FEMALE_AVATAR", femaleAvatar)
            args.putString("MALE_NICK", maleNick)
            args.putString("FEMALE_NICK", femaleNick)

            dialog.arguments = args
            return dialog
        }
    }

    private lateinit var ivMaleAvatar: ImageView
    private lateinit var ivFemaleAvatar: ImageView
    private lateinit var tvMaleNick: TextView
    private lateinit var tvFemaleNick: TextView
    private lateinit var dtConfirm: DrawableTextView
    private lateinit var dtCancel: DrawableTextView

    /**
     * Empty defaults keep refreshUserInfo usable even if an argument is missing.
     */
    private var maleAvatar = ""
    private var femaleAvatar = ""
    private var maleNick = ""
    private var femaleNick = ""


    private fun onConfirmClick(view: View) {
        // The listener is notified before dismiss, so it runs while the dialog is still attached.
        // A null listener is skipped.
        singleClickListener?.onBtnClick()
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    override fun setContentLayoutId(): Int {
        return R.layout.layout_lock_loves_bind
    }

    override fun initArguments(args: Bundle) {
        maleAvatar = args.getString("MALE_AVATAR") ?: ""
        femaleAvatar = args.getString("FEMALE_AVATAR") ?: ""
        maleNick = args.getString("MALE_NICK") ?: ""
        femaleNick = args.getString("FEMALE_NICK") ?: ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(view) {
            ivMaleAvatar = findViewById(R.id.iv_male_avatar)
            ivFemaleAvatar = findViewById(R.id.iv_female_avatar)
            tvMaleNick = findViewById(R.id.tv_male_nick)
            tvFemaleNick = findViewById(R.id.tv_female_nick)
            dtConfirm = findViewById(R.id.dt_confirm)
            dtCancel = findViewById(R.id.dt_cancel)

            dtConfirm.setOnClickListener(::onConfirmClick)
            dtCancel.setOnClickListener(::onCancelClick)
        }

        // Must come after the views above are bound, since refreshUserInfo writes to the lateinit
        // views.
        refreshUserInfo()
    }

    /**
     * Null or empty input gives "". Names longer than six characters are cut to six plus "...", so
     * "Alexander" becomes "Alexan...", while a six-character name is kept whole. Length counts
     * UTF-16 units, so some emoji can be split.
     */
    private fun trimNick(nick: String?): String {
        var resultNick = ""

        if (StringUtils.isNotEmpty(nick)) {
            resultNick = nick ?: ""
            if (resultNick.length > 6) {
                resultNick = resultNick.substring(0, 6) + "..."
            }
        }

        return resultNick
    }

    /**
     * The avatars load from the stored URLs, with no check on whether they are empty.
     */
    private fun refreshUserInfo() {
        tvMaleNick.text = trimNick(maleNick)
        tvFemaleNick.text = trimNick(femaleNick)

        ImageLoadUtils.loadAvatar(
            context,
            maleAvatar,
            ivMaleAvatar,
            true,
        )

        ImageLoadUtils.loadAvatar(
            context,
            femaleAvatar,
            ivFemaleAvatar,
            true,
        )
    }
}
