/*
 * A bottom-anchored dialog fragment that shows a three-column grid of reward gifts drawn with
 * Compose inside a ComposeView. newInstance sets the gravity, the animation, full width and a
 * 410dp height before the dialog is shown. inflateContent builds the ComposeView and stores it as
 * the content view, and initContentView later sets its content to renderRewardsListScreen. That
 * screen reads the rewards list from a Mavericks view model and draws the grid only when the
 * request has succeeded.
 */
package com.minevo.mobile.feature.game.lukcypulls.ui.reward

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import com.blankj.utilcode.util.ConvertUtils
import com.minevo.mobile.R
import com.minevo.mobile.base.dialog.BaseDialogFragment
import com.minevo.mobile.feature.game.lukcypulls.LuckyPullsGiftModel
import com.minevo.mobile.feature.game.lukcypulls.ui.common.LuckyPullsCommonBackground
import com.minevo.mobile.feature.game.lukcypulls.ui.common.LuckyPullsGiftItem

import com.pelridor.xchat_core.SIZE_SMALL_GIFT
import com.pelridor.xchat_core.utils.getThumbnailUrl

class LuckyPullsRewardsListDialog : BaseDialogFragment() {

    @Composable
    private fun renderRewardsListScreen(modifier: Modifier = Modifier) {
        val viewModel: LuckyPullsRewardsListViewModel = mavericksViewModel()
        // Selecting only the rewardsList property means this composable recomposes when that Async
        // value changes, not on other state changes.
        val rewardsList by viewModel.collectAsState(LuckyPullsRewardsListState::rewardsList)
        // The list is only shown once the rewards have been loaded.
        when (rewardsList) {
            is Uninitialized -> Unit
            is Success -> RewardsListContent(modifier, rewardsList() ?: emptyList())
            is Loading -> Unit
            is Fail -> Unit
        }
    }

    @Composable
    private fun RewardsListContent(modifier: Modifier = Modifier, rewardsList: List<LuckyPullsGiftModel>) {
        // The 410dp height matches the 410dp window height set in newInstance, so the background
        // fills the dialog.
        LuckyPullsCommonBackground(
            modifier.height(410.dp),
            stringResource(R.string.s_15150_rewards_list),
        ) {
            // The 70dp top padding pushes the tips text and the grid down from the top edge of the
            // background.
            Column(
                modifier = Modifier.padding(
                    start = 18.dp,
                    top = 70.dp,
                    end = 18.dp,
                ),
            ) {
                Text(
                    text = stringResource(R.string.s_15150_tips),
                    color = Color.Black,
                    fontSize = 11.sp,
                )
                Spacer(modifier = Modifier.height(15.dp))
                // With fixed 95dp items, the grid's natural width is 3 × 95 + 2 × 18 gaps + 2 × 9
                // padding = 339dp; on wider screens each column gets the extra width.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(3),
                    contentPadding = PaddingValues(
                        start = 9.dp,
                        top = 5.dp,
                        end = 9.dp,
                        bottom = 5.dp,
                    ),
                    horizontalArrangement = Arrangement.spacedBy(18.dp),
                    verticalArrangement = Arrangement.spacedBy(18.dp),
                ) {
                    // Each gift model becomes one cell, and its thumbnail URL is requested at
                    // SIZE_SMALL_GIFT for both width and height.
                    items(rewardsList) { model ->
                        LuckyPullsGiftItem(
                            Modifier.size(
                                width = 95.dp,
                                height = 128.dp,
                            ),
                            getThumbnailUrl(model.picUrl, SIZE_SMALL_GIFT, SIZE_SMALL_GIFT),
                            model.giftName,
                            model.goldPrice,
                            0,
                        )
                    }
                }
            }
        }
    }

    override fun handleArguments(params: Bundle?) {
    }

    override val layoutId: Int get() = 0

    override fun inflateContent() {
        val composeView = ComposeView(this.appContext)
        // The ComposeView fills the dialog in both directions.
        composeView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The composition is disposed when the fragment's view lifecycle is destroyed, not when
        // the view is detached from the window.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(this.viewLifecycleOwner))
        contentView = composeView
    }

    override fun initContentView(savedInstanceState: Bundle?, contentView: View) {
        (contentView as? ComposeView)?.setContent {
            this@LuckyPullsRewardsListDialog.renderRewardsListScreen()
        }
    }

    @Preview
    @Composable
    fun previewRewardsList() {
        // The preview passes an empty list, so it shows the background, the tips and an empty grid
        // without needing the view model.
        RewardsListContent(
            rewardsList = emptyList(),
        )
    }

    override fun initData() {
    }

    companion object {
        @JvmStatic
        fun newInstance(): LuckyPullsRewardsListDialog {
            return LuckyPullsRewardsListDialog().apply {
                gravity = Gravity.BOTTOM
                animStyle = R.style.ErbanCommonWindowAnimationStyle
                width = ViewGroup.LayoutParams.MATCH_PARENT
                // The dp value is converted to pixels here because the window height is set in
                // pixels, while the composable uses the same 410 in dp.
                height = ConvertUtils.dp2px(410.0f)
            }
        }
    }
}
