/*
 * Shows a VIP privilege dialog whose content is a Compose screen inside a ComposeView. newInstance
 * sizes the dialog and stores the VIP level and two initial switch states in the arguments. Lazy
 * properties read those arguments back when the screen is first composed.
 * VipPrivilegeSwitchContent keeps each switch's checked state locally and only lets it change when
 * the level allows it. Confirm and upgrade taps go to the caller-assigned onConfirm and
 * onUpgradeVip lambdas before the dialog dismisses itself.
 */
package com.minevo.mobile.feature.user

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.minevo.mobile.R
import com.minevo.mobile.extend.GradientButton
import com.minevo.mobile.extend.debounceClickable
import com.minevo.mobile.view.WeSwitch
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.JvmStatic

/**
 * The Hilt base class supplies the dialog lifecycle hooks overridden below, such as
 * inflateContent, initContentView and dismiss.
 */
@AndroidEntryPoint
class VipPrivilegeSwitchDialog : Hilt_VipPrivilegeSwitchDialog() {

    companion object {
        @JvmStatic
        fun newInstance(vipLevel: Int, traceEnabled: Boolean, unknownEnabled: Boolean): VipPrivilegeSwitchDialog {
            return VipPrivilegeSwitchDialog().apply {
                // Width is 81% of ScreenUtils.getAppScreenWidth(), truncated: 1080 gives 874.
                width = (ScreenUtils.getAppScreenWidth() * 0.81).toInt()
                // The three bundle keys must match the strings read by the lazy properties below,
                // or those properties silently take their defaults.
                setArguments(bundleOf("vip_level" to vipLevel, "trace_enabled" to traceEnabled, "unknown_enabled" to unknownEnabled))
            }
        }
    }

    // Missing or mistyped arguments fall back to the default value.
    private val vipLevel: Int by lazy { arguments?.get("vip_level") as? Int ?: 0 }
    /**
     * Like vipLevel, this is resolved once, on first access during composition, so later changes
     * to arguments are not seen.
     */
    private val isTraceEnabled: Boolean by lazy { arguments?.get("trace_enabled") as? Boolean ?: false }
    private val isUnknownEnabled: Boolean by lazy { arguments?.get("unknown_enabled") as? Boolean ?: false }

    /**
     * No layout resource is given here; inflateContent builds the view in code instead.
     */
    override val layoutId: Int get() = 0

