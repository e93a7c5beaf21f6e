/*
 * Shows a dialog that previews a product before the user buys or sends it. newInstance packs the
 * product and the viewer's avatar, name and levels into the arguments, and lazy properties read
 * them back on first use. initData fills in the name and price and then rebuilds the epoxy
 * preview. The preview picks one of two models by product type. Each button calls its callback on
 * the shared listener and then closes the dialog.
 */
package com.minevo.mobile.feature.dressupmall.dialog

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import com.airbnb.epoxy.epoxyView
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.StringUtils
import com.pelridor.erban.databinding.DialogDressPreviewBinding
import com.minevo.mobile.R
import com.minevo.mobile.base.dialog.BaseDialogFragment
import com.minevo.mobile.feature.dressupmall.DressUpMallUtil
import com.minevo.mobile.feature.dressupmall.listener.OnDressPreviewListener
import com.minevo.mobile.feature.dressupmall.models.MallDressPreviewEntranceModel
import com.minevo.mobile.feature.dressupmall.models.MallDressPreviewHeadWearModel
import app.dressup.Product

class DressPreviewDialog : BaseDialogFragment() {
    private val binding by viewBinding(DialogDressPreviewBinding::bind)
    /**
     * Callers fill this single instance through setOnDressPreviewListener. The send and purchase
     * buttons call into it.
     */
    private val previewListener = OnDressPreviewListener()

    /**
     * Arguments are read lazily by the delegated properties below instead of here.
     */
    override fun handleArguments(bundle: Bundle?) = Unit

    override val layoutId = R.layout.dialog_dress_preview

    override fun initContentView(savedInstanceState: Bundle?, contentView: View) {
        bindClickListeners()
    }

    override fun initData() {
        bindContent()
        // Asks the epoxy view to run modelProvider again, so the preview is built from the product
        // read out of the arguments.
        previewViewBinder.invalidate()
    }

    /**
     * config runs with the dialog's own listener as receiver, so it changes that instance in
     * place. Later calls act on the same object.
     */
    fun setOnDressPreviewListener(config: OnDressPreviewListener.() -> Unit) {
        config(previewListener)
    }

    private val product: Product by lazy {
        // API 33 and above use the typed getParcelable. Older versions use the untyped, deprecated
        // call and cast afterwards.
        val value: Any? = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelable("products", Product::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<Parcelable>("products")
        }
        (value as? Product) ?: throw IllegalArgumentException(
            "products"
        )
    }

    private val avatarUrl by lazy {
        // Missing keys fall back to an empty string here and to 0 for the levels below. Each key
        // must match the one written in newInstance.
        arguments?.get("avatar_url") as? String ?: ""
    }

    private val userName by lazy {
        arguments?.get("user_name") as? String ?: ""
    }

    private val charmLevel by lazy {
        arguments?.get("charmLevel") as? Int ?: 0
    }

    private val wealthLevel by lazy {
        arguments?.get("wealthLevel") as? Int ?: 0
    }

    private val previewViewBinder by epoxyView(
        R.id.epoxy_view_stub,
        initializer = {},
        modelProvider = {
            // Product type 4 is previewed with the user's avatar, name and levels
            if (product.productType == 4) {
                // The model ids are fixed strings, since only one preview model is ever added.
                val model = MallDressPreviewEntranceModel()
                model.id("mallDressPreviewEntranceWithHolder")
                model.setVggUrl(product.vggUrl)
                model.setAvatar(avatarUrl)
                model.setUserName(userName)
                model.setCharmLevel(charmLevel)
                model.setWealthLevel(wealthLevel)
                add(model)
            } else {
                val model = MallDressPreviewHeadWearModel()
                model.id("mallDressPreviewHeadWearWithHolder")
                // Head wear uses the resolved getRealUrl together with the isVgg flag, while type
                // 4 passes vggUrl directly.
                model.setVggUrl(product.getRealUrl())
                model.setVggEffect(product.isVgg())
                model.setAvatar(avatarUrl)
                add(model)
            }
        }
    )

    private fun bindClickListeners() {
        // Clicks are debounced. The callback runs before the dialog dismisses itself.
        ClickUtils.applySingleDebouncing(binding.sendButton) {
            previewListener.onSendListener()
            dismiss()
        }
        ClickUtils.applySingleDebouncing(binding.purchaseButton) {
            previewListener.onPurchaseListener()
            dismiss()
        }
    }

    private fun bindContent() {
        // The button reads Renew for a product that is already purchased, and Purchase otherwise.
        binding.purchaseButton.text = StringUtils.getString(
            if (product.isPurchased()) R.string.s_1500_renew
            else R.string.s_1500_purchase
        )
        binding.dressNameTextView.text = product.productName
        // The price shown is the three-day price. For example, a unitPrice of 1500 gives 4500,
        // which is formatted as "4,500".
        binding.dressCoinTextView.text =
            DressUpMallUtil.numberFormat.format(product.unitPrice * 3)
    }

    companion object {
        @JvmStatic
        fun newInstance(
            item: Product,
            avatarUrl: String,
            userName: String,
            charmLevel: Int,
            wealthLevel: Int,
        ) = DressPreviewDialog().apply {
            // These keys are the ones read back by the lazy properties above.
            arguments = bundleOf(
                "avatar_url" to avatarUrl,
                "products" to item,
                "user_name" to userName,
                "charmLevel" to charmLevel,
                "wealthLevel" to wealthLevel
            )
        }
    }
}
