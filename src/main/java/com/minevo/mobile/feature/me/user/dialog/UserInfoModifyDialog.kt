/*
 * Shows a confirmation dialog with a tip text and cancel and sure buttons, each running an
 * optional callback before closing. setTips may be called before or after the view exists: it
 * stores the text, and onViewCreated applies it once tvTips is found.
 */
package com.minevo.mobile.feature.me.user.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import com.qualerix.androidx.widget.DrawableTextView
import com.pelridor.erban.libcommon.base.fragment.BaseDialogFragment
import com.minevo.mobile.R

class UserInfoModifyDialog : BaseDialogFragment<Any>() {

    companion object {
        fun newInstance()
                = UserInfoModifyDialog()
    }

    private var tvTips: TextView? = null
    private var cancelButton: DrawableTextView? = null
    private var sureButton: DrawableTextView? = null

    private var onSureClick: (() -> Unit)? = null
    private var onCancelClick: (() -> Unit)? = null

    /**
     * This function takes a View, so this::onCancelClick binds to it and not to the property of
     * the same name.
     */
    private fun onCancelClick(view: View) {
        onCancelClick?.invoke()
        dismiss()
    }

    private fun onSureClick(view: View) {
        onSureClick?.invoke()
        dismiss()
    }

    fun setOnSureClick(click: () -> Unit) {
        onSureClick = click
    }

    private var tips: String? = null

    fun setTips(textStr: String?) {
        tips = textStr
        // Blank text is ignored, keeping the layout's own text; before onViewCreated tvTips is
        // null, so only the stored copy is kept.
        if (!textStr.isNullOrBlank()) tvTips?.text = textStr
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvTips = view.findViewById(R.id.tv_tips)
        cancelButton = view.findViewById(R.id.dt_cancel)
        sureButton = view.findViewById(R.id.dt_sure)
        cancelButton?.setOnClickListener(this::onCancelClick)
        sureButton?.setOnClickListener(this::onSureClick)
        tips?.run {
            if (isNotBlank()) {
                tvTips?.text = this
            }
        }
    }

    override fun setContentLayoutId()
            = R.layout.dialog_user_info_modify

    override fun setWindowLayout(window: Window?) {
        // Full screen width and content height; the window must be non-null or this throws.
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

}
