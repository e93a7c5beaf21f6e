/*
 * Shows a bottom dialog where the user picks a renewal plan for a room theme and reactivates it.
 * newInstance stores the theme id, name and URL in the fragment arguments, and lazy properties
 * read them back. inflateContent builds a 300dp-high ComposeView. initContentView fills that view
 * with the screen and connects it to RenewRoomThemeViewModel. Picking a plan writes its days and
 * price into the view model, and the reactivate button sends them with the theme data to
 * renewRoomTheme. A success reports the chosen days to onRenewSuccess; a failure opens a dialog
 * that can lead to onRecharge.
 */
package com.minevo.mobile.room.theme.renew

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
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
import com.airbnb.mvrx.compose.mavericksViewModel
import com.blankj.utilcode.util.ConvertUtils
import com.minevo.mobile.R
import com.minevo.mobile.base.dialog.BaseBottomDialogFragment
import com.minevo.mobile.extend.GradientButton
import com.minevo.mobile.extend.debounceClickable
import com.minevo.mobile.room.theme.showReactivateFailedDialog
import com.minevo.mobile.room.theme.RoomThemeSetMealModel
import com.minevo.mobile.room.theme.SetMealSingleSelectItem
import com.minevo.mobile.room.theme.SetMealSingleSelectLazyRow

/**
 * 房间主题重新激活对话框
 */
class RenewRoomThemeDialog : BaseBottomDialogFragment() {
    /**
     * Factory entry point: the theme data travels only through the argument bundle, never through
     * fields set on the instance.
     */
    companion object {
        @JvmStatic
        fun newInstance(themeId: Int, themeName: String, themeUrl: String): RenewRoomThemeDialog {
            return RenewRoomThemeDialog().apply {
                // These keys must match the ones the lazy properties below read, or those
                // properties silently fall back to their defaults.
                arguments = bundleOf(
                    "themeName" to themeName,
                    "themeId" to themeId,
                    "themeUrl" to themeUrl
                )
            }
        }
    }

    // 参数缺失或类型不符时使用默认值
    private val themeName: String by lazy { arguments?.get("themeName") as? String ?: "" }
    private val themeUrl: String by lazy { arguments?.get("themeUrl") as? String ?: "" }
    /**
     * A missing or non-Int id becomes 0, which is then passed to renewRoomTheme.
     */
    private val themeId: Int by lazy { arguments?.get("themeId") as? Int ?: 0 }
    /**
     * Hosts assign these after newInstance; if they are left unset, success and recharge do
     * nothing.
     */
    var onRenewSuccess: (Int) -> Unit = {}
    var onRecharge: () -> Unit = {}

    /**
     * Left empty because the arguments are read lazily through the properties above.
     */
    override fun handleArguments(bundle: Bundle?) {
    }

    /**
     * No layout resource is given; the content view is the ComposeView built in inflateContent.
     */
    override val layoutId: Int get() = 0

