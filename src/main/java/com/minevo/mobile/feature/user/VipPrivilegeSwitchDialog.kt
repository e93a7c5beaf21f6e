package com.minevo.mobile.feature.user

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ScreenUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.JvmStatic

@AndroidEntryPoint
class VipPrivilegeSwitchDialog : Hilt_VipPrivilegeSwitchDialog() {

    companion object {
        @JvmStatic
        fun newInstance(vipLevel: Int, traceEnabled: Boolean, unknownEnabled: Boolean): VipPrivilegeSwitchDialog {
            return VipPrivilegeSwitchDialog().apply {
                // Width is 81% of ScreenUtils.getAppScreenWidth(), truncated: 1080 gives 874.
                setWidth((ScreenUtils.getAppScreenWidth() * 0.81).toInt())
                setArguments(bundleOf("vip_level" to vipLevel, "trace_enabled" to traceEnabled, "unknown_enabled" to unknownEnabled))
            }
        }
    }

    // Missing or mistyped arguments fall back to the default value.
    private val vipLevel: Int by lazy { arguments?.get("vip_level") as? Int ?: 0 }
    private val isTraceEnabled: Boolean by lazy { arguments?.get("trace_enabled") as? Boolean ?: false }
    private val isUnknownEnabled: Boolean by lazy { arguments?.get("unknown_enabled") as? Boolean ?: false }

    /**
     * No layout resource; inflateContent builds the view.
     */
    override fun getLayoutRes() = 0

    override fun inflateContent() {
        // The ComposeView fills its parent (-1 is MATCH_PARENT) and is disposed when the view
        // lifecycle is destroyed, not when detached.
        setContentView(ComposeView(appContext).apply { layoutParams = ViewGroup.LayoutParams(-1, -1); setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)) })
    }

    override fun onPrepare(savedInstanceState: Bundle?) {}

    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        // Content is set only when inflateContent supplied a ComposeView.
        if (contentView is ComposeView) {
            contentView.setContent {
                VipPrivilegeSwitchScreen(Modifier.fillMaxWidth().wrapContentHeight())
            }
        }
    }

    override fun onDestroyHook() {}

    @Composable
    fun VipPrivilegeSwitchScreen(
        modifier: Modifier = Modifier,
    ) {
        // isMaxLevel holds only for vipLevel 6 and above, so a missing level (0) never counts as
        // max; each callback runs before dismiss().
        showVipPrivilegeSwitchContent(
            modifier = modifier,
            isMaxLevel = vipLevel > 5,
            initialTraceEnabled = isTraceEnabled,
            initialUnknownEnabled = isUnknownEnabled,
            onDismiss = { dismiss() },
            onConfirm = { isTraceChecked, isUnknownChecked ->
                onConfirm(isTraceChecked, isUnknownChecked)
                dismiss()
            },
            onUpgradeVip = {
                onUpgradeVip()
                dismiss()
            },
            onToast = { resId ->
                ToastUtils.make()
                    .setGravity(Gravity.BOTTOM, 0, 200)
                    .show(resId)
            },
        )
    }

    /**
     * No-op defaults let the dialog dismiss even if no handler is assigned.
     */
    var onUpgradeVip: () -> Unit = {}
    var onConfirm: (Boolean, Boolean) -> Unit = { _, _ -> }
}
