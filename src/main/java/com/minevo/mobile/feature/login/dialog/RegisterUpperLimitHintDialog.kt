/*
 * Shows a fixed-size, non-cancelable dialog saying that registering a new account failed. The
 * failure code is passed in through newInstance and read lazily from the arguments. inflateContent
 * builds a ComposeView as the content view, and initContentView fills it with the Compose screen.
 * The screen lists the device rule and the IP rule, and marks the rule matching the code with a
 * different icon. The Back button dismisses the dialog.
 */
package com.minevo.mobile.feature.login.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ConvertUtils
import com.minevo.mobile.R
import com.minevo.mobile.base.dialog.BaseDialogFragment
import com.minevo.mobile.extend.GradientButton

import kotlin.jvm.JvmStatic

class RegisterUpperLimitHintDialog : BaseDialogFragment() {

    /**
     * 异常码，表示注册失败的原因
     * 10619：同一设备只允许注册2个账号
     * 10620：同一IP只允许注册4个账号
     * */
    private val errorType by lazy {
        // Missing or non-Int values become 0, which matches neither code, so both rule rows then
        // show ic_register_no_failed. Being lazy, it is read on first composition, after
        // newInstance has stored the bundle.
        arguments?.get("error_type") as? Int ?: 0
    }

    companion object {
        @JvmStatic
        fun newInstance(errorType: Int): RegisterUpperLimitHintDialog {
            val registerUpperLimitHintDialog = RegisterUpperLimitHintDialog()
            // Width is 81% of the value from ScreenUtils.getAppScreenWidth().
            registerUpperLimitHintDialog.width =
                (ScreenUtils.getAppScreenWidth() * 0.81).toInt()
            // dp2px converts 250 dp to pixels for the current screen density, so at density 3.0
            // the height is 750 px.
            registerUpperLimitHintDialog.height = ConvertUtils.dp2px(250f)
            registerUpperLimitHintDialog.arguments = bundleOf(
                "error_type" to errorType,
            )
            return registerUpperLimitHintDialog
        }
    }

    /**
     * Zero here because the content view is built in code by inflateContent rather than taken from
     * a layout resource.
     */
    override val layoutId = 0

    override fun initData() {
    }

    override fun inflateContent() {
        // MATCH_PARENT on both axes lets the Compose content fill the dialog area sized in
        // newInstance.
        val composeView = ComposeView(appContext)
        composeView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // The composition is disposed when the fragment's view lifecycle is destroyed, so
        // viewLifecycleOwner must already be available when this runs.
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
        )
        contentView = composeView
    }

    override fun initContentView(savedInstanceState: Bundle?, contentView: View) {
        makeNonCancelable()

        // The type check guards setContent, which exists only on ComposeView. inflateContent is
        // what stores a ComposeView as the content view.
        if (contentView is ComposeView) {
            contentView.setContent {
                RegisterUpperLimitHintScreen(
                    Modifier
                        .background(
                            color = Color.White,
                            shape = RoundedCornerShape(12.dp)
                        )
                        .fillMaxSize()
                )
            }
        }
    }

    /**
     * This preview fixes the size at 304 by 249 dp because at runtime the size comes from
     * newInstance instead.
     */
    @Composable
    @Preview
    private fun RegisterUpperLimitHintPreview() {
        RegisterUpperLimitHintScreen(
            Modifier
                .size(304.dp, 249.dp)
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(12.dp)
                )
        )
    }

    @Composable
    private fun RegisterUpperLimitHintScreen(
        modifier: Modifier = Modifier
    ) {
        Column(
            modifier = modifier,
        ) {
            Text(
                modifier = Modifier
                    .padding(
                        start = 13.dp,
                        top = 19.dp,
                        end = 13.dp
                    ),
                text = stringResource(
                    R.string.s_160_failed_to_register_a_new_account,
                ),
                color = colorResource(R.color.color_333333),
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
            )
            Spacer(
                modifier = Modifier.height(16.dp),
            )
            Row(
                modifier = Modifier.padding(horizontal = 15.dp),
            ) {
                // The icon marks which rule caused the failure. With errorType 10619, this device
                // row shows ic_register_failed and the IP row below shows ic_register_no_failed.
                Image(
                    painter = painterResource(
                        if (errorType == 10619) {
                            R.drawable.ic_register_failed
                        } else {
                            R.drawable.ic_register_no_failed
                        }
                    ),
                    contentDescription = "register failed",
                    modifier = Modifier.padding(top = 5.dp),
                )
                Spacer(
                    modifier = Modifier.width(9.dp),
                )
                Text(
                    text = stringResource(
                        R.string.s_160_the_same_device_is_only_allowed_to_register_2_accounts_in_half_a_month,
                    ),
                    color = colorResource(R.color.color_333333),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                )
            }
            Spacer(
                modifier = Modifier.height(27.dp),
            )
            Row(
                modifier = Modifier.padding(horizontal = 15.dp),
            ) {
                // This mirrors the device row for code 10620. With any other code, including 0,
                // both rows show ic_register_no_failed.
                Image(
                    painter = painterResource(
                        if (errorType == 10620) {
                            R.drawable.ic_register_failed
                        } else {
                            R.drawable.ic_register_no_failed
                        }
                    ),
                    contentDescription = "register failed",
                    modifier = Modifier.padding(top = 5.dp),
                )
                Spacer(
                    modifier = Modifier.width(9.dp),
                )
                Text(
                    text = stringResource(
                        R.string.s_160_the_same_ip_is_only_allowed_to_register_4_accounts_for_half_a_month,
                    ),
                    color = colorResource(R.color.color_333333),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                )
            }
            Spacer(
                modifier = Modifier.height(27.dp),
            )
            // The Back button calls dismiss() to close the dialog.
            GradientButton(
                text = stringResource(R.string.s_160_back),
                onClick = {
                    dismiss()
                },
                modifier = Modifier
                    .padding(horizontal = 42.dp)
                    .height(40.dp)
                    .fillMaxWidth(),
                radius = 50f,
                fontSize = 16
            )
        }
    }

    /**
     * Left empty because errorType reads the arguments bundle directly and lazily.
     */
    override fun handleArguments(arguments: Bundle?) {
    }
}
