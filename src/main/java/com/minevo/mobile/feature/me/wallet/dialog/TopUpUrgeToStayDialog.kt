/*
 * Shows a wallet top-up dialog that the user cannot dismiss in the usual way. It explains, as
 * bullet points, why to stay, and offers one fixed payment link that the user can copy to the
 * clipboard or open in an in-app web view. Analytics events are logged when the dialog is shown,
 * when the link is copied and when the user taps Go. A caller may register a callback that runs on
 * every dismissal. The callback reference is dropped once the view is destroyed.
 */
package com.minevo.mobile.feature.me.wallet.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.style.BulletSpan
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.pelridor.erban.databinding.DialogTopUpUrgeToStayBinding
import com.minevo.mobile.R
import com.minevo.mobile.base.dialog.BaseDialogFragment
import com.minevo.mobile.feature.web.CommonWebViewActivity
import analytics.EventTracker

class TopUpUrgeToStayDialog : BaseDialogFragment() {

    companion object {

        /**
         * The same URL is both copied and opened, so changing it here changes both actions.
         */
        private const val PAYMENT_URL = "https://pay.example/payermax/index.html#/paymentPay"

        @JvmStatic
        fun create(): TopUpUrgeToStayDialog {
            return TopUpUrgeToStayDialog().apply {
                // Dialog takes 82% of the screen width
                val margin = (ScreenUtils.getAppScreenWidth() * 0.82).toInt()
                // On a screen 1080 px wide this gives 1080 * 0.82 = 885.6, truncated to 885 px.
                width = margin
            }
        }
    }

    private val binding: DialogTopUpUrgeToStayBinding by viewBinding(DialogTopUpUrgeToStayBinding::bind)

    private var dismissCallback: (() -> Unit)? = null

    override val layoutId: Int get() = R.layout.dialog_top_up_urge_to_stay

    override fun initContentView(
        savedInstanceState: Bundle?,
        contentView: View,
    ) {
        makeNonDismissable()

        // Each setSpans call bullets the line just appended. The blank appendLine then separates
        // the two bullets from the closing sentence, which has no bullet.
        binding.subtitleTextView.text =
            SpanUtils()
                .appendLine(getString(R.string.s__no_available_methods_to_pay))
                .setSpans(BulletSpan(10, Color.BLACK))
                .appendLine(getString(R.string.s__look_for_a_better_offer))
                .setSpans(BulletSpan(10, Color.BLACK))
                .appendLine()
                .append(getString(R.string.s__a_more_flexible_payment_channel_is_prepared))
                .create()

        // Close only dismisses and logs no event, unlike copy and Go.
        binding.closeImageView.setOnClickListener { onCloseClick(it) }
    }

    override fun initData() {
        EventTracker.logEvent("recharge_stay_popup_show_1581")

        binding.primaryTextView.setOnClickListener { onCopyLinkClick(it) }
        binding.confirmButton.setOnClickListener { onGoClick(it) }
    }

    /**
     * The callback runs from onDismiss. Passing null removes it.
     */
    fun setDismissCallback(callback: (() -> Unit)?) {
        this.dismissCallback = callback
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super.onDestroyView() so the fragment stops holding the caller's lambda. A
        // caller that shows the dialog again must set the callback again.
        dismissCallback = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for close, for Go and for any other dismissal. It does nothing if no callback was
        // set or if it was already cleared.
        dismissCallback?.invoke()
    }

    /**
     * The dialog reads no arguments, and create() sets only the width.
     */
    override fun handleArguments(arguments: Bundle?) = Unit

    private fun onCopyLinkClick(view: View) {
        EventTracker.logEvent("recharge_stay_popup_copy_click_1581")
        ClipboardUtils.copyText(PAYMENT_URL)
        ToastUtils.showShort(R.string.s_1550_link_copied_successfully)
    }

    private fun onGoClick(view: View) {
        EventTracker.logEvent("recharge_stay_popup_go_click_1581")
        // The web view is started from appContext before the dialog dismisses itself.
        CommonWebViewActivity.start(appContext, PAYMENT_URL)
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

}
