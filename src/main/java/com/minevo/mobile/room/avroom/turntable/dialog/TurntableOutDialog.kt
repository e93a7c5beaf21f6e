/*
 * Shows a user's nickname and avatar in a transparent dialog that does not dim the screen, then
 * closes it one second after showUser. Exceptions thrown by show or by the delayed dismiss are
 * caught and printed rather than propagated, so a call made after the window is gone does not
 * crash the caller.
 */
package com.minevo.mobile.room.avroom.turntable.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ConvertUtils
import com.pelridor.erban.databinding.DialogTurntableOutBinding
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.minevo.mobile.R

class TurntableOutDialog(context: Context) : AppCompatDialog(context, R.style.ErbanUserInfoDialog) {

    /**
     * Inflated as the dialog is constructed, before the init block uses it in setContentView.
     */
    private val binding = DialogTurntableOutBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        val window = window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // Width is the screen width minus 24dp, with a fixed height of 400dp.
            window.setLayout(ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(24f), ConvertUtils.dp2px(400f))
        }
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    /**
     * The one-second dismissal is posted on tvNick, so it runs on the UI thread; calling showUser
     * again queues another dismissal.
     */
    fun showUser(avatar: String?, nick: String?) {
        binding.tvNick.text = nick
        ImageLoadUtils.loadAvatar(context, avatar, binding.userAvatar, true)
        binding.tvNick.postDelayed({
            try {
                dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, 1000)
    }

    override fun show() {
        try {
            super.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
