/*
 * Shows the prizes from a lucky-pulls round in a bottom-anchored dialog whose content is built
 * with Compose inside a ComposeView. newInstance stores the betting type in the arguments.
 * inflateContent creates the ComposeView, and initContentView fills it with WinningRewardsScreen.
 * That screen reads the result list from the parent fragment's view model and passes it to
 * WinningRewardsContent, which draws the title, a gift grid and two buttons. The dialog must be
 * shown as a child fragment, because the screen calls requireParentFragment, which throws
 * otherwise.
 */
package com.minevo.mobile.feature.game.lukcypulls.ui.winning

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.os.bundleOf
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import com.blankj.utilcode.util.ScreenUtils
import com.pelridor.xchat_core.SIZE_SMALL_GIFT
import com.pelridor.xchat_core.utils.getThumbnailUrl
import com.minevo.mobile.R
import com.minevo.mobile.base.dialog.BaseDialogFragment
import com.minevo.mobile.component.AppText
import com.minevo.mobile.extend.debounceClickable
import com.minevo.mobile.feature.game.lukcypulls.LuckyPullsBettingResultModel
import com.minevo.mobile.feature.game.lukcypulls.ui.common.LuckyPullsGiftItem
import com.minevo.mobile.feature.game.lukcypulls.ui.home.LuckyFullsViewModel
import com.minevo.mobile.feature.game.lukcypulls.ui.home.LuckyPullsState

/**
 * 幸运列表
 *
 */
class LuckyPullsWinningRewardsDialog : BaseDialogFragment() {
    companion object{

        @JvmStatic
        fun newInstance(bettingType: Int): LuckyPullsWinningRewardsDialog {
            // The dialog is set to bottom gravity and 90% of the screen width before it is
            // returned; on a 1080 px wide screen the width is (1080 * 0.9).toInt() = 972 px.
            return LuckyPullsWinningRewardsDialog().apply {
                gravity = Gravity.BOTTOM
                width = (ScreenUtils.getScreenWidth() * 0.9).toInt()
                arguments = bundleOf("bettingType" to bettingType)
            }
        }
    }

    /**
     * A missing or non-Int argument gives 0. With 0 the pull button only closes the dialog, and
     * its label and price fall through to the 50-pull case.
     */
    private val bettingType by lazy { arguments?.get("bettingType") as? Int ?: 0 }

    @Composable
    private fun WinningRewardsScreen(modifier: Modifier = Modifier) {
        // requireParentFragment throws IllegalStateException if the dialog was not added through a
        // parent fragment's child manager.
        val fragment = requireParentFragment()
        // Passing the parent as scope returns the parent's existing view model rather than a new
        // one, so betting here changes the same state the parent shows.
        val viewModel: LuckyFullsViewModel = mavericksViewModel<LuckyFullsViewModel, LuckyPullsState>(scope = fragment)
        // Recomposes the screen whenever the state's bettingResultList changes, including after a
        // new bet.
        val bettingResultList by viewModel.collectAsState(LuckyPullsState::bettingResultList)
        WinningRewardsContent(modifier, bettingResultList, onBetting = { viewModel.betting(bettingType) })
    }

