/*
 * Shows a notice dialog whose title, body, button labels, dismiss behaviour and body height come
 * from fragment arguments written by newInstance. Each argument is read lazily on first use and
 * falls back to a default when it is missing or of another type. initContentView applies these
 * values to the bound views, and initData wires both buttons to run an optional callback and then
 * dismiss. The callbacks are plain fields set through the two setters, not bundle entries. When
 * the fragment's tag is "Rule", the body is built from string resources instead of the content
 * argument.
 */
package com.minevo.mobile.room.audio.pk.dialog

import android.content.res.Resources
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.View

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams

import by.kirich1409.viewbindingdelegate.viewBinding

import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.pelridor.erban.databinding.DialogPkCommonNoticeBinding
import com.minevo.mobile.R
import com.minevo.mobile.base.dialog.BaseDialogFragment
import com.minevo.mobile.extend.colorOf

class AppCommonDialog : BaseDialogFragment() {

    private val binding: DialogPkCommonNoticeBinding by viewBinding(DialogPkCommonNoticeBinding::bind)

    /**
     * Each key here must match the one written in newInstance. A mismatch silently yields the
     * default.
     */
    private val title by getValueNonNull("dialog_title", "")
    private val titleColor by getValueNonNull("dialog_title_color", 0)
    private val content by getValueNonNull("dialog_content", "")
    private val rightBtnText by getValueNonNull("right_btn_text", "")
    private val leftBtnText by getValueNonNull("left_btn_text", "")
    private val touchExAndBackNoDismiss by getValueNonNull("touchExAndBackNoDismiss", false)
    private val displayCancelButton by getValueNonNull("display_cancel_button", false)
    private val contentViewHeight by getValueNonNull("content_view_height", -2)

    /**
     * Each setter replaces the previous callback rather than adding another. Null means the button
     * only dismisses.
     */
    private var leftClickListener: (() -> Unit)? = null
    private var rightClickListener: (() -> Unit)? = null

    /**
     * Reads an argument as [T], using [defaultValue] when it is missing or of another type.
     */
    private inline fun <reified T : Any> getValueNonNull(label: String, defaultValue: T?): Lazy<T> = lazy {
        // The lazy delegate reads arguments only on first access. Any bundle set before the view
        // is initialised is therefore the one used.
        val value = arguments?.get(label)
        // Example: with key dialog_title_color absent, value is null and fails the Int check, so 0
        // is returned. requireNotNull throws, naming the key, only when the default is also null.
        requireNotNull(if (value is T) value else defaultValue) { label }
    }

    override fun handleArguments(bundle: Bundle?) {}

    override val layoutId: Int get() {
        return R.layout.dialog_pk_common_notice
    }

    override fun initContentView(savedInstanceState: Bundle?, contentView: View) = binding.run {

        if (touchExAndBackNoDismiss) {
            // This runs only when the flag is set. Otherwise the base dialog's dismiss behaviour
            // is left unchanged.
            makeNonDismissable()
        }

        // Only values above zero are passed to colorOf. The default 0 keeps the layout's title
        // colour.
        if (titleColor > 0) {
            tvTitle.setTextColor(titleColor.colorOf())
        }

        tvTitle.text = title

        // The tag is the one given when the dialog is shown. For "Rule", the two section headings
        // are bold, each line is separated by a break, and a blank line sits between the sections.
        tvContent.text = if (tag == "Rule") {
            SpanUtils()
                .append(StringUtils.getString(R.string.s_1570_pk__charm_value_related))
                .setBold()
                .appendLine()
                .append(StringUtils.getString(R.string.s_1570_pk__within_the_same_camp))
                .appendLine()
                .append(StringUtils.getString(R.string.s_1570_pk__when_switching_between_different_camps))
                .appendLine()
                .append(StringUtils.getString(R.string.s_1570_pk__after_leaving_the_camp))
                .appendLine()
                .appendLine()
                .append(StringUtils.getString(R.string.s_1570_pk__data_statistics_rules))
                .setBold()
                .appendLine()
                .append(StringUtils.getString(R.string.s_1570_pk__during_the_pk_period))
                .appendLine()
                .append(StringUtils.getString(R.string.empty_s_1570_pk__during_the_pk_period1))
                .appendLine()
                .append(StringUtils.getString(R.string.empty_s_1570_pk__during_the_pk_period2))
                .create()
        } else {
            content
        }
        // The cancel button is shown only through adjustButtonLayout, which also widens the side
        // margins of the button row.
        if (displayCancelButton) {
            adjustButtonLayout()
        }

        // Only a positive pixel height fixes the body's height and enables LinkMovementMethod for
        // it. The default -2 fails this check, so the layout's height stays.
        if (contentViewHeight > 0) {
            tvContent.updateLayoutParams<LinearLayoutCompat.LayoutParams> {
                height = contentViewHeight
            }
            tvContent.movementMethod = LinkMovementMethod.getInstance()
        }

        // Blank labels keep the texts defined in the layout.
        if (rightBtnText.isNotBlank()) {
            btnConfirm.text = rightBtnText
        }

        if (leftBtnText.isNotBlank()) {
            btnCancel.text = leftBtnText
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the movement method that initContentView may have set, once the view is torn
        // down.
        binding.tvContent.movementMethod = null
    }

    override fun initData() = binding.run {
        btnConfirm.setOnClickListener {
            // The callback runs before dismiss, while the dialog is still attached.
            rightClickListener?.invoke()
            dismiss()
        }
        btnCancel.setOnClickListener {
            leftClickListener?.invoke()
            dismiss()
        }
    }

    private fun adjustButtonLayout() = binding.run {
        btnCancel.isVisible = true
        binding.btnContainer.updateLayoutParams<LinearLayoutCompat.LayoutParams> {
            // The 40dp margin is converted with the system display metrics. For example, density
            // 3.0 gives 120 px on each side.
            val margin = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                40f,
                Resources.getSystem().displayMetrics
            ).toInt()
            leftMargin = margin
            rightMargin = margin
        }
    }

    fun setOnLeftClickListener(listener: (() -> Unit)?) {
        leftClickListener = listener
    }

    fun setOnRightClickListener(listener: (() -> Unit)?) {
        rightClickListener = listener
    }

    companion object {
        @JvmStatic
        fun newInstance(
            title: String,
            content: String,
            displayCancelButton: Boolean = false,
            displayBackgroundShadow: Boolean = false,
            contentViewHeight: Int = -2,
            rightBtnText: String = "",
            leftBtnText: String = "",
            touchExAndBackNoDismiss: Boolean = false,
            titleColor: Int = 0,
        ): AppCommonDialog {
            return AppCommonDialog().apply {
                arguments = bundleOf(
                    "dialog_title" to title,
                    "dialog_title_color" to titleColor,
                    "dialog_content" to content,
                    "display_cancel_button" to displayCancelButton,
                    "content_view_height" to contentViewHeight,
                    "right_btn_text" to rightBtnText,
                    "left_btn_text" to leftBtnText,
                    "touchExAndBackNoDismiss" to touchExAndBackNoDismiss,
                )
                // dimAmount is set on the instance rather than in the bundle. It is 0.6 with a
                // shadow and 0 without.
                dimAmount = if (displayBackgroundShadow) 0.6f else 0f
            }
        }
    }
}
