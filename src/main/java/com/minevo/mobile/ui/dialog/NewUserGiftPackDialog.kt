/*
 * Runs as one step of a DialogChain. intercept keeps the chain and shows the dialog, and onDismiss
 * calls process once and drops the chain. Whether the dialog closes through the confirm button or
 * through clear, the chain moves on. The rewards travel as a Parcelable list in the arguments, and
 * handleArguments reads them before initContentView binds them to a horizontal list.
 */
package com.minevo.mobile.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelridor.erban.databinding.DialogNewUserGiftPackBinding
import com.pelridor.xchat_core.bean.NewUserRewordModel
import com.minevo.mobile.R
import com.minevo.mobile.base.dialog.BaseDialogFragment
import com.minevo.mobile.utils.dialog.DialogChain
import com.minevo.mobile.utils.dialog.DialogInterceptor
import app.egg.NewUserGiftAdapter

/**
 * Lists the rewards of the new-user gift pack. Shown as one step of a DialogChain; closing it hands
 * control to the next step.
 */
class NewUserGiftPackDialog : BaseDialogFragment(), DialogInterceptor {

    companion object {
        @JvmStatic
        fun newInstance(rewards: ArrayList<NewUserRewordModel>): NewUserGiftPackDialog {
            return NewUserGiftPackDialog().apply {
                // The "data" key must match the one handleArguments reads.
                arguments = bundleOf("data" to rewards)
            }
        }
    }

    private var rewards: List<NewUserRewordModel> = emptyList()

    private var chain: DialogChain? = null

    override val layoutId: Int = R.layout.dialog_new_user_gift_pack

    override fun handleArguments(arguments: Bundle?) {
        // A null bundle or missing list gives an empty list, so the pack shows no items.
        @Suppress("DEPRECATION")
        rewards = arguments?.getParcelableArrayList<NewUserRewordModel>("data") ?: emptyList()
    }

    override fun initContentView(savedInstanceState: Bundle?, contentView: View) {
        val binding = DialogNewUserGiftPackBinding.bind(contentView)
        binding.recyclerView.layoutManager =
            LinearLayoutManager(contentView.context, LinearLayoutManager.HORIZONTAL, false)
        // The adapter gets the list once, when the view is built.
        binding.recyclerView.adapter = NewUserGiftAdapter().apply { setItems(rewards) }
        binding.tvConfirm.setOnClickListener { dismiss() }
    }

    override fun initData() {
    }

    override fun intercept(chain: DialogChain) {
        // Kept so that onDismiss can advance this chain.
        this.chain = chain
        // Without an activity the dialog never shows and the chain does not advance.
        chain.activity?.supportFragmentManager?.let {
            show(it, "NewUserGiftPackDialog")
        }
    }

    override fun clear() {
        // clear dismisses only a dialog that is attached and visible. Otherwise it does nothing,
        // and it does not advance the chain itself.
        if (isAdded && isVisible) {
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clearing the chain afterwards means each intercept advances the chain at most once, even
        // if onDismiss runs again.
        chain?.process()
        chain = null
    }
}
