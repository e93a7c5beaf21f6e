/*
 * Shows a dialog that cannot be dismissed by the user. It announces an MVP user with a name, an
 * avatar and a background picked by winning camp, then closes itself after a three-second
 * countdown. newInstance packs these values into the arguments and sets the width to the app
 * screen width, and the lazy fields read them back with empty or zero defaults. As a
 * DialogInterceptor, intercept shows the dialog and keeps the chain. Dismissal then calls process
 * on the chain so the next step runs.
 */
package com.minevo.mobile.room.audio.pk.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.ScreenUtils
import com.pelridor.erban.databinding.DialogPkEndMvpResultBinding
import com.pelridor.xchat_core.SIZE_MEDIUM_HEAD_PORTRAIT
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.base.dialog.BaseDialogFragment
import com.minevo.mobile.utils.dialog.DialogChain
import com.minevo.mobile.utils.dialog.DialogInterceptor
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * PK结束的MVP获取者
 */
class PkEndMvpResultDialog : BaseDialogFragment(), DialogInterceptor {

    private val binding by viewBinding(DialogPkEndMvpResultBinding::bind)

    private val userName by lazy { arguments?.get("user_name") as? String ?: "" }

    private val userImage by lazy { arguments?.get("user_image") as? String ?: "" }

    private val winCamp by lazy { arguments?.get("win_camp") as? Int ?: 0 }

    private var dialogChain: DialogChain? = null

    override val layoutId: Int get() {
        return R.layout.dialog_pk_end_mvp_result
    }

    override fun initContentView(savedInstanceState: Bundle?, contentView: View) {
        makeNonDismissable()
    }

    override fun handleArguments(arguments: Bundle?) { }

    override fun initData() {
        // Any winCamp other than 1 or 2, including a missing argument, sets resource 0.
        binding.bg.setImageResource(
            when (winCamp) {
                1 -> R.drawable.bg_pk_underdog_mvp // 输
                2 -> R.drawable.bg_pk_winner_mvp // 赢
                else -> 0
            }
        )
        binding.tvUserName.text = userName
        binding.ivUserImage.loadPicture(
            appContext,
            userImage,
            SIZE_MEDIUM_HEAD_PORTRAIT,
            SIZE_MEDIUM_HEAD_PORTRAIT,
            circle = true
        )
        countDown()
    }

    /**
     * Trace: shows "3 s", waits a second, shows "2 s", waits, shows "1 s", waits, the count
     * reaches 0 and dismiss runs, then the loop breaks. Because it runs in lifecycleScope, the
     * loop is cancelled if the lifecycle ends first.
     */
    private fun countDown() {
        var countDown = 3
        lifecycleScope.launch {
            while (true) {
                if (countDown > 0) {
                    binding.tvCountDown.text = "${countDown}" + " s"
                    countDown -= 1
                    delay(1000)
                    if (countDown == 0) {
                        dismiss()
                    }
                } else {
                    break
                }
            }

        }
    }

    /**
     * Dismisses only when the dialog is attached and visible.
     */
    override fun clear() {
        if (isAdded && isVisible) {
            dismiss()
        }
    }

    override fun intercept(chain: DialogChain) {
        dialogChain = chain
        // If the chain has no fragment, nothing is shown and the chain is never advanced.
        chain.fragment?.childFragmentManager?.let { show(it, "PkEndMvpResultDialog") }
    }

    override fun onDestroy() {
        super.onDestroy()
        dialogChain = null
    }

    /**
     * Advancing the chain here lets the next interceptor run once this dialog closes. Nulling it
     * afterwards stops any later dismissal from processing the chain again.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dialogChain?.process()
        dialogChain = null
    }

    companion object {

        @JvmStatic
        fun newInstance(winCamp: Int, userName:String, userImage:String):
                PkEndMvpResultDialog {
            val dialog = PkEndMvpResultDialog()
            dialog.arguments = bundleOf("user_name" to userName, "user_image" to userImage, "win_camp" to winCamp)
            dialog.width = ScreenUtils.getAppScreenWidth()
            return dialog
        }
    }

}
