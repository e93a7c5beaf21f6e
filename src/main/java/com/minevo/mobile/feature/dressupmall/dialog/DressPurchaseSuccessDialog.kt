/*
 * Shows the result of a successful purchase, renewal or send. newInstance parcels a PurchasedGoods
 * object, and handleArguments reads it back. initData shows the recipient, item name, day count
 * and picture, with a title chosen by the goods' mode. The confirm button runs the optional
 * success callback and then closes the dialog. The close image only closes it.
 */
package com.minevo.mobile.feature.dressupmall.dialog

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.crash.bugly.CrashReporter
import app.dressup.PurchasedGoods
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ClickUtils
import com.pelridor.erban.databinding.DialogDressPurchaseSuccessBinding
import com.pelridor.xchat_core.SIZE_SMALL_GIFT
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.base.dialog.BaseDialogFragment
import com.minevo.mobile.feature.dressupmall.DressUpMallUtil

class DressPurchaseSuccessDialog : BaseDialogFragment() {

    private val binding by viewBinding(DialogDressPurchaseSuccessBinding::bind)

    /**
     * This field is nullable, so the confirm button still dismisses when no callback was set.
     */
    private var onPurchaseSuccessListener: (() -> Unit)? = null

    private lateinit var purchasedGoods: PurchasedGoods

    companion object {
        @JvmStatic
        fun newInstance(purchasedGoods: PurchasedGoods): DressPurchaseSuccessDialog {
            val dialog = DressPurchaseSuccessDialog()
            dialog.arguments = bundleOf("purchased_goods" to purchasedGoods)

            return dialog
        }
    }

    override fun handleArguments(arguments: Bundle?) {
        arguments?.run {
            try {
                // A missing PurchasedGoods makes failSerialization throw a NullPointerException,
                // which is reported before the dialog dismisses.
                purchasedGoods = getParcelable<PurchasedGoods>("purchased_goods")
                    ?: DressUpMallUtil.failSerialization(DressPurchaseSuccessDialog::class.java.simpleName)

            } catch (e: NullPointerException) {
                CrashReporter.reportException(e)
                dismiss()
            }
        }
    }


    override val layoutId = R.layout.dialog_dress_purchase_success

    override fun initContentView(savedInstanceState: Bundle?, contentView: View) {
        makeNonDismissable()
    }


    fun setOnPurchaseSuccessListener(onPurchaseSuccessListener: () -> Unit) {
        this.onPurchaseSuccessListener = onPurchaseSuccessListener
    }

    override fun initData() {
        bindPurchasedGoods()
        setListeners()
    }


    private fun bindPurchasedGoods() {
        val purchased = this.purchasedGoods

        binding.run {
            tvUserName.text = purchased.userName
            tvItemName.text = purchased.itemName
            // The day count is passed as the format argument of the "%s day" style string.
            tvDay.text = StringUtils.getString(R.string.s_1500_s_day, purchased.day)

            // The same size constant is used for both width and height.
            val giftSize = SIZE_SMALL_GIFT
            ivDressImage.loadPicture(appContext, purchased.url, giftSize, giftSize)

            // Mode 1 means send and 2 means renew. Any other value gets the purchase title.
            val titleId = when (purchased.mode) {
                // Send
                1 -> R.string.s_1500_send_successfully
                // Renew
                2 -> R.string.s_1500_renew_successfully

                else -> {
                    R.string.s_1500_purchase_successfully
                }
            }

            tvTitle.text = StringUtils.getString(titleId)

            // Only send mode swaps the confirm label and description. Other modes keep the text
            // from the layout.
            if (purchased.mode == 1) {
                confirmButton.text = this@DressPurchaseSuccessDialog.getString(R.string.s_1500_to_view)
                tvDescription.text = this@DressPurchaseSuccessDialog.getString(R.string.s_1500_your_gift_has_been_delivered)
            }
        }
    }

    private fun setListeners() {
        // The callback runs first and the dialog dismisses afterwards. The close image skips the
        // callback.
        ClickUtils.applySingleDebouncing(binding.confirmButton) {
            onPurchaseSuccessListener?.invoke()
            dismiss()
        }

        ClickUtils.applySingleDebouncing(binding.closeImage) { dismiss() }
    }
}
