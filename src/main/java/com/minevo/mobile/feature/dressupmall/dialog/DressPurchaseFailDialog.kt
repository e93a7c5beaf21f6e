/*
 * Shows a failure dialog after a purchase, renewal or send. Its title comes from the mode passed
 * to newInstance. The recharge and reselect buttons each call their callback on the shared
 * OnDressUpFailListener and then close the dialog.
 */
package com.minevo.mobile.feature.dressupmall.dialog

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.ClickUtils
import com.pelridor.erban.databinding.DialogDressPurchaseFailBinding
import com.minevo.mobile.R
import com.minevo.mobile.base.dialog.BaseDialogFragment
import com.minevo.mobile.feature.dressupmall.listener.OnDressUpFailListener
import kotlin.jvm.JvmStatic

class DressPurchaseFailDialog : BaseDialogFragment() {

    /**
     * A missing argument leaves this at 0, which shows the purchase-failed title.
     */
    private var mode: Int = 0

    private val binding by viewBinding(DialogDressPurchaseFailBinding::bind)
    private val listener = OnDressUpFailListener()

    override val layoutId = R.layout.dialog_dress_purchase_fail

    override fun initContentView(savedInstanceState: Bundle?, contentView: View) {
        makeNonDismissable()
    }

    override fun handleArguments(args: Bundle?) {
        args?.let {
            mode = it.getInt("products_acquisition_form")
        }
    }

    /**
     * The default empty config leaves the listener as it was constructed. Otherwise config changes
     * the dialog's single instance.
     */
    fun setOnDressUpFailListener(config: OnDressUpFailListener.() -> Unit = {}) {
        config.invoke(listener)
    }

    override fun initData() {
        binding.titleTextView.setText(
            when (mode) {
                1 -> R.string.s_1500_sending_failed // Senden fehlgeschlagen
                2 -> R.string.s_1500_renewal_failed // Verlängerung fehlgeschlagen
                else -> R.string.s_1500_purchase_failed // Kauf fehlgeschlagen
            }
        )

        bindListeners()
    }

    private fun bindListeners() {
        ClickUtils.applySingleDebouncing(binding.rechargeButton) {
            // Each callback runs before dismiss, so it can still use the host while the dialog is
            // closing.
            listener.onRechargeListener.invoke()
            dismiss()
        }

        ClickUtils.applySingleDebouncing(binding.reselectButton) {
            listener.onReselectListener.invoke()
            // Neu auswählen
            dismiss()
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(
            mode: Int
        ): DressPurchaseFailDialog = DressPurchaseFailDialog().apply {
            // The key matches the one read in handleArguments.
            arguments = bundleOf(
                "products_acquisition_form" to mode
            )
        }
    }
}
