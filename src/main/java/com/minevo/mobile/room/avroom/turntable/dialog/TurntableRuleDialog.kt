/*
 * Displays the turntable rules in a dialog 54dp narrower than the screen, closed by ivClose, by
 * back or by a tap outside. Exceptions from show are caught and printed instead of being thrown.
 */
package com.minevo.mobile.room.avroom.turntable.dialog

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ConvertUtils
import com.pelridor.erban.databinding.DialogTurntableRuleBinding
import com.minevo.mobile.R

class TurntableRuleDialog(context: Context) : AppCompatDialog(context, R.style.ErbanUserInfoDialog) {

    private val binding = DialogTurntableRuleBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        window?.setLayout(ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(54f), ViewGroup.LayoutParams.WRAP_CONTENT)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    override fun show() {
        try {
            super.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
