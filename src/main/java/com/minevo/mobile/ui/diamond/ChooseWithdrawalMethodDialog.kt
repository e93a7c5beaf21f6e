/*
 * Shows a bottom-anchored dialog where the user picks how to withdraw: wallet, trade union
 * president or Payoneer. newInstance packs a PreloadModel into the arguments, onCreate unpacks it,
 * and initViews uses it to hide the trade union president option for normal users. Each choice
 * goes to an optional delegate set through setDelegate. Any click on one of the four views then
 * closes the dialog.
 */
package com.minevo.mobile.ui.diamond

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.minevo.mobile.R
import com.minevo.mobile.base.dialog.BaseAppDialogFragment
import model.preload.PreloadModel

class ChooseWithdrawalMethodDialog : BaseAppDialogFragment(), View.OnClickListener {

    companion object Factory {
        @JvmStatic
        fun newInstance(preloadModel: PreloadModel): ChooseWithdrawalMethodDialog {
            val instance = ChooseWithdrawalMethodDialog()

            val args = Bundle()
            // This key must match the one onCreate reads back.
            args.putParcelable("keyOfPreloadModel", preloadModel)
            instance.arguments = args

            return instance
        }
    }

    /**
     * With no delegate set, the options still close the dialog but nothing handles the choice.
     */
    private var chooseWithdrawalMethodDelegate: ChooseWithdrawalMethodDelegate? = null

    private lateinit var preloadModel: PreloadModel

    override fun getLayoutRes() = R.layout.layout_choose_method_to_withdrawal

    override fun getStyleType() = 3

    override fun initListeners(view: View) {}

    override fun initViews(view: View) {
        view.findViewById<View>(R.id.payoneer_view).setOnClickListener(this)
        // The view is only hidden, so its click listener is still attached below.
        view.findViewById<View>(R.id.trade_union_president_view).apply {
            if (preloadModel.isNormal) {
                visibility = View.GONE
            }
        }.setOnClickListener(this)
        view.findViewById<View>(R.id.wallet_text_view).setOnClickListener(this)
        view.findViewById<View>(R.id.iv_close_dialog).setOnClickListener(this)
    }

    override fun initData() {}

    fun setDelegate(delegate: ChooseWithdrawalMethodDelegate?) {
        chooseWithdrawalMethodDelegate = delegate
    }

    @SuppressLint("NonConstantResourceId")
    override fun onClick(v: View) {
        when (v.id) {
            // The null checks here and the safe call on the wallet branch act the same way:
            // without a delegate the branch does nothing.
            R.id.payoneer_view -> if (chooseWithdrawalMethodDelegate != null) {
                chooseWithdrawalMethodDelegate!!.onPayoneerClicked()
            }
            R.id.trade_union_president_view -> if (chooseWithdrawalMethodDelegate != null) {
                chooseWithdrawalMethodDelegate!!.onTradeUnionPresidentClicked()
            }
            R.id.wallet_text_view -> chooseWithdrawalMethodDelegate?.onWalletClicked()

            R.id.iv_close_dialog -> dismissAllowingStateLoss()
        }

        // Runs after every branch, so choosing any option also closes the dialog.
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment was built without newInstance, because both the arguments and the
        // parcelable are asserted non-null.
        preloadModel = arguments!!.getParcelable<PreloadModel>("keyOfPreloadModel")!!
        setCancelable(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCancelable(false)
        dialog?.apply {
            setCanceledOnTouchOutside(true)
            window?.apply {
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                // The window spans the full width, wraps its content height and sits at the
                // bottom. ADJUST_RESIZE lets a soft keyboard shrink it instead of covering it.
                attributes = attributes.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    gravity = Gravity.BOTTOM
                }
            }
        }
    }

    /**
     * Implemented by the host to receive the chosen method; the dialog closes right after each
     * callback.
     */
    interface ChooseWithdrawalMethodDelegate {
        fun onWalletClicked()
        fun onTradeUnionPresidentClicked()
        fun onPayoneerClicked()
    }
}
