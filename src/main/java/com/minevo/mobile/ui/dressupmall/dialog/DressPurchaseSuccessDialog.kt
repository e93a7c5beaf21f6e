/*
 * Shows the outcome of a dress purchase from a PurchaseInfo passed in the fragment arguments.
 * readArguments pulls the object out. setupViews then fills in the user, item, day count, picture
 * and a title chosen by mode, and wires the two buttons. The confirm button runs the optional
 * listener set by the host and then dismisses. The close button only dismisses.
 */
package com.minevo.mobile.ui.dressupmall.dialog

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ClickUtils
import com.tencent.bugly.crashreport.CrashReport
import com.pelridor.erban.databinding.DialogDressPurchaseSuccessBinding
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.base.dialog.BaseDialogFragment
import com.minevo.mobile.ui.dressupmall.throwParcelableNull
import com.minevo.mobile.utils.dpToPx
import goods.PurchaseInfo

class DressPurchaseSuccessDialog : BaseDialogFragment() {

    private val binding by viewBinding(DialogDressPurchaseSuccessBinding::bind)
    private lateinit var purchasedGoods: PurchaseInfo
    private var purchaseSuccessListener: (() -> Unit)? = null

    /**
     * A null bundle returns early and leaves purchasedGoods unset. A missing parcelable goes to
     * throwParcelableNull; if that raises a NullPointerException, it is reported to Bugly and the
     * dialog is dismissed.
     */
    override fun readArguments(bundle: Bundle?) {
        bundle ?: return
        try {
            purchasedGoods = bundle.getParcelable("purchased_goods")
                ?: throwParcelableNull("DressPurchaseSuccessDialog")
        } catch (e: NullPointerException) {
            CrashReport.postCatchedException(e)
            dismiss()
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_dress_purchase_success

    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        initDialog()
    }

    /**
     * Reads purchasedGoods, so it depends on readArguments having assigned it first.
     */
    override fun setupViews() {
        bindPurchasedGoods()
        setupClickListeners()
    }

    private fun bindPurchasedGoods() {
        binding.tvUserName.setText(purchasedGoods.userName)
        binding.tvItemName.setText(purchasedGoods.itemName)
        binding.tvDay.setText(StringUtils.getString(R.string.s_1500_s_day, purchasedGoods.day))

        // The picture is requested at 84 dp square, converted to pixels for both width and height.
        val imageSize = 84.dpToPx()
        binding.ivDressImage.loadPicture(appContext, purchasedGoods.url, imageSize, imageSize)

        // Example: mode 1 gives the send title and mode 2 the renew title. Any other value, such
        // as 0 or 3, gives the purchase title.
        binding.tvTitle.setText(
            StringUtils.getString(
                when (purchasedGoods.mode) {
                    1 -> R.string.s_1500_send_successfully
                    2 -> R.string.s_1500_renew_successfully
                    else -> R.string.s_1500_purchase_successfully
                }
            )
        )

        // Only mode 1 replaces the confirm label and the description; other modes keep the texts
        // from the layout.
        if (purchasedGoods.mode == 1) {
            binding.tvConfirm.text = getString(R.string.s_1500_to_view)
            binding.tvDescription.text = getString(R.string.s_1500_your_gift_has_been_delivered)
        }
    }

    fun setOnPurchaseSuccessListener(onPurchaseSuccessListener: () -> Unit) {
        purchaseSuccessListener = onPurchaseSuccessListener
    }

    private fun setupClickListeners() {
        // Debouncing drops quick repeat taps. The listener runs before dismiss, and without a
        // listener the tap only closes the dialog.
        ClickUtils.applySingleDebouncing(binding.tvConfirm) {
            purchaseSuccessListener?.invoke()
            dismiss()
        }
        ClickUtils.applySingleDebouncing(binding.ivClose) { dismiss() }
    }

    companion object {

        @JvmStatic
        fun newInstance(
            purchasedGoods: PurchaseInfo
        ): DressPurchaseSuccessDialog = DressPurchaseSuccessDialog().apply {
            // The key must match the one readArguments reads back.
            arguments = bundleOf("purchased_goods" to purchasedGoods)
        }
    }
}
