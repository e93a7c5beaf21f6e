/*
 * Collects a free-text ban reason in a dialog. The input is capped at 100 characters, and a
 * counter under the field updates as the user types. Submit hands any non-blank text to the
 * listener from setConfirmListener and then closes the dialog. Blank text shows a toast and keeps
 * the dialog open. Tapping the title closes the dialog without calling the listener.
 */
package com.minevo.mobile.feature.me.user.dialog

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.core.text.HtmlCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.ToastUtils
import com.pelridor.erban.databinding.DialogBannedReasonFillingBinding
import com.minevo.mobile.R
import com.minevo.mobile.base.dialog.BaseDialogFragment

class BannedReasonFillingDialog: BaseDialogFragment() {
    private val binding by viewBinding(DialogBannedReasonFillingBinding::bind)

    /**
     * Receives the submitted text exactly as typed, without trimming. It is cleared in onDestroy,
     * so it must be set before the dialog is shown.
     */
    private var confirmListener: ((String) -> Unit)? = null

    override fun handleArguments(arguments: Bundle?) {

    }

    override val layoutId: Int get() = R.layout.dialog_banned_reason_filling

    override fun initContentView(savedInstanceState: Bundle?, contentView: View) {
        binding.etReason.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(chars: CharSequence?, start: Int, before: Int, count: Int) {
                // Whitespace-only input counts as 0, which matches the submit check that rejects
                // blank text. For example, three spaces show 0 rather than 3.
                if(chars.isNullOrBlank()) {
                    updateLengthHint(length = 0)
                } else {
                    updateLengthHint(length = chars.length)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        // The filter limits typed and pasted text alike, so the counter never goes above 100.
        binding.etReason.filters = arrayOf(InputFilter.LengthFilter(100))
        binding.titleText.setOnClickListener {
            dismiss()
        }
        binding.submitBtn.setOnClickListener {
            val inputText = binding.etReason.text.toString()
            // Only all-blank input is rejected. Padded text such as "  spam " is passed on with
            // its spaces.
            if(inputText.isNotBlank()) {
                confirmListener?.invoke(inputText)
                dismiss()
            } else {
                ToastUtils.showShort(R.string.s_1590_banned_hint)
            }
        }
    }

    override fun initData() {

    }

    private fun updateLengthHint(length: Int) {
        // The resource is formatted with the count and then parsed as HTML, so any markup in the
        // string is rendered rather than shown as text.
        binding.countText.text = HtmlCompat.fromHtml(
            appContext.getString(R.string.s_1590_length, length),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
    }

    fun setConfirmListener(listener: ((String) -> Unit)?) {
        this.confirmListener = listener
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the listener keeps the destroyed dialog from holding on to the caller's lambda.
        confirmListener = null
    }

    companion object {
        @JvmStatic
        fun newInstance(): BannedReasonFillingDialog = BannedReasonFillingDialog()
    }
}