    @Composable
    private fun WinningRewardsContent(
        modifier: Modifier = Modifier,
        bettingResultList: List<LuckyPullsBettingResultModel>,
        onBetting: () -> Unit = { }
    ) {
        // The panel has a fixed size of 347 x 419 dp with its background stretched to fill it. The
        // 88 dp bottom padding lifts the panel above the bottom of the dialog.
        ConstraintLayout(
            modifier = modifier
                .padding(bottom = 88.dp)
                .size(width = 347.dp, height = 419.dp)
                .paint(painterResource(R.drawable.bg_rewards_list), contentScale = ContentScale.FillBounds)
        ) {
            val (titleRef, listRef, confirmRef, pullRef) = createRefs()
            val topGuideline = createGuidelineFromTop(82.dp)

            AppText(
                Modifier.constrainAs(titleRef) {
                    top.linkTo(topGuideline)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
                stringResource(R.string.s_15150_winning_rewards),
                17.sp,
                colors = listOf(
                    colorResource(R.color.color_F92FFF),
                    colorResource(R.color.color_47BDFF)
                )
            )

            // The three columns fit the panel exactly: 347 - 2 * 18 padding = 311 dp, and 311 - 2
            // * 13 spacing = 285 dp, which gives 95 dp per cell, matching the tile width. The top
            // padding is applied after the 235 dp height, which leaves 205 dp for tiles. Two rows
            // need 128 + 13 + 128 = 269 dp, so the second row scrolls into view.
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                modifier = Modifier
                    .height(235.dp)
                    .fillMaxWidth()
                    .constrainAs(listRef) {
                        top.linkTo(titleRef.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .padding(top = 30.dp),
                contentPadding = PaddingValues(start = 18.dp, top = 0.dp, end = 18.dp, bottom = 0.dp),
                verticalArrangement = Arrangement.spacedBy(13.dp),
                horizontalArrangement = Arrangement.spacedBy(13.dp)
            ) {
                // Each result becomes one gift tile, with its picture URL sized through
                // getThumbnailUrl. An empty list renders an empty grid.
                items(bettingResultList) { model ->
                    LuckyPullsGiftItem(
                        Modifier.size(95.dp, 128.dp),
                        getThumbnailUrl(model.picUrl, SIZE_SMALL_GIFT, SIZE_SMALL_GIFT),
                        model.giftName,
                        model.goldPrice,
                        model.giftNum
                    )
                }
            }

            // Confirm only dismisses the dialog. Its end links to the pull button's start, and the
            // pull button's start links back to its end, which forms a horizontal chain that
            // spreads the two buttons across the panel.
            Text(
                text = stringResource(R.string.s_15150_confirm),
                modifier = Modifier
                    .width(106.dp)
                    .height(45.dp)
                    .constrainAs(confirmRef) {
                        // Both buttons share the 25 dp bottom margin, so they sit on one baseline.
                        bottom.linkTo(parent.bottom, 25.dp)
                        start.linkTo(parent.start)
                        end.linkTo(pullRef.start)
                    }
                    .paint(painterResource(R.drawable.bg_lucky_pulls_1_or_10_btn), contentScale = ContentScale.FillBounds)
                    .debounceClickable { dismiss() }
                    .wrapContentSize(Alignment.Center),
                color = Color.White,
                fontSize = 14.sp
            )

            Column(
                modifier = Modifier
                    .width(106.dp)
                    .height(45.dp)
                    .constrainAs(pullRef) {
                        bottom.linkTo(parent.bottom, 25.dp)
                        start.linkTo(confirmRef.end)
                        end.linkTo(parent.end)
                    }
                    .paint(painterResource(R.drawable.bg_lucky_pulls_50_btn), contentScale = ContentScale.FillBounds)
                    .debounceClickable {
                        // Pull again with the same betting type before closing
                        if (bettingType > 0) {
                            onBetting()
                        }
                        // dismiss runs whether or not a bet was placed, so the dialog always
                        // closes after a click.
                        dismiss()
                    }
                    .wrapContentSize(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = when (bettingType) {
                        1 -> stringResource(R.string.s_15150_1_pull)
                        2 -> stringResource(R.string.s_15150_10_pulls)
                        else -> stringResource(R.string.s_15150_50_pulls)
                    },
                    color = Color.White,
                    fontSize = 12.sp
                )
                // Coin cost of the selected pull option
                val price = when (bettingType) {
                    // The prices are fixed here and use the same mapping as the label: type 1
                    // costs 30, type 2 costs 300, and anything else costs 1500. They are not read
                    // from the state.
                    1 -> 30
                    2 -> 300
                    else -> 1500
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Image(painterResource(R.mipmap.ic_gift_income), "coin", Modifier.size(10.dp, 10.dp))
                    Spacer(Modifier.width(4.dp))
                    Text(
                        text = price.toString(),
                        color = colorResource(R.color.color_FFF103),
                        fontSize = 10.sp
                    )
                }
            }
        }
    }

    /**
     * Renders the layout with an empty grid and the default no-op betting callback; the pull
     * button still dismisses.
     */
    @Composable
    fun WinningRewardsPreview() {
        WinningRewardsContent(
            modifier = Modifier.fillMaxSize(),
            bettingResultList = emptyList(),
        )
    }

    /**
     * The bundle is ignored here; bettingType reads the arguments lazily on first use instead.
     */
    override fun handleArguments(bundle: Bundle?) {

    }

    /**
     * No layout resource is given; the content view is built in inflateContent.
     */
    override val layoutId: Int get() = 0

    override fun inflateContent() {
        // The ComposeView uses the app context and fills its parent in both directions.
        val composeView = ComposeView(appContext).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            // The composition is disposed when the fragment's view lifecycle is destroyed, so it
            // lives and dies with the dialog's view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(
                    viewLifecycleOwner
                )
            )
        }
        contentView = composeView
    }

    /**
     * Nothing is loaded here; the results come from the parent's view model through
     * collectAsState.
     */
    override fun initData() {

    }

    override fun initContentView(savedInstanceState: Bundle?, contentView: View) {
        // setContent runs only when the view passed in is the ComposeView created in
        // inflateContent; any other view is left empty.
        if (contentView is ComposeView) {
            contentView.setContent {
                WinningRewardsScreen()
            }
        }

    }
}
