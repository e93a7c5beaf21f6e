package com.minevo.mobile.feature.usermedal

import android.content.Context
import androidx.appcompat.app.AppCompatDialog
import com.minevo.mobile.R

/**
 * The medal ranking's rules. It closes through its close button, a back press or an outside touch.
 */
class MedalRuleDialog(context: Context) : AppCompatDialog(context) {

    init {
        setContentView(R.layout.dialog_medal_rule)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        findViewById<android.view.View>(R.id.tv_close)?.setOnClickListener {
            dismiss()
        }
    }
}
