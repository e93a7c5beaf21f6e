/*
 * Shows a dialog of ranked users split into three swipeable, tabbed pages, drawn entirely with
 * Compose inside a dialog fragment. newInstance places the window at the bottom, full width and
 * 550 dp tall. inflateContent creates an empty ComposeView, and initContentView fills it with the
 * screen. A tab row and a pager share one pager state. Each page gets its own view model keyed by
 * its index, collects the ranking list from it and, once loaded, renders a fixed-height list of
 * rows. Each row shows position, name, an account badge and a two-line value.
 */
package com.minevo.mobile.feature.game.lukcypulls.ui.rank

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import com.blankj.utilcode.util.ConvertUtils
import com.minevo.mobile.R
import com.minevo.mobile.base.dialog.BaseDialogFragment
import com.minevo.mobile.feature.game.lukcypulls.Rank
import com.minevo.mobile.utils.isRtl
import com.minevo.mobile.view.SVGALaunchedEffect
import formatter.DistanceFormatter
import kotlinx.coroutines.launch

class LuckyPullsRankingsDialog : BaseDialogFragment() {

    companion object {

        @JvmStatic
        fun newInstance(): LuckyPullsRankingsDialog {
            val dialog = LuckyPullsRankingsDialog()
            dialog.gravity = Gravity.BOTTOM
            dialog.animStyle = R.style.ErbanCommonWindowAnimationStyle
            dialog.width = ViewGroup.LayoutParams.MATCH_PARENT
            // dp2px turns 550 dp into pixels for the window height, which matches the 550.dp that
            // RankingsListPreview uses.
            dialog.height = ConvertUtils.dp2px(550f)
            return dialog
        }
    }

    /**
     * No layout resource is given; the content view is built in code by inflateContent instead.
     */
    override val layoutId: Int get() = 0

    override fun handleArguments(savedInstanceState: Bundle?) {

    }


    override fun initData() {

    }

    override fun inflateContent() {
        // 步骤1：创建ComposeView并设置布局参数
        val composeView = ComposeView(appContext).apply {
            // Match-parent fills the window sized in newInstance. The strategy below ties disposal
            // of the composition to the fragment's view lifecycle, so the composition is torn down
            // when that view is destroyed.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            // 步骤2：配置生命周期策略
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
        }

        // 步骤3：将ComposeView设置为对话框的内容视图
        contentView = composeView
    }

    override fun initContentView(savedInstanceState: Bundle?, contentView: View) {
        // 步骤1：检查contentView是否是ComposeView实例
        if (contentView is ComposeView) {
            // Any other view type is left empty, so the screen appears only when the ComposeView
            // from inflateContent is passed in.
            contentView.setContent {
                RankingsListScreen()
            }
        }
    }

    @Composable
    @Preview()
    fun RankingsListPreview() {
        // The 550 dp height matches the window height that newInstance sets.
        RankingsListScreen(modifier = Modifier.height(550.dp))
    }