    override fun inflateContent() {
        contentView =
            ComposeView(appContext).apply {
                // The height is fixed by converting 300dp to pixels, so the sheet does not size
                // itself to its content.
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ConvertUtils.dp2px(300f)
                )
                // Reading viewLifecycleOwner requires an existing fragment view lifecycle, since
                // Fragment throws otherwise; the composition is then disposed when that lifecycle
                // is destroyed.
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
                )
            }
    }

    override fun initContentView(savedInstanceState: Bundle?, contentView: View) {
        // Any other view type is left without content.
        if (contentView is ComposeView) {
            contentView.setContent {
                val viewModel = mavericksViewModel<RenewRoomThemeViewModel, RenewRoomThemeState>()

                // Selecting a plan with days 7 and price 700 leaves duration 7 and requiredGold
                // 700 in the view model for the next renewRoomTheme call.
                RenewRoomThemeScreen(
                    modifier = Modifier.fillMaxSize(),
                    list = viewModel.themeMeals,
                    onSelectDays = { days, price ->
                        viewModel.duration = days
                        viewModel.requiredGold = price
                    },
                    onReactivate = {
                        viewModel.renewRoomTheme(themeId, themeName, themeUrl, {
                            // duration is read when the success callback runs, so it reports the
                            // last selection.
                            onRenewSuccess(viewModel.duration)
                        }, {
                            // The failure dialog is hosted in the child fragment manager, and
                            // onRecharge runs only from that dialog's action.
                            showReactivateFailedDialog(childFragmentManager) {
                                onRecharge()
                            }
                        })
                    }
                )
            }
        }
    }

    /**
     * Nothing is loaded here; the plan list comes from viewModel.themeMeals.
     */
    override fun initData() {
    }

    /**
     * 预览 Composable
     */
    @Composable
    @Preview
    private fun RenewRoomThemeDScreenPreview() {
        // This preview uses four fixed plans and no-op callbacks; themeName falls back to its
        // default because the preview has no arguments.
        RenewRoomThemeScreen(
            modifier = Modifier
                .fillMaxWidth()
                .height(300.dp),
            list = listOf(
                RoomThemeSetMealModel(3, 300),
                RoomThemeSetMealModel(7, 700),
                RoomThemeSetMealModel(15, 1500),
                RoomThemeSetMealModel(30, 3000)
            )
        )
    }

    /**
     * 续费房间Theme对话框内容Composable
     * 
     * @param modifier 修饰符
     * @param list 续费类型列表
     * @param onSelectDays 选择续费天数的回调
     * @param onReactivate 重新激活的回调
     */
    @Composable
    private fun RenewRoomThemeScreen(
        modifier: Modifier,
        list: List<RoomThemeSetMealModel>,
        onSelectDays: (Int, Int) -> Unit = { _, _ -> },
        onReactivate: () -> Unit = {}
    ) {
        // The transparent background with rounded top corners lets the sheet's own background show
        // through.
        Column(
            modifier = modifier
                .background(Color.Transparent, RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
        ) {
            // 主题名称与提示语
            Text(
                text = themeName,
                modifier = Modifier.padding(start = 14.dp, top = 14.dp),
                color = colorResource(R.color.color_333333),
                fontSize = 18.sp
            )

            // Subtitle under the theme name.
            Text(
                text = stringResource(R.string.s_15150_to_be_reactiviated),
                modifier = Modifier.padding(start = 14.dp, top = 2.dp),
                color = colorResource(R.color.color_777777),
                fontSize = 13.sp
            )

            // 续费套餐列表
            SetMealSingleSelectLazyRow(
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(top = 14.dp),
                list,
                { days, price -> onSelectDays(days, price) }
            )

            // 提示文案
            Text(
                text = stringResource(R.string.s_15150__this_theme_has_been_approved_before_and_it_will_take_effect_immediately_after_reactivation),
                modifier = Modifier.padding(start = 11.dp, top = 12.dp, end = 17.dp),
                color = colorResource(R.color.color_909090),
                fontSize = 12.sp
            )

            // The cancel and reactivate buttons are both 132 by 41dp and sit centred with a 36dp
            // gap.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(top = 30.dp),
                horizontalArrangement = Arrangement.Center
            ) {
                Box(
                    modifier = Modifier
                        .size(width = 132.dp, height = 41.dp)
                        .background(
                            color = colorResource(R.color.common_button_disable_color),
                            shape = RoundedCornerShape(20.dp)
                        )
                        .debounceClickable {
                            // Cancel only closes the dialog and calls neither host callback.
                            dismiss()
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        stringResource(R.string.s_15150_cancel),
                        color = colorResource(R.color.color_8837FF),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center
                    )
                }

                Spacer(modifier = Modifier.width(36.dp))

                // Reactivate passes straight to onReactivate without checking whether a plan has
                // been chosen.
                GradientButton(
                    modifier = Modifier.size(width = 132.dp, height = 41.dp),
                    text = stringResource(R.string.s_15150_reactivate),
                    onClick = {
                        onReactivate()
                    }
                )
            }
        }
    }

    /**
     * 固定金额选项预览
     */
    @Composable
    @Preview
    private fun SingleSelectItemPreview() {
        // Preview of one selected plan item with 30 and 3000 as its values.
        SetMealSingleSelectItem(
            Modifier
                .background(Color.Gray)
                .width(80.dp),
            30,
            3000,
            true
        ) {}
    }
}
