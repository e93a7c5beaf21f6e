/*
 * Shows a bottom-anchored dialog whose content is a Compose screen, and passes wallet gold updates
 * into its view model. inflateContent builds a full-size ComposeView as the content view, then
 * initContentView puts LuckyPullsScreen into it. The dialog registers with CoreManager when
 * arguments are handled and unregisters in onDestroyView before the base teardown runs.
 * newInstance sets the window's position, animation and size.
 */
package com.minevo.mobile.feature.game.lukcypulls.ui.home

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.fragmentViewModel
import com.blankj.utilcode.util.ConvertUtils
import com.pelridor.xchat_core.bean.WalletInfo
import com.pelridor.xchat_core.components.pay.IPayCoreClient
import com.pelridor.xchat_framework.coremanager.CoreClient
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LuckyPullsDialog : Hilt_LuckyPullsDialog(), MavericksView {
    private val viewModel: LuckyFullsViewModel by fragmentViewModel()

    // Registers this dialog for core client callbacks such as wallet updates.
    override fun handleArguments(bundle: Bundle?) {
        CoreManager.addClient(this)
    }

    override val layoutId: Int get() {
        return 0
    }

    override fun inflateContent() {
        val composeView = ComposeView(appContext)
        composeView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // The composition is disposed when the fragment's view lifecycle ends, not the fragment's
        // own lifecycle, so a recreated view gets a fresh composition.
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
        )
        composeView.setBackgroundResource(R.drawable.bg_lucky_pulls)
        contentView = composeView
    }

    override fun initContentView(savedInstanceState: Bundle?, contentView: View) {
        // If the content view is not a ComposeView, no content is set.
        val composeView = contentView as? ComposeView ?: return
        composeView.setContent {
            LuckyPullsScreen()
        }
    }

    override fun onDestroyView() {
        CoreManager.removeClient(this)
        super.onDestroyView()
    }

    override fun invalidate() = Unit

    override fun initData() = Unit

    @CoreClient(coreClientClass = IPayCoreClient::class)
    fun onWalletInfoUpdate(walletInfo: WalletInfo?) {
        // Drops callbacks that arrive after the view is gone, while the fragment is detached, or
        // with no wallet info.
        if (view == null || !isAdded || walletInfo == null) return
        viewModel.updateGoldNum(walletInfo.goldNum)
    }

    companion object {
        @JvmStatic
        fun newInstance(): LuckyPullsDialog {
            return LuckyPullsDialog().apply {
                gravity = Gravity.BOTTOM
                animStyle = R.style.ErbanCommonWindowAnimationStyle
                width = ViewGroup.LayoutParams.MATCH_PARENT
                // The height is a fixed 540dp converted to pixels for the device density, and the
                // width fills the screen.
                height = ConvertUtils.dp2px(540f)
                // A dim amount of zero leaves the window behind the dialog undimmed.
                dimAmount = 0f
            }
        }
    }
}
