/*
 * Purchase dialog shown at the bottom, full width and 300dp high, where a 3, 7 or 15 day option is
 * chosen for a headwear or ride product. newInstance packs uid, user name and number, avatar, mode
 * and product into the arguments, and readArguments restores them. initData then builds the three
 * options, the preview and the labels. Mode sets the wording: 1 sends to userName, 2 renews, and
 * anything else purchases. On confirm, the checked option's day count goes to the listener set by
 * setOnPurchaseListener.
 */
package com.minevo.mobile.ui.dressupmall.dialog

import android.annotation.SuppressLint
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ClickUtils
import com.tencent.bugly.crashreport.CrashReport
import com.pelridor.erban.databinding.DialogDressPurchaseBinding
import com.minevo.mobile.R
import com.minevo.mobile.base.dialog.BaseDialogFragment
import com.minevo.mobile.feature.dressupmall.DressUpMallUtil as DressMallUtils
import decoration.GridSpacingItemDecoration
import java.text.NumberFormat
import kotlin.jvm.JvmStatic
import model.DressUpProduct

class DressPurchaseDialog : BaseDialogFragment() {

    private val binding by viewBinding(DialogDressPurchaseBinding::bind)

    private val adapter = PurchaseAdapter()

    private lateinit var products: DressUpProduct

    private lateinit var userName: String

    private lateinit var avatarUrl: String

    private var uid: Long = 0

    private var userNum: Long = 0

    private var mode = 0

    private var onProductsPurchaseListener: ((Int) -> Unit)? = null

