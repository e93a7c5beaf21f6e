/*
 * Shows a PK notice dialog. newInstance stores the title, content, button text, cancel flag and
 * content height in the arguments bundle, and lazy properties read them back when the view is
 * built. initContentView fills in the texts, the cancel button and the height. initData wires both
 * buttons to run their callback and then dismiss. When the fragment is shown with the tag "Rule",
 * the passed content is ignored and a fixed styled rule text is built instead.
 */
package com.minevo.mobile.room.audio.pk.dialog

import android.content.res.Resources
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.pelridor.erban.databinding.DialogPkCommonNoticeBinding
import com.minevo.mobile.R
import com.minevo.mobile.base.dialog.BaseDialogFragment

class AudioRoomPkCommonDialog : BaseDialogFragment() {

    private val binding: DialogPkCommonNoticeBinding by viewBinding(DialogPkCommonNoticeBinding::bind)

    private var confirmCallback: (() -> Unit)? = null

    private var cancelCallback: (() -> Unit)? = null

    /**
     * Each argument falls back to a default (an empty string, false or WRAP_CONTENT) when the
     * bundle or key is missing or holds another type. Because the properties are lazy, each one
     * reads the bundle only on first access.
     */
    private val title by lazy { arguments?.get(DIG_ARGS) as? String ?: "" }
    private val content by lazy { arguments?.get(CONTENT_ARGS) as? String ?: "" }
    private val rightBtnText by lazy { arguments?.get(RIGHT_BTN_TEXT) as? String ?: "" }
    private val displayCancelButton by lazy { arguments?.get(CANCEL_BTN_DISPLAY) as? Boolean ?: false }
    /**
     * WRAP_CONTENT is negative, so the default fails the contentViewHeight > 0 check and leaves
     * the layout height untouched.
     */
    private val contentViewHeight by lazy { arguments?.get(CONTENT_VIEW_HEIGHT) as? Int ?: LinearLayoutCompat.LayoutParams.WRAP_CONTENT }

    override val layoutId: Int get() = R.layout.dialog_pk_common_notice

    /**
     * Arguments are read through the lazy properties instead, so nothing happens here.
     */
    override fun handleArguments(arguments: Bundle?) {
    }

    override fun initContentView(savedInstanceState: Bundle?, contentView: View) {
        binding.tvTitle.text = title
        // The tag is whatever was passed when the dialog was shown. In the rule text, each setBold
        // styles the line appended just before it, and blank appendLine calls separate the
        // paragraphs.
        val contents = if (tag == "Rule") SpanUtils()
            .appendLine(StringUtils.getString(R.string.s_1570_pk__charm_value_related)).setBold().appendLine()
            .appendLine(StringUtils.getString(R.string.s_1570_pk__within_the_same_camp)).appendLine()
            .appendLine(StringUtils.getString(R.string.s_1570_pk__when_switching_between_different_camps)).appendLine()
            .appendLine(StringUtils.getString(R.string.s_1570_pk__after_leaving_the_camp)).appendLine()
            .appendLine().appendLine(StringUtils.getString(R.string.s_1570_pk__data_statistics_rules)).setBold().appendLine()
            .appendLine(StringUtils.getString(R.string.s_1570_pk__during_the_pk_period)).appendLine()
            .appendLine(StringUtils.getString(R.string.empty_s_1570_pk__during_the_pk_period1)).appendLine()
            .appendLine(StringUtils.getString(R.string.empty_s_1570_pk__during_the_pk_period2)).create()
        else content
        binding.tvContent.text = contents
        if (displayCancelButton) {
            setupButtonMargins()
        }
        // A positive height fixes the text box size; for example, 300 gives a 300-pixel box.
        // LinkMovementMethod is set only in this case, which makes links tappable and lets longer
        // text scroll inside the box.
        if (contentViewHeight > 0) {
            binding.tvContent.layoutParams = (binding.tvContent.layoutParams as LinearLayoutCompat.LayoutParams).apply {
                height = contentViewHeight
            }
            binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        }
        // Blank text keeps the confirm label defined in the layout.
        if (rightBtnText.isNotBlank()) {
            binding.btnConfirm.text = rightBtnText
        }
    }

    /**
     * Showing the cancel button also gives the button container 40dp side margins, converted with
     * the system display metrics. The params object is assigned back so the layout picks up the
     * change.
     */
    private fun setupButtonMargins() {
        binding.btnCancel.visibility = View.VISIBLE
        (binding.btnContainer.layoutParams as LinearLayoutCompat.LayoutParams).apply {
            leftMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40F, Resources.getSystem().displayMetrics).toInt()
            rightMargin = leftMargin
            binding.btnContainer.layoutParams = this
        }
    }

    /**
     * The callback lives only on this instance, not in the arguments bundle.
     */
    fun setConfirmCallback(callback: (() -> Unit)?) {
        confirmCallback = callback
    }

    override fun initData() {
        // The callback runs before dismiss, and a null callback just closes the dialog.
        binding.btnConfirm.setOnClickListener { view ->
            confirmCallback?.invoke()
            dismiss()
        }

        binding.btnCancel.setOnClickListener { view ->
            cancelCallback?.invoke()
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.tvContent.movementMethod = null
    }

    companion object {

        private const val DIG_ARGS = "dialog_title"

        private const val CONTENT_ARGS = "dialog_content"

        private const val RIGHT_BTN_TEXT = "right_btn_text"

        private const val CANCEL_BTN_DISPLAY = "display_cancel_button"

        private const val CONTENT_VIEW_HEIGHT = "content_view_height"

        /**
         * @param title 标题
         * @param content 内容
         * @param displayCancelButton 是否显示取消按钮
         * @param displayBackgroundShadow 是否显示背景遮罩
         * @param contentViewHeight 内容布局高度
         * return Dialog
         */
        @JvmStatic
        fun newInstance(
            title: String,
            content: String,
            displayCancelButton: Boolean = false,
            displayBackgroundShadow: Boolean = false,
            contentViewHeight: Int = LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
            rightBtnText: String = ""
        ): AudioRoomPkCommonDialog =
            AudioRoomPkCommonDialog().apply {
                // Keys match the companion constants that the lazy properties read.
                // displayBackgroundShadow is not stored; it only sets dimAmount to 0.6 or 0.
                arguments = bundleOf(
                    DIG_ARGS to title,
                    CONTENT_ARGS to content,
                    CANCEL_BTN_DISPLAY to displayCancelButton,
                    CONTENT_VIEW_HEIGHT to contentViewHeight,
                    RIGHT_BTN_TEXT to rightBtnText
                )
                dimAmount = if (displayBackgroundShadow) 0.6F else 0F
            }
    }
}