    override fun inflateContent() {
        // The ComposeView fills its parent and is disposed when the view
        // lifecycle is destroyed, not when detached.
        contentView = ComposeView(appContext).apply { layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT); setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)) }
    }

    /**
     * Left empty because arguments are read lazily through the property delegates rather than
     * here.
     */
    override fun handleArguments(arguments: Bundle?) {}

    override fun initContentView(savedInstanceState: Bundle?, contentView: View) {
        // The type check ties this method to inflateContent; if contentView were any other view,
        // no content would be set and the dialog would stay blank.
        if (contentView is ComposeView) {
            contentView.setContent {
                VipPrivilegeSwitchScreen(Modifier.fillMaxWidth().wrapContentHeight())
            }
        }
    }

    override fun initData() {}

    @Composable
    fun VipPrivilegeSwitchScreen(
        modifier: Modifier = Modifier,
    ) {
        // Gating uses a strict comparison, so level 6 unlocks both switches while level 5 or the
        // missing-argument default of 0 locks them. Each callback except onToast dismisses the
        // dialog after forwarding, so the caller's handler runs while the dialog is still showing.
        VipPrivilegeSwitchContent(
            modifier = modifier,
            switchEnabled = vipLevel > 5,
            traceEnabled = isTraceEnabled,
            unknownEnabled = isUnknownEnabled,
            onCancel = { dismiss() },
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
     * Public and mutable so the host can attach behaviour after newInstance; the default does
     * nothing, leaving the upgrade tap to only close the dialog.
     */
    var onUpgradeVip: () -> Unit = {}
    /**
     * Receives the trace and unknown switch states in that order, taken at the moment Confirm is
     * tapped.
     */
    var onConfirm: (Boolean, Boolean) -> Unit = { _, _ -> }
}

/**
 * Stateless apart from the two remembered switch states, so the previews can call it without the
 * dialog. All defaults give a locked screen with no-op callbacks.
 */
@Composable
private fun VipPrivilegeSwitchContent(
    modifier: Modifier = Modifier,
    switchEnabled: Boolean = false,
    traceEnabled: Boolean = false,
    unknownEnabled: Boolean = false,
    onCancel: () -> Unit = {},
    onConfirm: (traceChecked: Boolean, unknownChecked: Boolean) -> Unit = { _, _ -> },
    onUpgradeVip: () -> Unit = {},
    onToast: (Int) -> Unit = {}
) {
    Column(
        modifier = modifier
            .background(Color.White, RoundedCornerShape(24.dp))
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = 22.dp
                ),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(id = R.string.s_1620_vip_privilege_switch),
                color = colorResource(id = R.color.color_333333),
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium
            )
        }
        Text(
            modifier = Modifier
                .padding(
                    start = 20.dp,
                    top = 18.dp
                ),
            text = stringResource(id = R.string.s_1620_vip_6),
            color = colorResource(id = R.color.color_333333),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )
        Spacer(modifier = Modifier.height(16.dp))
        // remember seeds this from traceEnabled only on first composition, so a later change to
        // the parameter does not reset the switch.
        var traceChecked by remember { mutableStateOf(traceEnabled) }
        Row(
            modifier = Modifier
                .padding(horizontal = 20.dp)
        ) {
            Text(
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                text = stringResource(id = R.string.s_1620_trace_protection),
                color = colorResource(id = R.color.color_333333),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium
            )
            // When switchEnabled is false, the state is never written, so the switch stays at its
            // initial value and only the toast appears. For example, a level 3 user whose argument
            // was true keeps true and gets true back on Confirm.
            WeSwitch(
                checked = traceChecked,
                onChange = {
                    if (switchEnabled) {
                        traceChecked = it
                    } else {
                        onToast(R.string.s_1620_you_do_not_have_this_vip_privilege)
                    }
                }
            )
        }
        Text(
            modifier = Modifier
                .padding(
                    start = 20.dp,
                    top = 10.dp,
                    end = 20.dp
                ),
            text = stringResource(id = R.string.s_1620_after_it_is_turned_on),
            color = colorResource(id = R.color.color_777777),
            fontSize = 10.sp,
            fontWeight = FontWeight.Medium
        )
        Spacer(modifier = Modifier.height(14.dp))
        // Seeded once from unknownEnabled, the same way as traceChecked, and independent of it.
        var unknownChecked by remember { mutableStateOf(unknownEnabled) }
        Row(
            modifier = Modifier
                .padding(horizontal = 20.dp)
        ) {
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(id = R.string.s_1620_unknown_msg_block),
                color = colorResource(id = R.color.color_333333),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium
            )
            // This is the same gate as the trace switch, so both switches are locked or unlocked
            // together by a single switchEnabled flag.
            WeSwitch(
                checked = unknownChecked,
                onChange = {
                    if (switchEnabled) {
                        unknownChecked = it
                    } else {
                        onToast(R.string.s_1620_you_do_not_have_this_vip_privilege)
                    }
                }
            )
        }
        Text(
            modifier = Modifier
                .padding(
                    start = 20.dp,
                    top = 10.dp,
                    end = 20.dp
                ),
            text = stringResource(id = R.string.empty_s_1620_after_it_is_turned_on1),
            color = colorResource(id = R.color.color_777777),
            fontSize = 10.sp,
            fontWeight = FontWeight.Medium
        )
        // Both buttons are fixed at 118 by 40 dp with a 26 dp gap, so the row needs 262 dp and is
        // centred within the dialog width.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = 30.dp),
            horizontalArrangement = Arrangement.Center
        ) {
            // The cancel button is a styled Box rather than a button widget; debounceClickable
            // handles its taps.
            Box(
                modifier = Modifier
                    .size(
                        width = 118.dp,
                        height = 40.dp
                    )
                    .background(
                        colorResource(id = R.color.common_button_disable_color),
                        RoundedCornerShape(20.dp)
                    )
                    .debounceClickable(onClick = { onCancel() }),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(id = R.string.s_15150_cancel),
                    color = colorResource(id = R.color.color_8837FF),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center
                )
            }
            Spacer(modifier = Modifier.width(26.dp))
            // The lambda reads traceChecked and unknownChecked when clicked, so it reports
            // whatever the switches show at that moment, not the initial arguments.
            GradientButton(
                modifier = Modifier
                    .size(
                        width = 118.dp,
                        height = 40.dp
                    ),
                text = stringResource(id = R.string.s_1590_confirm),
                onClick = { onConfirm(traceChecked, unknownChecked) }
            )
        }
        // The whole full-width strip is clickable, not just the text, so taps anywhere across the
        // width trigger the upgrade callback.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = 13.dp,
                    bottom = 20.dp
                )
                .debounceClickable(onClick = { onUpgradeVip() }),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(id = R.string.s_1620_to_upgrade_vip_level_),
                color = colorResource(id = R.color.common_accent_start_color),
                fontSize = 10.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }
}

/**
 * Because switchEnabled is left at its default of false, toggling in interactive preview does
 * nothing visible, since onToast is also a no-op.
 */
@Preview(showBackground = true, backgroundColor = 0xFF4D4D4D)
@Composable
private fun VipPrivilegeSwitchContentPreview() {
    VipPrivilegeSwitchContent(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        traceEnabled = false,
        unknownEnabled = false
    )
}

@Preview(showBackground = true, backgroundColor = 0xFF4D4D4D)
@Composable
private fun SwitchPreview() {
    // WeSwitch is called with all its defaults here, which shows that checked and onChange are
    // optional parameters.
    WeSwitch()
}
