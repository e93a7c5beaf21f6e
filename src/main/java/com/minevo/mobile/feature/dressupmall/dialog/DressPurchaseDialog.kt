/*
 * Shows a bottom dialog where the user picks a 3, 7 or 15 day term for a product and then buys,
 * renews or sends it. newInstance stores the arguments and sets the dialog's position and size.
 * handleArguments copies the arguments into fields, and initContentView sets up a three-column
 * grid. initData builds the options, the avatar preview and the click handlers. The purchase
 * button passes the day count of the selected option to the callback from
 * setOnProductsPurchaseListener. mode picks the labels: 1 means send, 2 means renew, and anything
 * else means buy.
 */
package com.minevo.mobile.feature.dressupmall.dialog

import android.annotation.SuppressLint
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import app.crash.bugly.CrashReporter
import app.dressup.Product
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ClickUtils
import com.pelridor.erban.databinding.DialogDressPurchaseBinding
import com.minevo.mobile.R
import com.minevo.mobile.base.dialog.BaseDialogFragment
import com.minevo.mobile.feature.dressupmall.DressUpMallUtil
import com.minevo.mobile.feature.widget.SpacingItemDecoration
import java.text.NumberFormat
import kotlin.jvm.JvmStatic

class DressPurchaseDialog : BaseDialogFragment() {

    private val binding by viewBinding(DialogDressPurchaseBinding::bind)
    // Aus den Argumenten von newInstance gelesen
    private lateinit var products: Product
    private lateinit var avatarUrl: String

    private var uid: Long = 0
    /**
     * This value is shown in the send description next to userName.
     */
    private var userNum: Long = 0
    private lateinit var userName: String

    // Kaufmodus, 1 - Senden, 2 - Verlängern, andere - Kaufen
    private var mode: Int = 0

    /**
     * Holds the DressMeal options. Their selected flags decide which day count a purchase reports.
     */
    private val adapter = DressMealAdapter()

    private var purchaseListener: ((Int) -> Unit)? = null

    override val layoutId = R.layout.dialog_dress_purchase

    override fun initContentView(savedInstanceState: Bundle?, contentView: View) {
        setupRecyclerView()
    }

    override fun initData() {
        buildPurchaseOptions()
        bindAvatarPreview()
        bindListeners()
    }

    private fun bindListeners() {
        ClickUtils.applySingleDebouncing(binding.cancelButton) { dismiss() }

        // Nur ausgewählte Kaufentscheidungen übergeben
        ClickUtils.applySingleDebouncing(binding.purchaseButton) {
            // The first selected option wins. If none is selected, the click does nothing and the
            // dialog stays open. If no callback is set, the dialog still dismisses.
            adapter.meals.firstOrNull { it.selected }?.let { meal ->
                purchaseListener?.invoke(meal.day)
                dismiss()
            }
        }
    }

    private fun setupRecyclerView() {
        // Converts 15dp to pixels with the system display metrics. The same gap is used on all
        // sides and between cells.
        val gap = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 15f, Resources.getSystem().displayMetrics
        ).toInt()