    // ----------------------------------------------------------------------------------------- //
    @Composable
    private fun RankingsListScreen(modifier: Modifier = Modifier) = ConstraintLayout(
        modifier = modifier
            .fillMaxSize(),
    ) {

        // A single reference constrained to all four parent edges centres the pager inside the
        // full-size layout.
        val pagerRankList = createRef()


        PagerScreen(
            modifier = Modifier.constrainAs(pagerRankList) {
                this.top.linkTo(parent.top)
                this.bottom.linkTo(parent.bottom)
                this.start.linkTo(parent.start)
                this.end.linkTo(parent.end)
            },
        )

    }


    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    private fun PagerScreen(modifier: Modifier = Modifier) {
        // Tab order fixes the page index, so pages 0, 1 and 2 map to these three labels in turn.
        // The size of this list also sets the pager's page count.
        val tabs = listOf(
            stringResource(R.string.s_15150_day),
            stringResource(R.string.s_15150_week),
            stringResource(R.string.s_15150_month),
        )

        Column(modifier = modifier) {
            // One page per tab. The last page, 2, reaches the else branch in RankListContent.
            val pagerState = rememberPagerState(
                initialPage = 0,
                pageCount = { tabs.size })

            // selectedTabIndex reads pagerState.currentPage, so swiping the pager also moves the
            // highlighted tab. The empty indicator and divider lambdas draw nothing beneath the
            // tabs.
            TabRow(
                selectedTabIndex = pagerState.currentPage,
                modifier = Modifier
                    .padding(horizontal = 30.dp, vertical = 15.dp)
                    .height(35.dp)
                    .clip(RoundedCornerShape(30.dp)),
                containerColor = colorResource(R.color.color_666A3BCF),
                indicator = { },
                divider = { },
            ) {
                // The scope is remembered in this composition so tab clicks can launch the suspend
                // animateScrollToPage call; for example, clicking the third tab animates the pager
                // to page 2.
                val scope = rememberCoroutineScope()
                tabs.forEachIndexed { index, title ->
                    Tab(
                        selected = pagerState.currentPage == index,
                        onClick = { scope.launch { pagerState.animateScrollToPage(index) } },
                        text = { Text(text = title) },
                    )
                }
            }

            // beyondViewportPageCount = 1 keeps one extra page composed on each side, so a
            // neighbouring page's view model is created and its list collected before that page is
            // swiped into view.
            HorizontalPager(
                state = pagerState,
                beyondViewportPageCount = 1,
            ) { page ->
                RankListScreen(page = page)
            }
        }
    }

    @Composable
    private fun RankListScreen(modifier: Modifier = Modifier, page: Int) {
        // Using the page index as both key and argument gives each page its own view model
        // instance. Page 1 is stored under key "1" and receives 1 as its argument, so pages never
        // share a list.
        val viewModel: LuckyPullsRankingsViewModel = mavericksViewModel(
            keyFactory = { page.toString() },
            argsFactory = { page },
        )
        val rankResult: Async<List<Rank>> by viewModel.collectAsState { it.rankList }

        // Only a successful result draws anything. Loading, failure and the initial state leave
        // the page blank, with no spinner or error text.
        when (rankResult) {
            is Loading -> {}

            is Success -> {
                // invoke() is null-guarded, so a null payload still renders the refresh-time
                // header above an empty list.
                RankListContent(
                    modifier = modifier,
                    isTheMiddleEast = viewModel.middleEast,
                    page = page,
                    rankList = rankResult.invoke() ?: emptyList()
                )
            }

            is Fail -> {}
            is Uninitialized -> {}
        }

    }


    @Composable
    private fun RankListContent(
        modifier: Modifier, isTheMiddleEast: Boolean, page: Int, rankList: List<Rank>
    ) = Column(
        modifier = modifier.padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // page + 1 turns the zero-based index into 1, 2 or 3. For example, page 1 gives 2 and
        // picks the second pair of strings, and any page other than 0 or 1 uses the else pair.
        // Within each pair, a separate resource is chosen when isTheMiddleEast is true.
        val refreshTime = when (page + 1) {
            1 -> stringResource(
                id = if (isTheMiddleEast) {
                    R.string.empty_s_15150_refresh_time3
                } else {
                    R.string.s_15150_refresh_time
                },
            )

            2 -> stringResource(
                id = if (isTheMiddleEast) {
                    R.string.empty_s_15150_refresh_time4
                } else {
                    R.string.empty_s_15150_refresh_time1
                },
            )

            else -> stringResource(
                id = if (isTheMiddleEast) {
                    R.string.empty_s_15150_refresh_time5
                } else {
                    R.string.empty_s_15150_refresh_time2
                },
            )

        }

        Text(
            text = refreshTime,
            fontSize = 11.sp,
            color = Color.White,
        )

        // The list is fixed at 280 dp tall and scrolls within that height, so a long ranking does
        // not stretch the dialog.
        val listState = rememberLazyListState()
        LazyColumn(
            modifier = Modifier
                .height(280.dp)
                .padding(top = 10.dp),
            state = listState,
            // 设置项间距等间距
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Each rank becomes its own item with no key, so items are tracked by position. The
            // value joins the formatted score and distance with a newline, giving two lines in the
            // right-hand text. A null nice-number level is passed on as 0.
            rankList.forEach { rank ->
                item {
                    RankItem(
                        modifier = Modifier,
                        rank = rank.rank,
                        name = rank.nick,
                        value = DistanceFormatter.format(rank.score) + "\n" + DistanceFormatter.format(rank.distance),
                        avatar = rank.avatar,
                        account = rank.erbanNo.toString(),
                        wealthLevel = rank.experLevel,
                        vipLevel = rank.vipId,
                        gender = rank.gender,
                        isDisplayNiceNumber = rank.hasPrettyErbanNo,
                        niceNumberLevel = rank.prettyErbanNoLevel ?: 0,
                    )
                }
            }
        }
    }

