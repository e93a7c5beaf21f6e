/*
 * Shows the latest winning records in a dialog that slides up from the bottom and is drawn
 * entirely with Compose rather than a layout resource. create() fixes the position, animation and
 * size. inflateContent() builds a ComposeView and stores it as contentView, and initContentView()
 * later puts WinningRecordsScreen into that view. The screen takes a view model from Mavericks,
 * collects its paged record stream and renders each loaded record as a WinningRecordsItem row.
 */
package com.minevo.mobile.feature.game.lukcypulls.ui.record

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.AsyncImage
import com.airbnb.mvrx.compose.mavericksViewModel
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ConvertUtils
import com.pelridor.xchat_core.SIZE_SMALL_GIFT
import com.pelridor.xchat_core.utils.getThumbnailUrl
import com.minevo.mobile.R
import com.minevo.mobile.base.dialog.BaseDialogFragment
import com.minevo.mobile.feature.game.lukcypulls.ui.common.LuckyPullsCommonBackground

/**
 * <p> 游戏记录弹框 </p>
 *
 */
class LuckyPullsRecordsDialog : BaseDialogFragment() {

    companion object {
        /** 创建从底部弹出的中奖记录弹框 */
        @JvmStatic
        fun create(): LuckyPullsRecordsDialog {
            val dialog = LuckyPullsRecordsDialog()
            dialog.gravity = Gravity.BOTTOM
            dialog.animStyle = R.style.ErbanCommonWindowAnimationStyle
            // The dialog spans the full width.
            dialog.width = ViewGroup.LayoutParams.MATCH_PARENT
            // The height is converted from density-independent pixels to raw pixels, so on a
            // screen with density 3 the dialog is 380 × 3 = 1140 px tall.
            dialog.height = ConvertUtils.dp2px(380f)
            return dialog
        }
    }

    override val layoutId: Int get() {
        // No layout resource id is supplied; the view comes from inflateContent instead.
        return 0
    }

    override fun initData() {
    }

    /**
     * The bundle is ignored, and create() passes no arguments.
     */
    override fun handleArguments(bundle: Bundle?) {
    }

    override fun inflateContent() {
        val composeView = ComposeView(
            appContext
        ).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Disposing the composition when the fragment's view lifecycle is destroyed stops it
            // from outliving the view. This needs viewLifecycleOwner to exist already, so the
            // method must run while the fragment view is being created.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        }
        contentView = composeView
    }

    override fun initContentView(savedInstanceState: Bundle?, contentView: View) {
        (contentView as? ComposeView)?.setContent {
            this.WinningRecordsScreen()
        }
    }

    @Composable
    private fun WinningRecordsScreen(
        modifier: Modifier = Modifier,
    ) {
        // Mavericks supplies the view model and keeps it across recompositions, so the paged data
        // is not recreated on each redraw.
        val viewModel: LuckyPullsWinningRecordsViewModel = mavericksViewModel()
        val title = stringResource(id = R.string.s_15150_winning_records)
        LuckyPullsCommonBackground(
            modifier.fillMaxSize(),
            title,
        ) {
            Column(
                modifier = Modifier
                    .padding(start = 14.dp, top = 76.dp, end = 14.dp),
            ) {
                Text(
                    text = stringResource(id = R.string.s_15150_show_only_the_latest_100_records),
                    color = Color.White,
                    fontSize = 11.sp,
                )
                Spacer(modifier = Modifier.height(15.dp))
                // itemCount counts only the pages loaded so far, and reading an index near the end
                // asks the pager to load the next page.
                val lazyPagingItems = viewModel.data.collectAsLazyPagingItems()
                LazyColumn(
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    items(lazyPagingItems.itemCount) { index ->
                        val model = lazyPagingItems[index] ?: return@items
                        // The qualified receiver is needed because the lambda runs inside
                        // LazyItemScope, while WinningRecordsItem is a member of the dialog.
                        this@LuckyPullsRecordsDialog.WinningRecordsItem(
                            modifier = Modifier
                                .height(58.dp)
                                .fillMaxWidth(),
                            giftUrl = getThumbnailUrl(model.picUrl, SIZE_SMALL_GIFT, SIZE_SMALL_GIFT),
                            giftName = model.giftName,
                            giftTime = TimeUtils.millis2String(model.createTime),
                            giftCount = model.giftNum,
                        )
                    }
                    // This is true only after the paging source reports that no further page
                    // exists. While more pages may still load, no bottom spacer is added.
                    if (lazyPagingItems.loadState.append.endOfPaginationReached) {
                        // 全部记录加载完毕后在列表底部留白
                        item {
                            Spacer(modifier = Modifier.height(15.dp))
                        }
                    }
                }
            }
        }
    }

    /**
     * 中奖记录列表项
     *
     * @param giftUrl 礼物地址
     * @param giftName 礼物名称
     * @param giftTime 获取时间
     * @param giftCount 礼物数量
     */
    @Composable
    private fun WinningRecordsItem(
        modifier: Modifier = Modifier,
        giftUrl: String,
        giftName: String,
        giftTime: String,
        giftCount: Int,
    ) {
        ConstraintLayout(
            modifier = modifier
                .fillMaxWidth(),
        ) {
            // The four references are what the constraints below use to place the image and the
            // three texts.
            val (
                giftUrlRef,
                giftNameRef,
                giftTimeRef,
                giftCountRef
            ) = createRefs()
            AsyncImage(
                model = giftUrl,
                contentDescription = "winning gift image",
                modifier = Modifier
                    .size(58.dp)
                    .constrainAs(giftUrlRef) {
                        // Linking both top and bottom to the parent centers the 58 dp image in the
                        // row, which is also 58 dp high.
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    },
                placeholder = painterResource(id = R.drawable.ic_placeholder_corner),
                error = painterResource(id = R.drawable.ic_placeholder_corner),
            )
            Text(
                text = giftName,
                modifier = Modifier
                    .width(200.dp)
                    .constrainAs(giftNameRef) {
                        // Only the start is constrained, so the name sits at the top of the row.
                        // Because padding comes after width, the text area is 200 − 13 = 187 dp,
                        // and longer names are cut to one line ending in an ellipsis.
                        start.linkTo(giftUrlRef.end)
                    }
                    .padding(start = 13.dp, top = 5.dp),
                color = Color.White,
                fontSize = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Text(
                text = giftTime,
                modifier = Modifier
                    .constrainAs(giftTimeRef) {
                        // The time is aligned with the bottom edge of the image and raised 5 dp by
                        // its bottom padding.
                        bottom.linkTo(giftUrlRef.bottom)
                        start.linkTo(giftUrlRef.end)
                    }
                    .padding(start = 13.dp, bottom = 5.dp),
                color = Color.White,
                fontSize = 12.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // The count is written as "X" followed by the number, for example "X 3" when giftCount
            // is 3. It is pinned to the right edge and centered vertically.
            Text(
                text = "X $giftCount",
                modifier = Modifier
                    .constrainAs(giftCountRef) {
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
                    .padding(end = 5.dp),
                color = Color.White,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }

    /** 界面预览 */
    @Preview
    @Composable
    fun WinningRecordsPreview(
        modifier: Modifier = Modifier,
    ) {
        // The preview gives the screen a fixed height of 385 dp because there is no dialog window
        // to size it.
        this.WinningRecordsScreen(
            modifier = Modifier.height(385.dp)
        )
    }
}
