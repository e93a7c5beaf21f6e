/*
 * Shows a winner's avatar, nickname and gold amount, and closes itself five seconds after showWin.
 * The title view acts as a confirm button: it calls _delegate's onConfirm and is shown only when
 * the current user is the initiator passed to showWin. Both show and dismiss catch and print
 * exceptions, so the delayed close does not crash if the window is already gone.
 */
package com.minevo.mobile.room.avroom.turntable.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ConvertUtils
import com.pelridor.erban.databinding.DialogTurntableWinBinding
import com.pelridor.xchat_core.components.auth.IAuthCore
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.R
import com.minevo.mobile.utils.weak

class TurntableWinDialog(context: Context) : AppCompatDialog(context, R.style.ErbanUserInfoDialog) {

    var _delegate by weak<TurntableIUserWinDialogDelegate>()
    private val binding = DialogTurntableWinBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        val window = window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.setLayout(ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(24f), ConvertUtils.dp2px(400f))
        }
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        // The cast requires ivWinTop's background to be an AnimationDrawable, otherwise
        // construction throws; the animation starts here, before show.
        val top = binding.ivWinTop.background as AnimationDrawable
        top.start()
        binding.tvWinTitle.setOnClickListener {
            _delegate?.onConfirm()
        }
    }

    /**
     * The five-second close in showWin ends here, so a dismissal from a dead window is printed
     * rather than thrown.
     */
    override fun dismiss() {
        try {
            super.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showWin(avatar: String?, nick: String?, gold: Int, initiatorUid: Long) {
        // tvWinMoney shows the nickname, ivWinClose the avatar and tvWinTip the gold amount.
        binding.tvWinMoney.text = nick
        ImageLoadUtils.loadAvatar(context, avatar, binding.ivWinClose, true)
        binding.tvWinTip.text = "$gold"
        val uid = CoreManager.getCore(IAuthCore::class.java).currentUid
        // The confirm action is only offered to the initiator
        val f = initiatorUid == uid
        binding.tvWinTitle.visibility = if (f) View.VISIBLE else View.GONE
        // The dialog closes after 5000 ms whether or not confirm was tapped.
        binding.tvWinTitle.postDelayed({
            dismiss()
        }, 5000)
    }

    override fun show() {
        try {
            super.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