    // ----------------------------------------------------------------------------------------- //
    @Composable
    @Preview
    fun RankItemPreview() = PagerScreen(modifier = Modifier.height(300.dp))

    @Composable
    private fun RankItem(
        modifier: Modifier = Modifier,
        rank: Int,
        name: String,
        account: String,
        avatar: String,
        vipLevel: Int,
        wealthLevel: Int,
        value: String,
        gender: Int,
        isDisplayNiceNumber: Boolean,
        niceNumberLevel: Int
    ) {
        // Rows are 65 dp tall. The position, name and account block is pinned to the start and the
        // value text to the end, both centred vertically.
        ConstraintLayout(
            modifier = modifier
                .fillMaxWidth()
                .height(65.dp)
        ) {
            val (tvName, tvRankValue) = createRefs()

            Row(modifier = Modifier.constrainAs(
                ref = tvName,
                constrainBlock = {
                    this.top.linkTo(parent.top)
                    this.bottom.linkTo(parent.bottom)
                    this.start.linkTo(parent.start)
                },
            ),
                verticalAlignment = Alignment.CenterVertically,
            ) {

                Text(
                    modifier = Modifier.wrapContentWidth(),
                    text = rank.toString(),
                    color = Color.White,
                    fontSize = 14.sp,
                )

                Column {
                    Text(
                        modifier = Modifier.wrapContentWidth(),
                        text = name,
                        color = Color.White,
                        fontSize = 12.sp,
                    )
                    // The account sits under the name and carries the optional animated badge.
                    NiceNumberItem(
                        account = account,
                        isDisplayNiceNumber = isDisplayNiceNumber,
                        niceNumberLevel = niceNumberLevel,
                    )
                }
            }

            // 礼物数量文本
            Text(
                modifier = Modifier.constrainAs(tvRankValue) {
                    this.top.linkTo(parent.top)
                    this.bottom.linkTo(parent.bottom)
                    this.end.linkTo(parent.end)
                },
                text = value,
                color = Color.Yellow,
                fontSize = 11.sp
            )
        }
    }

    // ----------------------------------------------------------------------------------------- //
    @Composable
    private fun NiceNumberItem(
        modifier: Modifier = Modifier,
        account: String,
        isDisplayNiceNumber: Boolean,
        niceNumberLevel: Int,
    ) = Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {

        // The badge animation is loaded from assets. Level 0 gives bg_super_number.svga, and level
        // 3 gives bg_nice_number_3.svga.
        if (isDisplayNiceNumber) {
            SVGALaunchedEffect(
                modifier = Modifier.size(
                    70.dp, 20.dp
                ),
                svgaPath = "bg_" + if (niceNumberLevel == 0) {
                    "super_number.svga"
                } else {
                    "nice_number_${niceNumberLevel}.svga"
                },
                isAssets = true,
            ) { }
        }

        // The Box centres the text over the 70 by 20 dp animation. When the badge is shown, 18 dp
        // of side padding goes on start or end depending on isRtl(), plus 4 dp on top, to shift
        // the account within the badge. Without the badge, the text has no padding.
        Text(
            modifier = if (isDisplayNiceNumber) {
                Modifier.padding(
                    start = if (isRtl()) 0.dp else 18.dp,
                    top = 4.dp,
                    end = if (isRtl()) 18.dp else 0.dp,
                )
            } else {
                Modifier
            }, text = account, color = Color.White, fontSize = 10.sp
        )
    }

    // ----------------------------------------------------------------------------------------- //
}
