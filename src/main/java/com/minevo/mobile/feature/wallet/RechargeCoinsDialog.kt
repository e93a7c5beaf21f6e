/*
 * newInstance stores the product id in the arguments and sets the dialog to bottom gravity at full
 * width. handleArguments reads the product id back. initContentView places the recharge list in
 * the container and passes it the id. The success listener is a plain field set by the caller.
 * updateGoldBalance writes the balance and then calls that listener.
 */
package com.minevo.mobile.feature.me.wallet.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import com.minevo.mobile.R
import com.minevo.mobile.base.dialog.BaseDialogFragment
import com.minevo.mobile.feature.wallet.RechargeDialogFragment

/**
 * Bottom dialog that hosts the recharge list. The product id also names the success event the
 * list reports. A completed recharge reloads the balance, which updateGoldBalance shows before
 * telling the success listener.
 */
class RechargeCoinsDialog : BaseDialogFragment() {

    /**
     * Null when no id was given. It is passed on unchanged to the recharge list.
     */
    private var productId: String? = null
    private var onRechargeSuccess: (() -> Unit)? = null

    override val layoutId = R.layout.dialog_recharge_coins

    override fun handleArguments(arguments: Bundle?) {
        productId = arguments?.getString(ARG_PRODUCT_ID)
    }

    override fun initContentView(savedInstanceState: Bundle?, contentView: View) {
        // If the child manager has restored the list, for example after a rotation, it is not
        // added a second time.
        if (childFragmentManager.findFragmentById(R.id.recharge_container) == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.recharge_container, RechargeDialogFragment.newInstance(productId))
                .commit()
        }
    }

    override fun initData() {}

    /**
     * Passing null removes the listener.
     */
    fun setOnRechargeSuccessListener(listener: (() -> Unit)?) {
        onRechargeSuccess = listener
    }

    fun updateGoldBalance(goldNumFormatted: String) {
        // The safe call skips the text when the view is not found, but the listener below still
        // runs.
        contentView.findViewById<AppCompatTextView>(R.id.tv_gold_balance)?.text = goldNumFormatted
        onRechargeSuccess?.invoke()
    }

    companion object {
        private const val ARG_PRODUCT_ID = "productId"

        @JvmStatic
        @JvmOverloads
        fun newInstance(productId: String? = null): RechargeCoinsDialog = RechargeCoinsDialog().apply {
            gravity = Gravity.BOTTOM
            width = ViewGroup.LayoutParams.MATCH_PARENT
            arguments = bundleOf(ARG_PRODUCT_ID to productId)
        }
    }
}
