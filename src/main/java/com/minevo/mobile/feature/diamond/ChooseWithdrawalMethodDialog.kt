/*
 * Shows a dialog of withdrawal options, forwards the tapped option to a delegate, then closes.
 * onCreate reads a required PreloadModel from the arguments. onAttach looks for the delegate in
 * the parent fragment first and then in the host context. initViews wires the four views to
 * onClick and hides one option when the model's isNormal is true. onViewCreated pins the window to
 * the bottom of the screen at full width.
 */
package com.minevo.mobile.feature.diamond

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.minevo.mobile.R
import com.minevo.mobile.base.dialog.BaseAppDialogFragment
import com.minevo.mobile.utils.weak
import model.preload.PreloadModel

class ChooseWithdrawalMethodDialog : BaseAppDialogFragment(), View.OnClickListener {

    override fun getStyleType(): Int = 3

    override fun getLayoutRes(): Int {
        return R.layout.layout_choose_method_to_withdrawal
    }

    override fun initListeners(view: View) {
    }

    override fun initViews(view: View) {
        view.findViewById<View>(R.id.payoneer_view).setOnClickListener(this)
        val it = view.findViewById<View>(R.id.trade_union_president_view)
        // preloadModel is assigned in onCreate; reading this lateinit property before then throws
        // UninitializedPropertyAccessException.
        if (preloadModel.isNormal) {
            it.visibility = View.GONE
        }
        it.setOnClickListener(this)
        view.findViewById<View>(R.id.wallet_text_view).setOnClickListener(this)
        view.findViewById<View>(R.id.iv_close_dialog).setOnClickListener(this)
    }

    override fun initData() {
    }

    @SuppressLint("NonConstantResourceId")
    override fun onClick(v: View) {
        // Each option calls its delegate method only when a delegate was found; the close button
        // has no callback.
        when (v.id) {
            R.id.trade_union_president_view -> this.chooseWithdrawalMethodDelegate?.onTradeUnionClicked()
            R.id.wallet_text_view -> this.chooseWithdrawalMethodDelegate?.onWalletClicked()
            R.id.payoneer_view -> this.chooseWithdrawalMethodDelegate?.onPayoneerClicked()
            R.id.iv_close_dialog -> dismissAllowingStateLoss()
        }
        // Runs after every branch, so any tap, including an unmatched id, closes the dialog.
        dismissAllowingStateLoss()
    }
    private var chooseWithdrawalMethodDelegate: ChooseWithdrawalMethodDelegate? by weak()
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If neither the parent fragment nor the context implements the interface, the delegate
        // stays null and taps only close the dialog.
        chooseWithdrawalMethodDelegate = parentFragment as? ChooseWithdrawalMethodDelegate
            ?: context as? ChooseWithdrawalMethodDelegate
    }
    private lateinit var preloadModel: PreloadModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both the arguments bundle and the "keyOfPreloadModel" entry must be present, or !!
        // throws NullPointerException during creation.
        preloadModel =
            arguments!!.getParcelable<PreloadModel>("keyOfPreloadModel")!!
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = false
        val dialog = getDialog()
        if (dialog != null) {
            // Set after isCancelable was turned off, so that a touch outside the dialog can still
            // close it.
            dialog.setCanceledOnTouchOutside(true)
            val window = dialog.window
            if (window != null) {
                // The window spans the full width, wraps its content height and sits at the bottom.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                val lp = window.attributes
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                lp.gravity = Gravity.BOTTOM
                window.attributes = lp
            }
        }
    }

    /**
     * The parent fragment or the host context implements this, with one method per withdrawal
     * option.
     */
    interface ChooseWithdrawalMethodDelegate {
        fun onWalletClicked()
        fun onTradeUnionClicked()
        fun onPayoneerClicked()
    }

    companion object DialogCompanion
}
