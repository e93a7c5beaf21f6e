/*
 * Dialog that previews a product as headwear on an avatar and offers close and purchase actions.
 * newInstance stores the avatar URL and the product in the arguments, and readArguments restores
 * them into the lateinit fields. onViewCreated wires debounced clicks, and initData fills the
 * views from those fields. Callers configure both actions through setOnDressPreviewListener, and
 * each click runs the matching action before dismissing.
 */
package com.minevo.mobile.ui.dressupmall.dialog

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ClickUtils
import com.tencent.bugly.crashreport.CrashReport
import com.pelridor.erban.databinding.DialogDressPreviewBinding
import com.minevo.mobile.R
import com.minevo.mobile.base.dialog.BaseDialogFragment
import com.minevo.mobile.feature.dressupmall.DressUpMallUtil as DressMallUtils
import com.minevo.mobile.ui.dressupmall.listener.OnDressPreviewListener
import kotlin.jvm.JvmStatic
import model.DressUpProduct

class DressPreviewDialog : BaseDialogFragment() {

    private val binding by viewBinding(DialogDressPreviewBinding::bind)

    private val listener = OnDressPreviewListener()

    private lateinit var products: DressUpProduct

    private lateinit var avatarUrl: String

    companion object {

        @JvmStatic
        fun newInstance(avatarUrl: String, item: DressUpProduct): DressPreviewDialog {
            val dialog = DressPreviewDialog()
            dialog.arguments = bundleOf(
                "avatar_url" to avatarUrl,
                "products" to item
            )
            return dialog
        }
    }

    override fun readArguments(bundle: Bundle?) {
        try {
            // A missing product is handed to failSerialization. A NullPointerException thrown
            // inside this block is reported to CrashReport and dismisses the dialog.
            products = bundle?.getParcelable("products") ?: run {
                DressMallUtils.failSerialization("DressPreviewDialog")
            }
            avatarUrl = bundle.getString("avatar_url", "")
        } catch (e: NullPointerException) {
            CrashReport.postCatchedException(e)
            dismiss()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_dress_preview
    }

    override fun onViewCreated(savedInstanceState: Bundle?, contentView: View) {
        bindClickListeners()
    }

    override fun initData() {
        bindViewData()
    }

    private fun bindClickListeners() {
        ClickUtils.applySingleDebouncing(binding.ivClose) { onCloseClick(it) }
        ClickUtils.applySingleDebouncing(binding.tvPurchase) { onPurchaseClick(it) }
    }

    private fun onCloseClick(view: View) {
        listener.onClose.invoke()
        dismiss()
    }

    private fun onPurchaseClick(view: View) {
        listener.onPurchase.invoke()
        dismiss()
    }

    /**
     * The lambda runs with the held listener as its receiver, so callers assign its actions
     * directly. A later call changes only what that lambda sets.
     */
    fun setOnDressPreviewListener(config: OnDressPreviewListener.() -> Unit = {}) {
        listener.config()
    }

    private fun bindViewData() {
        binding.avatarHeadWearView.setAvatar(avatarUrl)
        binding.avatarHeadWearView.setHeadWear(products.realUrl, products.isVgg)
        // Products that are already purchased get the renew label instead of purchase.
        binding.tvPurchase.text = StringUtils.getString(
            if (products.isPurchased)
                R.string.s_1500_renew
            else
                R.string.s_1500_purchase
        )
        binding.tvProductName.text = products.productName
        // The shown price is three times unitPrice, matching the 3-day option that
        // DressPurchaseDialog checks by default. For example, a unitPrice of 20 shows 60.
        binding.tvPrice.text = DressMallUtils.numberFormat.format((products.unitPrice * 3).toDouble())
    }
}
