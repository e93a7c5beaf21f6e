/*
 * Shows a confirmation dialog for a received new-user gift pack and acts as one step in a
 * DialogChain. newInstance puts the model in arguments under "data", and handleArguments reads it
 * back. initContentView picks localized artwork, and initData fills the views and wires the close
 * button. intercept stores the chain and shows the dialog, and onDismiss later calls
 * chain.process() so the chain moves to its next step.
 */
package com.minevo.mobile.feature.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils
import com.pelridor.erban.databinding.DialogNewUserGiftPackReceivedSuccessBinding
import com.pelridor.xchat_core.SIZE_MEDIUM_HEAD_PORTRAIT
import com.pelridor.xchat_core.bean.NewUserRewordModel
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.base.dialog.BaseDialogFragment
import com.minevo.mobile.feature.dressupmall.failSerialization
import com.minevo.mobile.utils.dialog.DialogChain
import com.minevo.mobile.utils.dialog.DialogInterceptor
import app.storage.MmkvStore

class NewUserGiftPackReceivedSuccessDialog : BaseDialogFragment(), DialogInterceptor {

    companion object {
        @JvmStatic
        fun newInstance(model: NewUserRewordModel): NewUserGiftPackReceivedSuccessDialog {
            return NewUserGiftPackReceivedSuccessDialog().apply {
                arguments = bundleOf(
                    "data" to model
                )
            }
        }
    }

    private val binding by viewBinding(DialogNewUserGiftPackReceivedSuccessBinding::bind)

    private lateinit var model: NewUserRewordModel

    /**
     * Set only by intercept; when the dialog is shown any other way it stays null, and dismissing
     * it advances nothing.
     */
    private var chain: DialogChain? = null

    override fun handleArguments(bundle: Bundle?) {
        // A null bundle or a missing "data" entry goes to failSerialization with this message.
        model = bundle?.getParcelable("data") ?: failSerialization("NewUserRewordModel -> NewUserGiftPackReceivedSuccessDialog")
    }

    override val layoutId: Int
        get() = R.layout.dialog_new_user_gift_pack_received_success

    override fun clear() {
        // Dismisses only when attached and showing, so calling clear() on a dialog that is not
        // shown does nothing.
        if (isAdded && isVisible) {
            dismiss()
        }
    }

    override fun initContentView(savedInstanceState: Bundle?, contentView: View) {
        applyLocalizedImage()
    }

    override fun initData() {
        populateViews()
        bindListeners()
    }

    override fun intercept(chain: DialogChain) {
        this.chain = chain
        // If the chain has no activity, show is skipped and onDismiss never fires for this step.
        chain.activity?.supportFragmentManager?.apply {
            show(this, "NewUserGiftPackReceivedSuccessDialog")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the chain reference so the destroyed fragment no longer holds it.
        chain = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, whether from the close button or any other path.
        chain?.process()
    }

    private fun applyLocalizedImage() {

        // A missing value, "" or null, falls through to the English artwork.
        val lang = MmkvStore.getValue("userLanguage", "") as String?

        // Spanish shares the Portuguese artwork
        val resId = when (lang) {
            "ar" -> R.drawable.ic_received_success_ar
            "in" -> R.drawable.ic_received_success_in
            "ru" -> R.drawable.ic_received_success_ru
            "es", "pt" -> R.drawable.ic_received_success_pt
            else -> R.drawable.ic_received_success_en
        }

        binding.imageViewSecond.setImageResource(resId)
    }

    private fun populateViews() {
        val size = SIZE_MEDIUM_HEAD_PORTRAIT
        binding.run {
            // An empty URL skips loading and leaves the layout's default image.
            if (model.picUrl.isNotEmpty()) {
                imageViewFirst.loadPicture(
                    appContext,
                    model.picUrl,
                    size,
                    size
                )
            }
            textViewSecond.text = StringUtils.getString(R.string.s_1510_s_day, model.days)
            viewThird.background = ResourceUtils.getDrawable(R.drawable.bg_gift_received_view1)
            viewSecond.background = ResourceUtils.getDrawable(R.drawable.bg_gift_received_view2)
        }
    }

    private fun bindListeners() {
        binding.run {
            textViewFirst.setOnClickListener {
                // Dismissing triggers onDismiss, which advances the chain.
                dismiss()
            }
        }
    }
}
