/*
 * Dialog shown after a dress-up acquisition fails. Its title depends on the mode passed to
 * newInstance: 1 is sending, 2 is renewal, and anything else is purchase. Retry and close each run
 * their action on the listener configured through setOnDressUpFailListener, and then dismiss.
 */
package com.minevo.mobile.ui.dressupmall.dialog

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.ClickUtils
import com.pelridor.erban.databinding.DialogDressPurchaseFailBinding
import com.minevo.mobile.R
import com.minevo.mobile.base.dialog.BaseDialogFragment
import com.minevo.mobile.ui.dressupmall.listener.OnDressUpFailListener

class DressPurchaseFailDialog : BaseDialogFragment() {

    private val binding by viewBinding(DialogDressPurchaseFailBinding::bind)
    private val listener = OnDressUpFailListener()
    private var acquisitionForm = 0

    override fun readArguments(bundle: Bundle?) {
        // Without arguments the mode stays 0, which gives the purchase-failed title.
        bundle ?: return
        acquisitionForm = bundle.getInt("products_acquisition_form")
    }

    override fun getLayoutId(): Int = R.layout.dialog_dress_purchase_fail

    /**
     * config runs against the listener object this dialog holds, so the caller sets onRetry and
     * onClose there.
     */
    fun setOnDressUpFailListener(config: OnDressUpFailListener.() -> Unit) {
        config.invoke(listener)
    }

    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        initDialog()
    }

    override fun setupViews() {
        binding.tvTitle.setText(
            when (acquisitionForm) {
                1 -> R.string.s_1500_sending_failed
                2 -> R.string.s_1500_renewal_failed
                else -> R.string.s_1500_purchase_failed
            }
        )
        // Both buttons are debounced, and each handler runs its listener action before dismissing.
        ClickUtils.applySingleDebouncing(binding.btnRetry) { onRetryClick() }
        ClickUtils.applySingleDebouncing(binding.btnClose) { onCloseClick() }
    }

    private fun onRetryClick() {
        listener.onRetry.invoke()
        dismiss()
    }

    private fun onCloseClick() {
        listener.onClose.invoke()
        dismiss()
    }

    companion object {

        @JvmStatic
        fun newInstance(mode: Int): DressPurchaseFailDialog = DressPurchaseFailDialog().apply {
            arguments = bundleOf("products_acquisition_form" to mode)
        }
    }
}
