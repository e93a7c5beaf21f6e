/*
 * Bottom panel for one dress-up item. It shows how the user got the item and on what date, and
 * then either a not-for-sale notice or the purchase and send buttons. Taps on those two buttons
 * are passed to the handlers set in the shared OnDressPreviewListener through
 * setOnDressPreviewListener. showProductDetails is what switches the panel between its states.
 */
package com.minevo.mobile.ui.dressupmall.user

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ClickUtils
import com.minevo.mobile.R
import com.minevo.mobile.ui.dressupmall.listener.OnDressPreviewListener

class UserDressUpOptionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val previewListener = OnDressPreviewListener()
    private val purchaseButton: AppCompatButton
    private val sendButton: AppCompatTextView
    private val descriptionText: AppCompatTextView
    private val notForSaleText: AppCompatTextView

    private fun bindListeners() {
        // Single debouncing, so a burst of quick taps on either button calls the handler only
        // once.
        ClickUtils.applySingleDebouncing(purchaseButton, ::onPurchaseClick)
        ClickUtils.applySingleDebouncing(sendButton, ::onSendClick)
        notForSaleText.setOnClickListener(::onNotForSaleClick)
    }

    private fun onPurchaseClick(v: View) {
        previewListener.purchaseListener.invoke()
    }

    private fun onSendClick(v: View) {
        previewListener.sendListener.invoke()
    }

    private fun onNotForSaleClick(v: View) {

    }

    /**
     * productsType 0 returns at once, so every view keeps its previous text and visibility. For
     * example, type 2 with a positive date puts giverUid and the date, formatted as yyyy-MM-dd,
     * into the received-from string, which is then parsed as HTML.
     */
    fun showProductDetails(productsType: Int, date: Long, giverUid: Int, isNotForSale: Boolean) {
        if (productsType == 0) {
            return
        }
        // When date is zero or less the description is hidden, but its old text is kept. A type
        // outside 1 to 4 with a positive date shows an empty line.
        descriptionText.visibility = if (date > 0) View.VISIBLE else View.GONE
        if (date > 0) {
            descriptionText.text = when (productsType) {
                1 -> HtmlCompat.fromHtml(StringUtils.getString(R.string.s_1500_purchased_from_lami_mall_on_yyyy, TimeUtils.millis2String(date, "yyyy-MM-dd")), HtmlCompat.FROM_HTML_MODE_LEGACY)
                2 -> HtmlCompat.fromHtml(StringUtils.getString(R.string.s_1500_received_from_, giverUid, TimeUtils.millis2String(date, "yyyy-MM-dd")), HtmlCompat.FROM_HTML_MODE_LEGACY)
                3 -> HtmlCompat.fromHtml(StringUtils.getString(R.string.s_1500_expired_on_yyyy, TimeUtils.millis2String(date, "yyyy-MM-dd")), HtmlCompat.FROM_HTML_MODE_LEGACY)
                4 -> HtmlCompat.fromHtml(StringUtils.getString(R.string.s_1500_received_from_official_event_on_yyyy, TimeUtils.millis2String(date, "yyyy-MM-dd")), HtmlCompat.FROM_HTML_MODE_LEGACY)
                else -> ""
            }
        }
        // The notice and the two buttons are always shown opposite each other.
        notForSaleText.visibility = if (isNotForSale) View.VISIBLE else View.GONE
        sendButton.visibility = if (isNotForSale) View.GONE else View.VISIBLE
        purchaseButton.visibility = if (isNotForSale) View.GONE else View.VISIBLE
    }

    /**
     * config runs with the panel's single listener instance as its receiver, so it can set that
     * instance's purchase and send handlers.
     */
    fun setOnDressPreviewListener(config: OnDressPreviewListener.() -> Unit) {
        previewListener.config()
    }

    init {
        // The layout must be inflated into this view before the findViewById lookups below, or
        // they would find nothing.
        View.inflate(context, R.layout.view_user_dress_up_option, this)
        purchaseButton = findViewById(R.id.btn_purchase)
        sendButton = findViewById(R.id.btn_send)
        descriptionText = findViewById(R.id.tv_dress_up_des)
        notForSaleText = findViewById(R.id.tv_not_for_sale)
        setBackgroundColor(Color.WHITE)
        val content = notForSaleText.text
        if (content.contains("\n")) {
            // First line in a larger font, second line smaller
            val split = content.split("\n")
            // Only the first two lines are kept; any third line is dropped.
            notForSaleText.text = SpanUtils().append(split[0]).setFontSize(15, true).append("\n").append(split[1]).setFontSize(10, true).create()
        }
        // Runs last because it reads the buttons assigned above.
        bindListeners()
    }
}
