/*
 * Shows a two-button confirm dialog with a title, a message and button labels chosen by the
 * caller. The companion factories pack the texts into the arguments Bundle, initArguments reads
 * them back, and onViewCreated puts them on the views and wires both buttons. Each button notifies
 * btnClickListener if one is set, then dismisses the dialog.
 */
package com.minevo.mobile.room.dialog

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import com.qualerix.androidx.widget.DrawableTextView
import com.pelridor.erban.libcommon.base.fragment.BaseDialogFragment
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.minevo.mobile.R

class CustomRemindDialog : BaseDialogFragment<Any?>() {
    private var title: String? = null
    private var content: String? = null
    private var cancelText: String? = null
    private var confirmText: String? = null
    /**
     * Set by setStyledContent and not kept in the Bundle. When present, it replaces the plain
     * CONTENT text.
     */
    private var styledContent: SpannableStringBuilder? = null

    /**
     * 设置带样式的内容
     */
    fun setStyledContent(styledContent: SpannableStringBuilder) {
        this.styledContent = styledContent
    }

    override fun setContentLayoutId(): Int {
        return R.layout.layout_give_up_row_micro
    }

    override fun initArguments(arguments: Bundle) {
        // Keys must match the ones written in createWithButtons. A missing key yields null, which
        // the TextView shows as empty text.
        title = arguments.getString("TITLE")
        content = arguments.getString("CONTENT")
        cancelText = arguments.getString("CANCEL_TEXT")
        confirmText = arguments.getString("CONFIRM_TEXT")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val ivTitle = view.findViewById<View>(R.id.iv_title) as TextView
        ivTitle.text = title

        val tvContent = view.findViewById<View>(R.id.tv_content) as TextView
        // 优先显示带样式的内容，否则显示普通内容
        if (styledContent != null) {
            tvContent.text = styledContent
        } else {
            tvContent.text = content
        }

        val dtCancel = view.findViewById<DrawableTextView>(R.id.dt_cancel)!!
        val dtConfirm = view.findViewById<DrawableTextView>(R.id.dt_confirm)!!

        dtCancel.text = cancelText
        dtConfirm.text = confirmText

        dtCancel.setOnClickListener {
            // Copied into a local so the null check and the call use the same reference. The
            // listener runs before dismiss.
            val listener = btnClickListener
            listener?.onCancelClick()
            dismiss()
        }
        dtConfirm.setOnClickListener {
            val listener = btnClickListener
            listener?.onConfirmClick()
            dismiss()
        }
    }

    companion object {

        fun create(
            content: String,
            title: String
        ): CustomRemindDialog {
            // Default labels are the cancel string and the give-up string from resources.
            val cancelText = BasicConfig.getString(R.string.s_cancel)
            val confirmText = BasicConfig.getString(R.string.s_give_up)
            return createWithButtons(content, title, cancelText, confirmText)
        }

        fun createWithButtons(
            content: String,
            title: String,
            cancelText: String,
            confirmText: String
        ): CustomRemindDialog {
            val dialog = CustomRemindDialog()
            val bundle = Bundle()
            bundle.putString("TITLE", title)
            bundle.putString("CONTENT", content)
            bundle.putString("CANCEL_TEXT", cancelText)
            bundle.putString("CONFIRM_TEXT", confirmText)
            dialog.arguments = bundle
            return dialog
        }
    }
}