        binding.recyclerView.run {
            // Three columns, so the three term options sit in one row.
            layoutManager = GridLayoutManager(context, 3)
            addItemDecoration(
                SpacingItemDecoration.Builder()
                    .spacing(gap)
                    .verticalSpacing(gap)
                    .allEdges(gap)
                    .build()
            )
            // Qualified because inside run, a bare adapter would mean RecyclerView.adapter.
            adapter = this@DressPurchaseDialog.adapter
        }
    }

    private fun bindAvatarPreview() {
        // Type 1 (headwear, see the description below) draws the head wear over the user's avatar.
        // Other types show only the static picUrl with the vgg effect off.
        if (products.productType == 1) {
            binding.avatarHeadWearView.loadAvatar(avatarUrl)
            binding.avatarHeadWearView.loadHeadWear(products.getRealUrl(), products.isVgg())
        } else {
            binding.avatarHeadWearView.loadHeadWear(products.picUrl, false)
        }
    }

    private fun buildPurchaseOptions() {
        // Called first because it also sets the texts, and it returns whether the discount
        // applies.
        val discount = updateDiscountViews()
        val perDayPrice = products.unitPrice

        val meals = arrayListOf<DressMeal>()

        // For example, a unitPrice of 100 gives 300, 700 and 1500 for 3, 7 and 15 days. The 3-day
        // option starts out selected.
        val frontPrice = perDayPrice * 3 // Drei-Tage-Preis berechnen
        val daysText3 = StringUtils.getString(R.string.s_1500_s_day, "3")
        meals.add(DressMeal(frontPrice, 3, daysText3, true))

        val midPrice = perDayPrice * 7  // Sieben-Tage-Preis berechnen
        val daysText7 = StringUtils.getString(R.string.s_1500_s_day, "7")
        meals.add(DressMeal(midPrice, 7, daysText7))

        val rearPrice15 = perDayPrice * 15 // Fünfzehn-Tage-Preis berechnen
        // Only the 15-day price is discounted. products.discount is a multiplier, so 1500 × 0.8
        // becomes 1200. toInt truncates any fraction toward zero.
        val rearPriceDiscounted = (rearPrice15 * if (discount) products.discount else 1.0).toInt() // Rabatt anwenden
        val daysText15 = StringUtils.getString(R.string.s_1500_s_day, "15")
        meals.add(DressMeal(rearPriceDiscounted, 15, daysText15))

        // The adapter receives the complete set of three options in a single call.
        adapter.setMeals(meals)
    }

    /**
     * Rabattanzeige und Texte auf der Benutzeroberfläche aktualisieren
     * @return ob ein Rabatt gilt
     */
    @SuppressLint("SetTextI18n")
    private fun updateDiscountViews(): Boolean {
        // Only an ifDiscount of exactly 1 counts. discountTag is the fraction taken off, so a
        // discount of 0.8 gives 0.2, shown as "20% OFF" in the default locale.
        val hasDiscount = products.ifDiscount == 1
        val discountTag = if (hasDiscount) (1.0 - products.discount).toFloat() else 1f // Rabatt
        binding.tvFifteenDayDiscountLabel.visibility = if (hasDiscount) View.VISIBLE else View.GONE
        binding.tvFifteenDayDiscountLabel.text =
            NumberFormat.getInstance().format(discountTag * 100f) + "% OFF"

        // The description is chosen by productType: 1 is headwear, 2 is a ride, and anything else
        // is an entry.
        binding.dressDescriptionTextView.text = StringUtils.getString(
            when (products.productType) {
                1 -> R.string.s_1500_headwear // Kopfschmuck 头饰
                2 -> R.string.s_1500_ride // Fahrzeug
                else -> R.string.s_15110_entry
            }
        )

        // The recipient line is visible only in send mode, but its text is filled in for every
        // mode.
        binding.tvSendDes.visibility =
            if (mode == 1) View.VISIBLE else View.GONE
        binding.tvSendDes.text =
            StringUtils.getString(R.string.s_1500_presented_des, userName, userNum)

        binding.dressNameTextView.text = products.productName

        binding.purchaseButton.run {
            text = StringUtils.getString(
                when (mode) {
                    1 -> R.string.s_1500_send // Geschenken // Senden
                    2 -> R.string.s_1500_renew // Verlängern // 续期
                    else -> R.string.s_1500_purchase // Kaufen 购买
                }
            )
        }

        return hasDiscount
    }

    /**
     * If the product is missing, failSerialization throws. The exception is reported and the
     * dialog dismisses. A null bundle takes the same path, which is why args can be used without
     * ?. after the first line.
     */
    override fun handleArguments(args: Bundle?) {
        try {
            products = args?.getParcelable<Product>("products")
                ?: DressUpMallUtil.failSerialization("DressPurchaseDialog") // Parse Products
            avatarUrl = args.getString("avatar_url", "")
            uid = args.getLong("uid_flag")
            userNum = args.getLong("user_num_flag")
            userName = args.getString("user_name_flag", "")

            // A missing key reads as 0, which falls into the buy branch.
            mode = args.getInt("products_acquisition_form")
        } catch (e: NullPointerException) {
            CrashReporter.reportException(e) // Nullpointer-Ausnahme entdeckt, versucht zu beenden
            dismiss()
        }
    }

    /**
     * The callback receives the chosen term in days: 3, 7 or 15.
     */
    fun setOnProductsPurchaseListener(onProductsPurchaseListener: (days: Int) -> Unit) {
        this.purchaseListener = onProductsPurchaseListener
    }

    companion object {
        @JvmStatic
        fun newInstance(
            uid: Long, avatarUrl: String, userName: String, userNum: Long? = 0L,
            mode: Int, products: Product,
        ): DressPurchaseDialog = DressPurchaseDialog().apply {
            // Bottom-anchored, full width and 300dp tall, all set on the instance before it is
            // shown.
            gravity = Gravity.BOTTOM
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 300f, Resources.getSystem().displayMetrics
                ).toInt()

            // A null userNum is stored as null, and getLong reads it back as 0.
            arguments = bundleOf(
                "uid_flag" to uid, "user_name_flag" to userName,
                "user_num_flag" to userNum, "avatar_url" to avatarUrl,
                "products_acquisition_form" to mode, "products" to products
            )
        }
    }
}
