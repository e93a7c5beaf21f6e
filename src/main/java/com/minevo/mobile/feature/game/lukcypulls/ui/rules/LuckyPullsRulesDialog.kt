package com.minevo.mobile.feature.game.lukcypulls.ui.rules

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.blankj.utilcode.util.ConvertUtils
import com.minevo.mobile.R
import com.minevo.mobile.base.dialog.BaseDialogFragment

class LuckyPullsRulesDialog : BaseDialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): LuckyPullsRulesDialog {
            return LuckyPullsRulesDialog().apply {
                setGravity(Gravity.BOTTOM)
                setAnimStyle(R.style.ErbanCommonWindowAnimationStyle)
                setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                setHeight(ConvertUtils.dp2px(290f))
            }
        }
    }

    override fun initParams(savedInstanceState: Bundle?) {
    }

    /**
     * No layout resource; the content view is built in code by inflateContent.
     */
    override fun getLayoutId(): Int = 0

    override fun inflateContent() {
        val composeView = ComposeView(appContext).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Ties disposal to the view lifecycle, so the composition is released when the
            // dialog's view is destroyed, not the fragment.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
        }
        setContentView(composeView)
    }

    override fun initViews(savedInstanceState: Bundle?, contentView: View) {
        (contentView as? ComposeView)?.setContent {
            LuckyPullsRulesContent()
        }
    }

    override fun initListeners() {
    }
}
