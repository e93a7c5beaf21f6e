/*
 * Option panel shown under the dress-up grid: it shows how the selected item was obtained and
 * offers purchase and send buttons. The buttons forward taps to callbacks that the owner sets
 * through setOnDressPreviewListener. updateProductInfo takes a status code, a date and a giver id,
 * and sets the date line and swaps the buttons for a not-for-sale label when needed. The layout is
 * inflated before the views are looked up.
 */
package com.minevo.mobile.feature.dressupmall.user

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.minevo.mobile.R
import com.minevo.mobile.feature.dressupmall.listener.OnDressPreviewListener

class UserDressUpOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * 点击回调
     */
    private val recordListener = OnDressPreviewListener()

    /**
     * This block runs before the properties below, because Kotlin initializes them in order;
     * without it the findViewById lookups would find nothing and the non-null assertions would
     * throw.
     */
    init {
        inflate(context, R.layout.view_user_dress_up_option, this)
    }

   private val btnPurchase: AppCompatButton = findViewById<AppCompatButton>(R.id.btn_purchase)!!
   private val btnSend: AppCompatTextView = findViewById<AppCompatTextView>(R.id.btn_send)!!
   private val tvDressDes: AppCompatTextView = findViewById<AppCompatTextView>(R.id.tv_dress_up_des)!!
   private val tvNotForSale: AppCompatTextView = findViewById<AppCompatTextView>(R.id.tv_not_for_sale)!!


    init {
        setBackgroundColor(Color.WHITE)

        var notForSale = tvNotForSale.text
        // A two-line label is restyled as a larger first line (15) and a smaller second line (10);
        // any line after the second is dropped.
        if (notForSale.contains("\n")){
            val split = notForSale.split("\n")
            tvNotForSale.text = SpanUtils().append(split[0]).setFontSize(15, true)
                .append("\n").append(split[1]).setFontSize(10, true)
                .create()
        }

        bindClickListener()
    }

    private fun bindClickListener() {
        // The debounce drops quick repeat taps, so one tap cannot open two purchase dialogs or
        // friend lists.
        ClickUtils.applySingleDebouncing(btnPurchase, ::onPurchaseClick)
        ClickUtils.applySingleDebouncing(btnSend, ::onSendClick)
        tvNotForSale.setOnClickListener(::onNotForSaleClick)
    }

    private fun onPurchaseClick(view: View) {
        // Runs whatever lambda the owner set on the shared listener object.
        recordListener.onPurchaseListener.invoke()
    }

    private fun onSendClick(view: View) {
        recordListener.onSendListener.invoke()
    }

    private fun onNotForSaleClick(view: View) {

    }

    /**
     * type 0：默认，1：购买，2：接收，3：过期，4：官方活动
     */
    fun updateProductInfo(productsType: Int, date: Long, giverUid: Int, isNotForSale: Boolean) {
        // Status 0 leaves the whole panel unchanged, including the button visibility.
        if (productsType == 0) return

        // A date of 0 or less hides the line, e.g. an item with no purchase record.
        tvDressDes.visibility = if (date > 0) View.VISIBLE else View.GONE

        //日期介绍
        if (date > 0) {
            // Each status picks its own text with the date as yyyy-MM-dd; an unknown status gives
            // an empty line.
            tvDressDes.text = when (productsType) {
                1 -> HtmlCompat.fromHtml(
                    StringUtils.getString(
                        R.string.s_1500_purchased_from_lami_mall_on_yyyy,
                        TimeUtils.millis2String(date, "yyyy-MM-dd")
                    ),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
                2 -> HtmlCompat.fromHtml(
                    StringUtils.getString(
                        R.string.s_1500_received_from_,
                        giverUid,
                        TimeUtils.millis2String(date, "yyyy-MM-dd")
                    ),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
                3 -> HtmlCompat.fromHtml(
                    StringUtils.getString(
                        R.string.s_1500_expired_on_yyyy,
                        TimeUtils.millis2String(date, "yyyy-MM-dd")
                    ),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
                4 -> HtmlCompat.fromHtml(
                    StringUtils.getString(
                        R.string.s_1500_received_from_official_event_on_yyyy,
                        TimeUtils.millis2String(date, "yyyy-MM-dd")
                    ),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
                else -> ""
            }
        }

        // A not-for-sale item shows only the label; the purchase and send buttons are hidden.
        tvNotForSale.visibility = if (isNotForSale) VISIBLE else GONE
        btnSend.visibility = if (isNotForSale) GONE else VISIBLE
        btnPurchase.visibility = if (isNotForSale) GONE else VISIBLE
    }


    fun setOnDressPreviewListener(config: OnDressPreviewListener.() -> Unit = {}) {
        // The config runs on the single stored listener, so a later call replaces only the
        // callbacks it sets.
        config(recordListener)
    }
}