    companion object {

        @JvmStatic
        fun newInstance(
            uid: Long,
            avatarUrl: String,
            userName: String,
            userNum: Long? = 0L,
            mode: Int,
            products: DressUpProduct
        ): DressPurchaseDialog {
            return DressPurchaseDialog().apply {
                setGravity(Gravity.BOTTOM)
                setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                // 300dp is converted with the system display metrics, so a density of 3 gives
                // 900px.
                setHeight(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        300f,
                        Resources.getSystem().displayMetrics
                    ).toInt()
                )
                arguments = bundleOf(
                    "uid_flag" to uid,
                    "user_name_flag" to userName,
                    "user_num_flag" to userNum,
                    "avatar_url" to avatarUrl,
                    "products_acquisition_form" to mode,
                    "products" to products
                )
            }
        }
    }

    override fun readArguments(bundle: Bundle?) {
        try {
            // Same argument handling as the preview dialog: a missing product goes to
            // failSerialization, and a NullPointerException is reported and dismisses the dialog.
            products = bundle?.getParcelable("products") ?: run {
                DressMallUtils.failSerialization("DressPurchaseDialog")
            }
            avatarUrl = bundle.getString("avatar_url", "")
            uid = bundle.getLong("uid_flag")
            userNum = bundle.getLong("user_num_flag")
            userName = bundle.getString("user_name_flag","")
            mode = bundle.getInt("products_acquisition_form")
        } catch (e: NullPointerException) {
            CrashReport.postCatchedException(e)
            dismiss()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_dress_purchase
    }

    override fun onViewCreated(savedInstanceState: Bundle?, contentView: View) {
        setupRecycler()
    }

    override fun initData() {
        bindPurchaseOptions()
        bindAvatar()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        ClickUtils.applySingleDebouncing(binding.ivClose) { onCloseClick(it) }
        ClickUtils.applySingleDebouncing(binding.tvPurchase) { onPurchaseClick(it) }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onPurchaseClick(view: View) {
        // With no checked option, the click is ignored and the dialog stays open. The listener
        // receives the day count (3, 7 or 15), not the price.
        val option = adapter.data.firstOrNull { it.checked }
        if (option != null) {
            onProductsPurchaseListener?.invoke(option.pMode)
            dismiss()
        }
    }

    fun setOnPurchaseListener(onProductsPurchaseListener: (Int) -> Unit) {
        this.onProductsPurchaseListener = onProductsPurchaseListener
    }

    /**
     * The same 15dp spacing is used horizontally, vertically and at the edges of a three-column
     * grid, so the three options fit in one row.
     */
    private fun setupRecycler() {
        val space = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            15f,
            Resources.getSystem().displayMetrics
        ).toInt()
        binding.rvPurchaseOptions.apply {
            layoutManager = GridLayoutManager(context, 3)
            addItemDecoration(
                GridSpacingItemDecoration.Builder()
                    .setHorizontalSpacing(space)
                    .setVerticalSpacing(space)
                    .setEdgeSpacing(space)
                    .build()
            )
            // The qualifier is needed because inside apply, a bare adapter would refer to the
            // RecyclerView's own property.
            adapter = this@DressPurchaseDialog.adapter
        }
    }

    private fun bindAvatar() {
        // Type 1 (headwear) is drawn on the user's avatar from realUrl with its isVgg flag. Any
        // other type shows only picUrl, with false passed as the flag.
        if (products.productType == 1) {
            binding.avatarHeadWearView.setAvatar(avatarUrl)
            binding.avatarHeadWearView.setHeadWear(products.realUrl, products.isVgg)
        } else {
            binding.avatarHeadWearView.setHeadWear(products.picUrl, false)
        }
    }

    private fun bindPurchaseOptions() {
        // bindPriceInfo runs first because it returns whether the discount applies, and only the
        // 15-day price uses that result.
        val isDiscount = bindPriceInfo()
        val weeklyPrice = products.unitPrice
        val options = ArrayList<PurchaseOption>()
        // The 3-day option starts checked, so the purchase button works without a prior tap.
        options += PurchaseOption(
            price = weeklyPrice * 3,
            pMode = 3,
            text = StringUtils.getString(R.string.s_1500_s_day, "3"),
            checked = true
        )
        options += PurchaseOption(
            price = weeklyPrice * 7,
            pMode = 7,
            text = StringUtils.getString(R.string.s_1500_s_day, "7")
        )
        // Only the 15-day price is discounted, and discount is used as a multiplier. For example,
        // unitPrice 10 with discount 0.8 gives 10 × 15 × 0.8 = 120, and toInt drops any fraction.
        val fullMonthPrice = (weeklyPrice * 15 * if (isDiscount) products.discount else 1.0)
        options += PurchaseOption(
            price = fullMonthPrice.toInt(),
            pMode = 15,
            text = StringUtils.getString(R.string.s_1500_s_day, "15")
        )
        adapter.setList(options)
    }

    @SuppressLint("SetTextI18n")
    private fun bindPriceInfo(): Boolean {
        // discount is the fraction paid, so the label shows the fraction saved: 0.8 gives a scale
        // of 0.2 and the text "20% OFF". Without a discount the label is hidden, though its text
        // is still set.
        val discount = products.ifDiscount == 1
        val scale = if (discount) (1 - products.discount).toFloat() else 1F
        binding.tvFifteenDayDiscountLabel.isVisible = discount
        binding.tvFifteenDayDiscountLabel.text = NumberFormat.getInstance().format(scale * 100) + "% OFF"
        binding.tvProductType.text = StringUtils.getString(
            if (products.productType == 1)
                R.string.s_1500_headwear
            else
                R.string.s_1500_ride
        )

        // Shown only in mode 1, but always filled with userName and userNum.
        binding.tvSendDes.isVisible = mode == 1
        binding.tvSendDes.text = StringUtils.getString(R.string.s_1500_presented_des, userName, userNum)

        binding.tvProductName.text = products.productName
        binding.tvPurchase.text = StringUtils.getString(
            when (mode) {
                1 -> R.string.s_1500_send
                2 -> R.string.s_1500_renew
                else -> R.string.s_1500_purchase
            }
        )
        return discount
    }

}
