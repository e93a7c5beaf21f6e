/*
 * Shows a confirmation dialog with a tips message and sure and cancel buttons. Each button runs
 * its callback, if one is set, and then dismisses. Tips text can be supplied before or after the
 * views exist. setTipsText stores the text and writes it straight away when the view is already
 * found. onViewCreated applies the stored text once it looks up the views.
 */
package com.minevo.mobile.ui.me.user.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import com.qualerix.androidx.widget.DrawableTextView
import com.pelridor.erban.libcommon.base.fragment.BaseDialogFragment
import com.minevo.mobile.R

class UserInfoModifyDialog : BaseDialogFragment<Any>() {

    private var tipsView: TextView? = null
    private var cancelButton: DrawableTextView? = null
    private var sureButton: DrawableTextView? = null

    private var onSureClick: (() -> Unit)? = null
    private var onCancelClick: (() -> Unit)? = null

    private var tipsText: String? = null

    private fun onCancel(view: View) {
        onCancelClick?.invoke()
        dismiss()
    }

    private fun onSure(view: View) {
        onSureClick?.invoke()
        dismiss()
    }

    override fun setWindowLayout(window: Window?) {
        // Fills the screen width with wrapped height; the `!!` throws if the base class passes a
        // null window.
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun setContentLayoutId(): Int {
        return R.layout.dialog_user_info_modify
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tipsView = view.findViewById(R.id.tv_tips)
        cancelButton = view.findViewById(R.id.dt_cancel)
        sureButton = view.findViewById(R.id.dt_sure)
        cancelButton?.setOnClickListener { onCancel(it) }
        sureButton?.setOnClickListener { onSure(it) }

        // Null or blank stored text leaves whatever text the layout defines.
        if (!tipsText.isNullOrBlank()) {
            tipsView?.text = tipsText
        }
    }

    fun setOnSureClick(click: (() -> Unit)) {
        onSureClick = click
    }

    fun setTipsText(textStr: String?) {
        // tipsView is null before onViewCreated, so an early call only stores the text, which is
        // applied later in onViewCreated.
        if (!textStr.isNullOrBlank()) tipsView?.text = textStr
        tipsText = textStr
    }

    companion object {
        fun newInstance(): UserInfoModifyDialog {
            return UserInfoModifyDialog()
        }
    }
}
